/*
 * convert fills four text views per row from a ServiceModel; only the price line is derived.
 */
package com.solreto.zx.Friends.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.login.model.ServiceModel;

import java.util.List;

/**
 * Rows of a user's service list (Ac_ServiceList): title, provider, region and the price range with
 * its unit. Pages after the first come in through the load-more module.
 */
public class ServiceAdapter extends BaseQuickAdapter<ServiceModel, BaseViewHolder> implements LoadMoreModule {

    public ServiceAdapter(List<ServiceModel> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceModel model) {
        holder.setText(R.id.tv_title, model.getServiceTitle());
        holder.setText(R.id.tv_name, model.getUsername());
        holder.setText(R.id.tv_address, model.getServiceProvidedRegion());
        // A null unit adds nothing; otherwise a space separates it, as in " USD".
        String unit = model.getServicePriceUnit() == null ? "" : " " + model.getServicePriceUnit();
        // One price when min and max agree, else the range, e.g. "100-200 USD".
        String price = model.getServicePriceMin() == model.getServicePriceMax()
                ? String.valueOf(model.getServicePriceMin())
                : model.getServicePriceMin() + "-" + model.getServicePriceMax();
        // E.g. min 100 and max 100 with unit "USD" show "100 USD"; min 100, max 200 and a null
        // unit show "100-200".
        holder.setText(R.id.tv_content, price + unit);
    }
}

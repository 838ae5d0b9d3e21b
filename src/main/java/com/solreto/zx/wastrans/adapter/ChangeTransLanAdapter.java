/*
 * Renders a list of TranslateLanModel entries as single text rows through BaseQuickAdapter. Each
 * row shows the model's show name plus a name that LangNameHelper looks up from its flag code.
 * Selected rows get a check mark and a highlight colour, and taps on a row's text view go to the
 * RecordListCallback with the row's layout position.
 */
package com.solreto.zx.wastrans.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.translate.LangNameHelper;
import app.swipemenu.RecordListCallback;

import java.util.List;

public class ChangeTransLanAdapter extends BaseQuickAdapter<TranslateLanModel, BaseViewHolder> {

    public RecordListCallback listener;

    /**
     * Registers layout id 0 and no list with the base adapter and leaves listener null; the public
     * constructor is the one that supplies the row layout and data.
     */
    protected ChangeTransLanAdapter() {
        super(0);
    }

    /** One row (R.id.tvName) per language; a tap on a row reports its position to the listener. */
    public ChangeTransLanAdapter(List<? extends TranslateLanModel> languages, RecordListCallback listener) {
        // The unchecked cast lets a list of any TranslateLanModel subtype be handed to the base
        // adapter, which is typed on TranslateLanModel itself.
        super(R.layout.item_change_trans_lan, (List<TranslateLanModel>) languages);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, TranslateLanModel bean) {
        String flagCode = bean.getFlagCode();
        String flagName = LangNameHelper.getLangName(AskApplication.getInstance(), flagCode);
        // Example: a selected model with show name X and looked-up name Y shows "√ X   (Y)" in the
        // highlight colour, and an unselected one shows "X   (Y)" in black. Both branches set text
        // and colour because row views are reused.
        if (bean.isSelected()) {
            holder.setText(R.id.tvName,"√ "+bean.getShowName() +"   (" + flagName+")");
            holder.setTextColor(R.id.tvName, AskApplication.getInstance().getResources().getColor(R.color.t4f69a4));
        }else {
            holder.setTextColor(R.id.tvName, AskApplication.getInstance().getResources().getColor(R.color.black));
            holder.setText(R.id.tvName,bean.getShowName() +"   (" + flagName+")");
        }
        // A new listener is attached on every bind, and it reads getLayoutPosition at click time,
        // so it reports the row's current position.
        holder.getView(R.id.tvName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onItemClick(view,holder.getLayoutPosition());
            }
        });
    }

}

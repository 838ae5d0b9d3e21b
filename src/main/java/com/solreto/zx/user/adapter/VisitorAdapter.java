/*
 * Binds profile visitors to rows and reuses UserRows.showAvatar with the visitor's uid; this
 * adapter wires no taps. When the visitor has a language, the nationality line adds it after a
 * bar.
 */
package com.solreto.zx.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.R;

import java.util.List;

/**
 * Rows of the users who visited the current user's profile (Ac_MyVisitor): avatar, name and
 * nationality with the visitor's language; later pages come in through the load-more module.
 */
public class VisitorAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> implements LoadMoreModule {
    /** The app language the list was asked in (the server names nationalities in it). */
    public String lang;

    public VisitorAdapter(List<PeopleModel> data) {
        super(R.layout.item_visitor, data);
    }

    /**
     * This only stores the value; rows already drawn are not redrawn.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    protected void convert(BaseViewHolder holder, PeopleModel item) {
        holder.setText(R.id.tv_name, item.getUsername() == null ? "" : item.getUsername());
        String nationality = item.getNationality() == null ? "" : item.getNationality();
        // e.g. "France|French"
        holder.setText(R.id.tv_nationality, TextUtils.isEmpty(item.getLanguage()) ? nationality : nationality + "|" + item.getLanguage());
        AttentionAdapter.UserRows.showAvatar(holder.getView(R.id.item_header), item.getUid(), item.getAvatar());
    }
}

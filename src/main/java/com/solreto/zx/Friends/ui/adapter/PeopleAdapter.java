/*
 * BaseQuickAdapter calls convert for each visible row to bind a PeopleModel into item_people.
 * language and the click listener are adapter state read only when a row is tapped, so changing
 * either takes effect on the next tap. setLanguage also rebinds every row.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.R;

import java.util.List;

import app.config2.ApiUrls;

/**
 * Rows of a people list (name, avatar, flag, nationality and language) with load-more; a tap
 * passes the person and the list's language to the listener set through setOnItemOnClickListener.
 */
public class PeopleAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> implements LoadMoreModule {

    /** The language the list is shown in (a language code); passed on with each click. */
    public String language;

    /**
     * Null until set; while it is null, tapping a row does nothing.
     */
    public PeopleItemClickListener onItemClickListener;

    public interface PeopleItemClickListener {
        void onItemClick(PeopleModel people, String lang);
    }

    public PeopleAdapter(List<PeopleModel> data) {
        super(R.layout.item_people, data);
    }

    public void setLanguage(String language) {
        this.language = language;
        // Rebinds all rows; clicks read the language field at tap time.
        notifyDataSetChanged();
    }

    public void setOnItemOnClickListener(PeopleItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PeopleModel people) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNationality = holder.getView(R.id.tv_nationality);
        ImageView ivPhoto = holder.getView(R.id.iv_user_photo);

        tvName.setText(people.getUsername());
        // e.g. "China|en": the nationality, then the first of the comma-separated languages.
        String nationality = people.getNationality() == null ? "" : people.getNationality();
        String lang = TextUtils.isEmpty(people.getLanguage()) ? "" : "|" + people.getLanguage().split(",")[0];
        tvNationality.setText(nationality + lang);

        String avatar = people.getAvatar();
        // A full URL is used as it is; anything else is a file name under the user's folder.
        if (!TextUtils.isEmpty(avatar)) {
            // Any value starting with "http" counts as a full URL; otherwise uid 42 and avatar
            // "abc" load userResourceUrl + "42/abc.jpg".
            if (avatar.startsWith("http"))
                ImageLoader.getInstance().displayImage(avatar, ivPhoto, AskApplication.getInstance().getImageOptions());
            else
                ImageLoader.getInstance().displayImage(ApiUrls.userResourceUrl + people.getUid() + "/" + avatar + ".jpg", ivPhoto, AskApplication.getInstance().getImageOptions());
        }

        // A new listener on each bind captures this row's person, so a recycled view reports the
        // person it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(people, language);
            }
        });
    }
}

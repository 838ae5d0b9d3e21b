/*
 * Binds followed users to rows and holds UserRows, the avatar and click helpers that the other
 * user-list adapters in this package reuse. convert fills the texts, turning null values into
 * empty ones, then hands the avatar to showAvatar and wires the two tappable views through report.
 * report reads the position at tap time, so a row that moved after binding still reports where it
 * is now.
 */
package com.solreto.zx.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.user.model.AttentionModel;

import java.util.List;

import app.config2.ApiUrls;
import app.ui.common.widget.listener.EasyOnViewItemClickListener;

/**
 * Rows of the users the current user follows (Ac_Attention): avatar, name, nationality and
 * introduction, and an unfollow button. Taps on the avatar and on the button go to the listener
 * with the view tapped; later pages come in through the load-more module.
 */
public class AttentionAdapter extends BaseQuickAdapter<AttentionModel, BaseViewHolder> implements LoadMoreModule {
    private final EasyOnViewItemClickListener listener;

    public AttentionAdapter(List<AttentionModel> data, EasyOnViewItemClickListener listener) {
        super(R.layout.item_attention, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttentionModel item) {
        holder.setText(R.id.tv_name, item.getUsername() == null ? "" : item.getUsername());
        holder.setText(R.id.tv_nationality, item.getNationality() == null ? "" : item.getNationality());
        holder.setText(R.id.tv_content, item.getSelfIntro() == null ? "" : item.getSelfIntro());
        // The followed user's id, getMylikeId, builds the folder path for avatars given as bare
        // file names.
        UserRows.showAvatar(holder.getView(R.id.item_header), item.getMylikeId(), item.getAvatar());
        UserRows.report(holder, listener, R.id.item_header, R.id.item_doSee);
    }

    /** Shared by the user-list adapters of this package. */
    static final class UserRows {
        /** A full URL is loaded as it is; a bare name from the user's resource folder; none shows the options' empty image. */
        static void showAvatar(ImageView view, int userId, String avatar) {
            if (TextUtils.isEmpty(avatar)) {
                // Passing null instead of skipping the call also replaces whatever a recycled row
                // was showing.
                ImageLoader.getInstance().displayImage(null, view, AskApplication.getInstance().getImageOptions());
                return;
            }
            // Any value that starts with "http" counts as a full URL, https included. Otherwise
            // the id and file name form a path, e.g. id 42 and "a.jpg" give baseUrl +
            // "resource/user/42/a.jpg".
            String url = avatar.startsWith("http") ? avatar : ApiUrls.baseUrl + "resource/user/" + userId + "/" + avatar;
            ImageLoader.getInstance().displayImage(url, view, AskApplication.getInstance().getImageOptions());
        }

        /** Taps on the given views of a row go to the listener with the row's current position. */
        static void report(BaseViewHolder holder, EasyOnViewItemClickListener listener, int... viewIds) {
            for (int id : viewIds) {
                View v = holder.getView(id);
                v.setOnClickListener(view -> {
                    int position = holder.getAdapterPosition();
                    // -1 is the adapter's no-position value, for a row being removed, and such
                    // taps are dropped.
                    if (listener != null && position != -1) listener.onItemViewClick(view, position);
                });
            }
        }
    }
}

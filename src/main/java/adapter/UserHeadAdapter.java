/*
 * Shows a row of avatars for the users attached to a post. Each avatar is loaded from a per-user
 * folder on the server into a rounded image view. Tapping an avatar opens the profile screen for
 * that user. Cells are recycled through a ViewHolder kept in the view's tag.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import app.config2.ApiUrls;

import java.util.ArrayList;

public class UserHeadAdapter extends BaseAdapter {
    /**
     * Must contain DynamicModel.BizPostlogOptinsBean objects; a null list reports zero cells.
     */
    public ArrayList items;
    public Context context;

    public UserHeadAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static Context getContext(UserHeadAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A null list gives id 0; otherwise the position serves as the id.
        return items == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Final so that the click handler captures the bean from this binding.
        final DynamicModel.BizPostlogOptinsBean bean = (DynamicModel.BizPostlogOptinsBean) items.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_reply_heads, null);
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL is baseUrl + "resource/user/" + user id + "/" + photo, with no extension added,
        // so the photo value must carry its own; for id 5 and photo "me.png" it ends in
        // "resource/user/5/me.png".
        ImageLoader.getInstance().displayImage(ApiUrls.baseUrl+"resource/user/"+bean.getUserId()+"/"+bean.getPhoto(), holder.avatar, AskApplication.getInstance().getImageOptions());
        // The handler is rebound on every call, so a recycled avatar opens the user it now shows.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns the id into text before the check, and that same
                // text is passed as the "taId" extra.
                if (TextUtils.isEmpty(bean.getUserId() + "")) {
                    Intent intent = new Intent(getContext(UserHeadAdapter.this), Ac_MineInformation.class);
                    getContext(UserHeadAdapter.this).startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(UserHeadAdapter.this), Ac_MineInformation.class);
                    intent.putExtra("taId", bean.getUserId() + "");
                    getContext(UserHeadAdapter.this).startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the avatar view of a cell.
     */
    public final class ViewHolder {
        public RoundedImageView avatar;
    }
}

/*
 * Feeds a grid or list of club post photos. Each entry is one image bean, and getView loads that
 * bean's picture from the club's folder on the server into a recycled cell. On first inflation a
 * ClubPhotoHolder is stored as the cell's tag, so later calls reuse the cell's ImageView instead
 * of searching the layout again.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.R;
import app.config2.ApiUrls;

import java.util.ArrayList;

public class ClubImageAdapter extends BaseAdapter {
    /**
     * Must hold DynamicModel.BizPostlogImgsBean objects, because getView casts each entry and
     * throws ClassCastException on anything else. A null list reports zero rows, so getView is
     * then never called.
     */
    public ArrayList items;
    public Context context;
    /**
     * Folder segment placed into every image URL this adapter builds.
     */
    public String clubId;

    public ClubImageAdapter(ArrayList items, Context context, String clubId) {
        this.items = items;
        this.context = context;
        this.clubId = clubId;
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
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ClubPhotoHolder holder;
        DynamicModel.BizPostlogImgsBean bean = (DynamicModel.BizPostlogImgsBean) items.get(position);
        if (convertView == null) {
            holder = new ClubPhotoHolder();
            convertView = View.inflate(context, R.layout.itme_multiple_pic, null);
            ClubPhotoHolder.setImageView(holder, (ImageView) convertView.findViewById(R.id.iv_photo));
            convertView.setTag(holder);
        } else {
            holder = (ClubPhotoHolder) convertView.getTag();
        }

        // The URL is baseUrl + "resource/club/" + clubId + "/" + image path + ".jpg"; for clubId
        // "12" and path "a1" it ends in "resource/club/12/a1.jpg". The ImageViewAware wrapper and
        // the 300 by 300 ImageSize make the loader decode for that target size, and no loading
        // listener is attached.
        ImageLoader.getInstance().displayImage(ApiUrls.baseUrl+"resource/club/"+clubId+"/"+bean.getPostlogImgPath()+".jpg",
                new ImageViewAware(ClubPhotoHolder.getImageView(holder)), AskApplication.getInstance().getImageOptions(),
                new ImageSize(300, 300), null, null);
        return convertView;
    }

    /**
     * Caches the single ImageView of a cell; the static accessors read and write it.
     */
    public static class ClubPhotoHolder {
        public ImageView imageView;

        public static ImageView getImageView(ClubPhotoHolder holder) {
            return holder.imageView;
        }

        public static ImageView setImageView(ClubPhotoHolder holder, ImageView imageView) {
            holder.imageView = imageView;
            return imageView;
        }
    }
}

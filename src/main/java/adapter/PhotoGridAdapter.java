/*
 * Shows a grid of photos named by plain strings. Each name is turned into a URL under the user
 * resource path and a fixed folder, then loaded into a recycled cell. The PhotoHolder stored as
 * the cell's tag means the ImageView lookup happens only on the first inflation of each cell.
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
import com.solreto.zx.R;
import app.config2.ApiUrls;

import java.util.List;

/**
 * 描述：用于绑定数据
 */
public class PhotoGridAdapter extends BaseAdapter {
    //items 请列表数据源
    public List items;
    public Context context;
    //自己服务器存储文件的文件夹名
    public String folder;

    /**
     * 构造函数
     *
     * @param items   items 请列表数据源
     * @param context Activity 上下文环境
     * @param folder  folder 文件夹名称
     */
    public PhotoGridAdapter(List items, Context context, String folder) {
        // Entries are cast to String in getView, so the list must hold only image names. A null
        // list reports zero rows, and getView is then never called.
        this.items = items;
        this.context = context;
        this.folder = folder;
    }

    /**
     * items
     *
     * @return Adapter 中的items集合大小
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 代表items集合中的某一个对象
     *
     * @param position items集合中的某一个对象的ID
     */
    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    /**
     * 获取集合中某一个对象的ID
     *
     * @param position items集合中的某一个对象的ID
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    /**
     * 每一个具体展示的ViewItem
     *
     * @param position    当前ViewItem的参数
     * @param convertView 当前布局引用
     * @param parent      当前Adapter 布局引用
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoHolder holder;
        //这是单纯的图片地址字符串
        String img = (String) items.get(position);
        // The first use of a cell inflates the layout and tags it with a holder; later calls read
        // that holder back from the tag.
        if (convertView == null) {
            holder = new PhotoHolder();
            convertView = View.inflate(context, R.layout.itme_multiple_pic, null);
            PhotoHolder.setImageView(holder, (ImageView) convertView.findViewById(R.id.iv_photo));
            convertView.setTag(holder);
        } else {
            holder = (PhotoHolder) convertView.getTag();
        }

        // The URL is userResourceUrl + folder + "/" + name + ".jpg"; with folder "avatar" and name
        // "p7" it ends in "avatar/p7.jpg". The ImageViewAware wrapper and the 300 by 300 ImageSize
        // make the loader decode for that target size, and no listener is attached.
        ImageLoader.getInstance().displayImage(ApiUrls.userResourceUrl + folder + "/" + img + ".jpg",
                new ImageViewAware(PhotoHolder.getImageView(holder)), AskApplication.getInstance().getImageOptions(),
                new ImageSize(300, 300), null, null);
        return convertView;
    }

    /**
     * Holds the single ImageView of a cell behind static accessors.
     */
    public static class PhotoHolder {
        public ImageView imageView;

        public static ImageView getImageView(PhotoHolder holder) {
            return holder.imageView;
        }

        public static ImageView setImageView(PhotoHolder holder, ImageView imageView) {
            holder.imageView = imageView;
            return imageView;
        }
    }
}

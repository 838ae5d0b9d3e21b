/*
 * Drives an image-picking grid with one cell per chosen ImageModel plus a trailing cell that shows
 * an add icon. bindView relies on items.get throwing IndexOutOfBoundsException for the position
 * after the last image, and the catch block turns that slot into the add cell, so both kinds of
 * cell share one code path. Every tap reaches the ImageActionListener as onItemClick with the
 * position and a flag that is true only for the add cell. setImages replaces the list and redraws.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;
import com.solreto.zx.login.model.ImageModel;
import app.listener.ImageActionListener;

import java.util.ArrayList;

/**
 * 描述：用于绑定数据
 */
public class ImageGridAdapter extends BaseListAdapter {
    /**
     * Optional; when it is null, taps do nothing.
     */
    public ImageActionListener listener;


    public ImageGridAdapter(Context context, ArrayList items, ImageActionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    public static ImageActionListener getListener(ImageGridAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 获取每一条的布局ID
     *
     * @return Layout ID
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_gv_img;
    }

    /**
     * 具体的viewitem控件重用
     *
     * @param position 当前ViewItem 的位置
     * @param view     当前的View
     * @return View 返回填充后的View
     */
    @Override
    public View bindView(final int position, View view, ViewHolder holder) {
        // Cells are recycled, so both branches set visibility and click handlers again on every
        // bind.
        ImageView imagImage = (ImageView) holder.findView(R.id.imgPic);
        Button btDel = (Button) holder.findView(R.id.btDel);
        try {
            // 绑定数据部分
            btDel.setVisibility(View.VISIBLE);
            imagImage.setVisibility(View.VISIBLE);
            // For the extra slot this throws: with 3 images getCount is 4, and position 3 lands in
            // the catch block.
            ImageModel model = (ImageModel) items.get(position);
            ImageLoader.getInstance().displayImage(model.getImgPathUrl(), imagImage, AskApplication.getInstance().getImageOptions(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

            // The picture tap and the delete tap both send false; the listener tells them apart by
            // the view argument, which is either the picture or the button.
            imagImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener(ImageGridAdapter.this) != null) {
                        getListener(ImageGridAdapter.this).onItemClick(view, position, false);
                    }
                }
            });
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener(ImageGridAdapter.this) != null) {
                        getListener(ImageGridAdapter.this).onItemClick(view, position, false);
                    }
                }
            });
        } catch (IndexOutOfBoundsException e) {
            // The delete button is hidden on the add cell because that cell has no image to
            // remove.
            btDel.setVisibility(View.GONE);

            // Caps the add cell: it appears only while the extra slot's position is 7 or less,
            // that is, with up to 7 images. With 8 images the extra slot is position 8, so the
            // cell is hidden and nothing more can be added from the grid.
            if (position > 7) {
                imagImage.setVisibility(View.GONE);
            } else {
                imagImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_pubulish_add, imagImage, AskApplication.getInstance().getImageOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

                imagImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getListener(ImageGridAdapter.this) != null) {
                            // Passing true marks the add cell, so the listener can start picking a
                            // new image rather than act on an existing one.
                            getListener(ImageGridAdapter.this).onItemClick(view, position, true);
                        }
                    }
                });
            }
        }
        return view;
    }

    /**
     * items
     *
     * @return Adapter 中的items集合大小加一（最后一项为添加按钮）
     */
    @Override
    public int getCount() {
        return items.size() + 1;
    }

    /**
     * Replaces the list reference and rebinds the grid, which also moves the add cell to the new
     * end of the list.
     */
    public void setImages(ArrayList images) {
        this.items = images;
        notifyDataSetChanged();
    }
}

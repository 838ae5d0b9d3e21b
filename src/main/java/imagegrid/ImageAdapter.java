/*
 * Binds a grid of ImageModel items plus a trailing add tile, and forwards clicks to an
 * ImageActionListener with the view, the position and an add flag. getCount reports one cell more
 * than the list until the list holds nine, so the position past the last item draws the add tile
 * and a full grid shows none. Images load through the shared ImageLoader with the application's
 * display options. The source is the item's URL when one is set, and its local path otherwise.
 * setData swaps the backing list and asks the grid to redraw.
 */
package imagegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.login.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;
import app.listener.ImageActionListener;

public class ImageAdapter extends BaseListAdapter {
    public ImageActionListener listener;

    public ImageAdapter(Context context, ArrayList items, ImageActionListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gv_img;
    }

    @Override
    public View bindView(int position, View view, ViewHolder holder) {
        ImageView iv_invite_icon = (ImageView) holder.findView(R.id.imgPic);
        View rlAdd = (View) holder.findView(R.id.rlAdd);
        Button btDel = (Button) holder.findView(R.id.btDel);

        // The passed view starts in the image state, and each branch then sets every visibility it
        // needs, so whatever state the view was left in is overwritten.
        rlAdd.setVisibility(View.GONE);
        iv_invite_icon.setVisibility(View.VISIBLE);
        // With 3 items getCount is 4, so position 3 lands here as the add tile; its click passes
        // true as the last argument to mark it.
        if (items == null || items.size() == 0 || position >= items.size()) {
            rlAdd.setVisibility(View.VISIBLE);
            iv_invite_icon.setVisibility(View.GONE);
            btDel.setVisibility(View.GONE);
            rlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, position, true);
                }
            });
        } else {
            btDel.setVisibility(View.VISIBLE);
            iv_invite_icon.setVisibility(View.VISIBLE);
            ImageModel i = (ImageModel) items.get(position);
            if (!TextUtils.isEmpty(i.getImgPathUrl())) {
                ImageLoader.getInstance().displayImage(i.getImgPathUrl(), iv_invite_icon, AskApplication.getInstance().getImageOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });

            } else {
                ImageLoader.getInstance().displayImage("file://" + i.getImgPath(), iv_invite_icon, AskApplication.getInstance().getImageOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
            iv_invite_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, position, false);
                }
            });

            // The image and the delete button both report this position with false; the listener
            // receives the clicked view to tell them apart.
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, position, false);
                }
            });
        }
        return view;
    }

    /**
     * Collects each item's local path in list order; items shown from a URL still contribute
     * whatever getImgPath returns.
     */
    public List getImagePaths() {
        ArrayList images = new ArrayList();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                images.add(((ImageModel) items.get(i)).getImgPath());
            }
        }
        return images;
    }

    public void setData(ArrayList<ImageModel> images) {
        this.items = images;
        notifyDataSetChanged();
    }

    public int getCount() {
        // At nine items the add tile is dropped: 8 items give 9 cells, and 9 items also give 9
        // cells.
        if (items.size() == 9) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }
}

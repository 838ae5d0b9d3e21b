/*
 * Binds a list of plain image path strings into grid cells whose layout the base adapter inflates,
 * loading each path with the app's shared image options. Tapping a picture hands the cell view,
 * its position and the whole current list to the CompanyImageListener, so the receiver can open
 * the full set at the tapped index. setItems swaps the list and redraws.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import app.adapter.BaseListAdapter;
import app.adapter.ViewHolder;
import listener.CompanyImageListener;

import java.util.ArrayList;

/**
 * 描述：用于绑定数据
 */
public class CompanyImageAdapter extends BaseListAdapter {
    /**
     * May be null, in which case taps are ignored.
     */
    public CompanyImageListener listener;


    public CompanyImageAdapter(Context context, ArrayList items, CompanyImageListener listener) {
        super(context, items);
        this.listener = listener;
    }

    public static CompanyImageListener getListener(CompanyImageAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the live list reference, so a tap reports whichever list is set at tap time,
     * including one swapped in by setItems after the cell was bound.
     */
    public static ArrayList getItems(CompanyImageAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gv_company_img;
    }

    @Override
    public View bindView(final int position, View view, ViewHolder holder) {
        ImageView imagImage = (ImageView) holder.findView(R.id.imgPic);
        try {
            // 绑定数据部分
            imagImage.setVisibility(View.VISIBLE);
            // Entries must be Strings; each path goes to the image loader unchanged, so it must
            // already be a URI the loader understands.
            String img_path = (String) items.get(position);
            // All four loading callbacks are empty, so loading needs nothing beyond the shared
            // display options.
            ImageLoader.getInstance().displayImage(img_path, imagImage, AskApplication.getInstance().getImageOptions(), new ImageLoadingListener() {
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
                    // The listener is read when the tap happens, not when the cell is bound, so a
                    // listener replaced later still receives clicks.
                    if (getListener(CompanyImageAdapter.this) != null) {
                        getListener(CompanyImageAdapter.this).onImageClick(view, position, getItems(CompanyImageAdapter.this));
                    }
                }
            });

        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position only prints the trace; the cell is returned visible but
            // keeps whatever image and click handler it had before.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the reference, then notifyDataSetChanged makes the grid rebind every visible cell.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

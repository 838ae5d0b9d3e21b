/*
 * Feeds banner images to an adapter-backed view from a list of ad models, each image loaded by URL
 * through the shared ImageLoader. Before setAds is called the count falls back to the length of
 * bannerImages, which holds one drawable, while getItem returns null and getView returns the
 * inflated layout without loading an image. After setAds, each position maps to one ad whose image
 * path is appended to ApiUrls.adsResourceUrl.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.AdsModel;
import com.solreto.zx.R;

import java.util.List;

import app.config2.ApiUrls;

public class BannerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public static final int bannerImages[] = {
            R.drawable.ic_home_banner_1,
    };

    public List<AdsModel> ads;
    public Context context;

    public BannerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setAds(List<AdsModel> ads) {
        this.ads = ads;
        // Tells any attached view to query getCount and getView again, so a new list shows without
        // rebuilding the adapter.
        notifyDataSetChanged();
    }
    public boolean bannerShown = false;

    @Override
    public int getCount() {
        // Null and empty differ: a null list reports one slot, one per entry in bannerImages, but
        // an empty list reports zero.
        return ads != null ? ads.size() : bannerImages.length;
    }

    @Override
    public Object getItem(int position) {
        if (ads != null && ads.size() > 0) {
            return ads.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = inflater.inflate(R.layout.image_item, null);
        }
        if (ads != null && ads.size() > 0) {
            AdsModel ad = ads.get(position);
            // A recycled convertView may still hold an earlier ad's image; displayImage on the
            // same ImageView replaces it with this position's image.
            ImageLoader.getInstance().displayImage(ApiUrls.adsResourceUrl + ad.getImg(), (ImageView) view.findViewById(R.id.imgView), AskApplication.getInstance().getImageOptions());
        }
        return view;
    }
}

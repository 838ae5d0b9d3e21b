/*
 * Holds a copy of the data and sets the page layout from infiniteLoop and the item count. Banner
 * reads getItemCount, getStartPosition and getRealPosition to drive its pager and indicator. Each
 * bind maps the adapter position to a real index and hands that item to the subclass. It also sets
 * a click listener that reports that item.
 */
package com.solreto.zx.weight.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.weight.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner. With more than one item and the loop on, two extra pages wrap the real ones
 * (a copy of the last before the first and of the first after the last), so the banner can swipe
 * on past either end; getRealPosition maps an adapter position back to its data item.
 * Subclasses create the page holder and bind one data item to it.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> mData = new ArrayList<>();
    public boolean infiniteLoop = true;
    public OnBannerListener onBannerListener;

    public BannerAdapter(List<T> data) {
        setDatas(data);
    }

    /** Replaces the items and redraws every page. */
    public void setDatas(List<T> data) {
        // A new list each time, so later changes to the caller's list do not reach the pages; null
        // gives no pages.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setDatas(data);
    }

    public T getData(int realPosition) {
        // The index is a real index, from 0 to getRealCount() - 1, and not an adapter position.
        return mData.get(realPosition);
    }

    public int getRealCount() {
        return mData == null ? 0 : mData.size();
    }

    /** 1 when the loop pages are in place (the first real item sits at adapter position 1), else 0. */
    public int getStartPosition() {
        return hasLoopPages() ? 1 : 0;
    }

    public boolean hasLoopPages() {
        return infiniteLoop && getRealCount() > 1;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // Loop pages appear or disappear with this flag, so the page count changes and everything
        // is refreshed.
        notifyDataSetChanged();
    }

    public int getRealPosition(int position) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        if (!hasLoopPages()) {
            return position;
        }
        // Shifts by one for the leading copy and wraps at both ends. With 3 items, position 0
        // gives 2, position 1 gives 0 and position 4 gives 0. Adding count keeps Java's remainder
        // of -1 from going negative.
        return ((position - 1) % count + count) % count;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        // 3 items with the loop give 5 pages; 1 item, or the loop off, gives the plain count.
        return hasLoopPages() ? getRealCount() + 2 : getRealCount();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final int real = getRealPosition(position);
        final T data = mData.get(real);
        onBindView(holder, data, real, getRealCount());
        // A loop copy binds the same item and index, so a click on it reports the real item. The
        // listener is read at click time, so setOnBannerListener also reaches pages that are
        // already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(data, real);
                }
            }
        });
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}

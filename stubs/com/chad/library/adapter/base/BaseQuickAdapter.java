// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.BaseQuickAdapter),
// not served by any registry: a RecyclerView adapter over a data list with one row layout, an
// optional header, footer and empty view, and a load-more row for adapters that implement
// LoadMoreModule. Only the members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    /** A layout given to setEmptyView before the list was attached; inflated on attach. */
    private int pendingEmptyLayoutId;
    private Context context;
    private WeakReference<RecyclerView> recyclerView = new WeakReference<>(null);
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
        if (this instanceof LoadMoreModule) loadMoreModule = new BaseLoadMoreModule(this);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(VH holder, T item);

    // ---- data ----

    /** The adapter's own list (the one given to it, not a copy). */
    public List<T> getData() {
        return data;
    }

    /** Uses this list (not a copy) as the data; null means empty. */
    public void setNewInstance(List<T> list) {
        if (list == data && list != null) return;
        data = list == null ? new ArrayList<T>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
        if (loadMoreModule != null) loadMoreModule.checkDisableLoadMoreIfNotFullPage();
    }

    /** Older name of setNewInstance. */
    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    public void setData(int index, T item) {
        if (index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyItemRangeInserted(data.size() - items.size() + getHeaderLayoutCount(), items.size());
        compatibilityDataSizeChanged(items.size());
    }

    public void addData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), items.size());
        compatibilityDataSizeChanged(items.size());
    }

    /** Removes the data row at this index. */
    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, data.size() - position);
    }

    /** Older name of removeAt. */
    public void remove(int position) {
        removeAt(position);
    }

    /** Removes this data row (the first equal one), if the list has it. */
    public void remove(T item) {
        removeAt(data.indexOf(item));
    }

    private void compatibilityDataSizeChanged(int size) {
        // From or to an empty list the empty view comes or goes: redraw everything.
        if (data.size() == size) notifyDataSetChanged();
    }

    // ---- header, footer, empty view ----

    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(view);
        if (headerLayout.getChildCount() == 1) notifyItemInserted(0);
    }

    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        if (footerLayout.getChildCount() == 1) notifyItemInserted(getHeaderLayoutCount() + data.size());
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** The view shown instead of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            insert = true;
        } else {
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                ViewGroup.LayoutParams own = emptyLayout.getLayoutParams();
                own.width = lp.width;
                own.height = lp.height;
                emptyLayout.setLayoutParams(own);
            }
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        if (insert && hasEmptyView()) notifyDataSetChanged();
    }

    /** Inflates the layout into the list as its empty view (at once, or when the list attaches). */
    public void setEmptyView(int layoutResId) {
        // BRVAH's setEmptyView(int) does nothing when no RecyclerView is attached; this stub
        // instead keeps the id and inflates it in onAttachedToRecyclerView.
        RecyclerView rv = recyclerView.get();
        if (rv != null) {
            setEmptyView(LayoutInflater.from(rv.getContext()).inflate(layoutResId, rv, false));
        } else {
            pendingEmptyLayoutId = layoutResId;
        }
    }

    /** The frame holding the empty view, or null when none was set. */
    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    /** Whether the empty view is shown now (one was set and the data is empty). */
    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    // ---- load more ----

    /** The load-more module; the adapter must implement LoadMoreModule. */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMoreModule;
    }

    // ---- RecyclerView.Adapter ----

    /** The context of the RecyclerView this adapter is attached to (null before). */
    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerViewOrNull() {
        return recyclerView.get();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = new WeakReference<>(rv);
        context = rv.getContext();
        if (pendingEmptyLayoutId != 0) {
            int id = pendingEmptyLayoutId;
            pendingEmptyLayoutId = 0;
            setEmptyView(LayoutInflater.from(context).inflate(id, rv, false));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        recyclerView = new WeakReference<>(null);
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) return 1;
        int loadMore = loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + loadMore;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        boolean hasHeader = getHeaderLayoutCount() == 1;
        if (hasHeader && position == 0) return HEADER_VIEW;
        int adjusted = hasHeader ? position - 1 : position;
        if (adjusted < data.size()) return getDefItemViewType(adjusted);
        adjusted -= data.size();
        return adjusted < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE_VIEW: {
                VH holder = createBaseViewHolder(loadMoreModule.getLoadMoreView().getRootView(parent));
                loadMoreModule.setupViewHolder(holder);
                return holder;
            }
            case HEADER_VIEW:
                return createBaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(footerLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(emptyLayout));
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }

    /** The app's adapters all use BaseViewHolder itself as VH. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // This stub always builds a plain BaseViewHolder, whereas BRVAH creates the adapter's own
        // VH subclass by reflection on its generic type when it can.
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                loadMoreModule.getLoadMoreView().convert(holder, position, loadMoreModule.getLoadMoreStatus());
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }
}

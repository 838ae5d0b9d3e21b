/*
 * Maps a list of ExpandableGroup objects onto a flat RecyclerView list in which each group row is
 * followed by its children while that group is open. The open/closed state lives in a boolean
 * array parallel to groups. getItemCount, unflatten and flatPositionOfGroup walk that array to
 * convert between flat positions and {group, child} pairs. Group holders get a click callback that
 * calls toggleGroup, which flips the state and sends the matching change, insert or remove
 * notifications. Subclasses create and bind the two holder kinds.
 */
package com.solreto.zx.weight.expandrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solreto.zx.weight.expandrecyclerview.models.ExpandableGroup;
import com.solreto.zx.weight.expandrecyclerview.viewholders.ChildViewHolder;
import com.solreto.zx.weight.expandrecyclerview.viewholders.GroupViewHolder;

import java.util.List;

import expand.OnGroupClickListener;

/**
 * Two-level list: each group is one row, followed by its children's rows while it is expanded.
 * All groups start collapsed; clicking a group row toggles it. Rows are addressed by their flat
 * position in the list as shown.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 2;
    public static final int TYPE_CHILD = 1;

    public List<? extends ExpandableGroup> groups;
    /**
     * Indexed like groups; true means the group's children are currently listed.
     */
    public boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        // A null list gives an empty array, so the adapter shows no rows.
        this.expanded = new boolean[groups == null ? 0 : groups.size()];
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    /** Grows the expanded-state array when groups were added to the list after construction. */
    public void syncState() {
        int size = groups == null ? 0 : groups.size();
        // Only the length is matched: new groups start collapsed and a shorter list drops the
        // trailing states. States are kept by index, so groups inserted in the middle shift the
        // states of the groups after them.
        if (expanded.length != size) {
            boolean[] copy = new boolean[size];
            System.arraycopy(expanded, 0, copy, 0, Math.min(size, expanded.length));
            expanded = copy;
        }
    }

    @Override
    public int getItemCount() {
        syncState();
        int count = 0;
        for (int g = 0; g < expanded.length; g++) {
            // Each group adds its own row plus, when open, its children; groups of 2 and 3
            // children with only the first open give 1+2+1 = 4.
            count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    public int[] unflatten(int flatPosition) {
        syncState();
        // Walks the groups, subtracting each group's rows until the position falls inside one; in
        // the example above, 2 yields {0, 1} and 3 yields {1, -1}.
        int position = flatPosition;
        for (int g = 0; g < expanded.length; g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int children = expanded[g] ? groups.get(g).getItemCount() : 0;
            if (position < children) {
                return new int[]{g, position};
            }
            position -= children;
        }
        // Reached when flatPosition is at or past the total row count.
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }

    public int flatPositionOfGroup(int groupIndex) {
        int position = 0;
        // Sums the rows of all groups before groupIndex; it does not call syncState, so it relies
        // on expanded already matching groups.
        for (int g = 0; g < groupIndex; g++) {
            position += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Child index -1 marks a group row.
        return unflatten(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            final GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Every group holder gets this toggle callback, so clicks expand or collapse groups
            // without subclass code.
            holder.setOnGroupClickListener(new OnGroupClickListener() {
                @Override
                public void onGroupClick(int flatPosition) {
                    toggleGroup(flatPosition);
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = unflatten(position);
        ExpandableGroup group = groups.get(pos[0]);
        if (pos[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            // Holders are recycled, so each bind pushes the current state through expand() or
            // collapse() to reset what another group left behind.
            if (expanded[pos[0]]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, pos[1]);
        }
    }

    public boolean isGroupExpanded(int groupIndex) {
        syncState();
        return expanded[groupIndex];
    }

    /** Expands or collapses the group whose row is at flatPosition; returns true if it is now open. */
    public boolean toggleGroup(int flatPosition) {
        int[] pos = unflatten(flatPosition);
        int g = pos[0];
        // Recomputed from the group index, so a flatPosition that lands on a child still toggles
        // its group, notified at the group's own row.
        int groupPosition = flatPositionOfGroup(g);
        int children = groups.get(g).getItemCount();
        // The state flips before the notifications, so the counts RecyclerView reads afterwards
        // already include or exclude the children.
        expanded[g] = !expanded[g];
        notifyItemChanged(groupPosition);
        // A group with no children only gets its row refreshed.
        if (children > 0) {
            if (expanded[g]) {
                notifyItemRangeInserted(groupPosition + 1, children);
            } else {
                notifyItemRangeRemoved(groupPosition + 1, children);
            }
        }
        return expanded[g];
    }
}

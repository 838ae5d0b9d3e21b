/*
 * Flattens two-level data into one ListView. The inner Rows adapter turns each group into a title
 * row followed by its children, and maps a flat row position back to a group and child on every
 * call. A GroupAdapter subclass supplies the counts and views. setAdapter stores that subclass and
 * installs the single Rows instance as the ListView's adapter. Click and selection calls translate
 * between flat rows and group indexes through Rows, so the subclass never handles flat positions.
 */
package com.solreto.zx.login.ui.smsGui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A list of titled groups: each group is shown as its title row followed by its child rows.
 * Clicks report the group and the child (-1 for a title row); setSelection takes a group index.
 */
public class GroupListView extends ListView {

    /** A click on a row: childPosition is -1 when the row is the group's title. */
    public interface OnItemClickListener {
        void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition);
    }

    /** The groups and their children, drawn by the subclass. */
    public abstract static class GroupAdapter {
        private final GroupListView listView;

        public GroupAdapter(GroupListView listView) {
            this.listView = listView;
        }

        public abstract int getGroupCount();

        public abstract int getChildrenCount(int group);

        public abstract String getGroupTitle(int group);

        public abstract View getGroupView(int group, View convertView, ViewGroup parent);

        public abstract View getChildView(int group, int child, View convertView, ViewGroup parent);

        public abstract void bindGroupView(View groupView, String text);

        public abstract String[] getChild(int group, int child);

        /** Redraws the list after the groups or their children changed. */
        public void notifyDataSetChanged() {
            // Works because rows is the only adapter the ListView holds. Notifying it makes the
            // list re-read getCount and redraw.
            listView.rows.notifyDataSetChanged();
        }
    }

    private GroupAdapter groupAdapter;
    private final Rows rows = new Rows();

    public GroupListView(Context context) {
        super(context);
    }

    public void setAdapter(GroupAdapter adapter) {
        groupAdapter = adapter;
        // Always installs the same Rows object, which reads groupAdapter on each call, so nothing
        // is copied.
        super.setAdapter(rows);
    }

    /** Scrolls to the title row of a group. */
    @Override
    public void setSelection(int group) {
        // A group past the last one maps to the total row count, because the loop stops at
        // groupCount.
        super.setSelection(rows.firstRowOf(group));
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int[] at = rows.locate(position);
                // at is null for positions past the last row, and such clicks are dropped.
                if (listener != null && at != null) listener.onItemClick(GroupListView.this, view, at[0], at[1]);
            }
        });
    }

    /** The groups flattened into rows: a title row (child -1) then the group's children. */
    private class Rows extends BaseAdapter {
        int firstRowOf(int group) {
            int row = 0;
            // Example: child counts of 2 and 3 give row 0 as a title, rows 1-2 as children, row 3
            // as a title and rows 4-6 as children. So firstRowOf(1) is 3 and getCount is 7.
            for (int g = 0; g < group && g < groupCount(); g++) row += 1 + groupAdapter.getChildrenCount(g);
            return row;
        }

        int groupCount() {
            return groupAdapter == null ? 0 : groupAdapter.getGroupCount();
        }

        /** {group, child} of a row, or null past the end. */
        int[] locate(int position) {
            for (int g = 0; g < groupCount(); g++) {
                int size = 1 + groupAdapter.getChildrenCount(g);
                // With those counts, position 4 skips group 0 (size 3) and leaves 1, which is
                // under group 1's size of 4, so the result is {1, 0}. Position 3 gives {1, -1}, a
                // title row.
                if (position < size) return new int[]{g, position - 1};
                position -= size;
            }
            return null;
        }

        @Override
        public int getCount() {
            return firstRowOf(groupCount());
        }

        @Override
        public Object getItem(int position) {
            int[] at = locate(position);
            return at == null || at[1] < 0 ? null : groupAdapter.getChild(at[0], at[1]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep title views and child views in separate recycle pools.
            // getGroupView therefore only ever receives a convertView that came from a title row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int[] at = locate(position);
            return at != null && at[1] < 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] at = locate(position);
            return at[1] < 0 ? groupAdapter.getGroupView(at[0], convertView, parent)
                    : groupAdapter.getChildView(at[0], at[1], convertView, parent);
        }
    }
}

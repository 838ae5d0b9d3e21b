/*
 * Holds a group title and its child list; getItemCount is the child count the adapter uses to size
 * the flat list, and a null list becomes an empty one.
 */
package com.solreto.zx.weight.expandrecyclerview.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of an expandable list: a title and the child items shown under it when expanded.
 */
public class ExpandableGroup<T> {

    public String title;
    public List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}

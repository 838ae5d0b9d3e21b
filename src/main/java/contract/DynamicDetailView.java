package contract;

import dataview.ListDataView;

/** The view of one post's detail (likes, comments). */
public interface DynamicDetailView extends ListDataView {
}

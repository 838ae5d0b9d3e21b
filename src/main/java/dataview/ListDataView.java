/*
 * Gives every list screen empty list callbacks, so each screen overrides only the replies it
 * handles. onItemClick and onPageChanged add row taps and paging to the ListRequestView callbacks.
 */
package dataview;

import android.view.View;

import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;

import java.util.ArrayList;

/**
 * MVP view of a screen that shows a list: presenters send it list replies (ListRequestView) and
 * its adapters report row taps with the row's model. Screens that only make single-object
 * requests leave the list callbacks as these empty defaults.
 */
public interface ListDataView extends ListRequestView {

    @Override
    default void onListSuccess(int id, BaseListModel response) {
    }

    @Override
    default void onListFailed(int id) {
    }

    /**
     * The raw ArrayList carries whatever rows the presenter loaded; its element type is not fixed
     * here.
     */
    @Override
    default void onListLoaded(ArrayList mDataList) {
    }

    /**
     * A row was tapped: view is the tapped view, position the row's adapter position and obj
     * the row's model.
     */
    default void onItemClick(View view, int position, Object obj) {
    }

    /** A paged list moved to another page. */
    default void onPageChanged(int page) {
    }
}

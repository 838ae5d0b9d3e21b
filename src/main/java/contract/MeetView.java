/*
 * Sends meeting replies through the ListDataView defaults and turns the inherited progress call
 * into a no-op.
 */
package contract;

import dataview.ListDataView;

/**
 * The view of the meeting presenter (MeetPersenter): meeting lists and single meeting replies.
 * The meeting lists show their own pull-to-refresh spinner, so by default no progress dialog is shown.
 */
public interface MeetView extends ListDataView {

    @Override
    default void showProgress() {
    }
}

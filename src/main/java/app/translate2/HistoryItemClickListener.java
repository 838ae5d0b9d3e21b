/*
 * Reports a change to the history item at a position, with extra data.
 */
package app.translate2;

public interface HistoryItemClickListener {
    void onItemChanged(Object extra, int position);
}

/*
 * Takes post lists through ListDataView and turns the inherited progress call into a no-op.
 */
package friendview;

import dataview.ListDataView;

/** The view of one user's posts (the trading-area tab); list replies come through ListDataView. */
public interface TaDynamicView extends ListDataView {
    @Override
    default void showProgress() {
    }
}

/*
 * ViewFlow calls setViewFlow from setFlowIndicator, onScrolled from its onScrollChanged with the
 * new and old scroll offsets, and onSwitched on each page change.
 */
package com.solreto.zx.core.advertise;

/**
 * An indicator that follows a ViewFlow: it is told which flow it shows, every scroll of the flow
 * and (as a ViewSwitchListener) every switch to a new page.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);

    void onScrolled(int h, int v, int oldh, int oldv);
}

package contract;

import dataview.ListDataView;

/** The view of the post presenter (DynamicPersenter): list and single replies. */
public interface DynamicView extends ListDataView {
}

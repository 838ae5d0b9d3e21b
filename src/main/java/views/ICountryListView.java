package views;

import com.solreto.zx.core.ListRequestView;

/** A screen listing countries, regions or languages from CountryListImp's list requests. */
public interface ICountryListView extends ListRequestView {
}

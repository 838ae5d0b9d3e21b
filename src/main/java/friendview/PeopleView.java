package friendview;

import com.solreto.zx.core.ListRequestView;

/** The view of the people presenter (PeoplePersenter): it receives the pages of the people lists. */
public interface PeopleView extends ListRequestView {
}

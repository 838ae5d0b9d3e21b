package friendview;

import com.solreto.zx.core.ListRequestView;

/** The view of the service list presenter (TaServicePersenter): it receives the pages of services. */
public interface RefreshListener extends ListRequestView {
}

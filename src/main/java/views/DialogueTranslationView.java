package views;

import com.solreto.zx.core.ListRequestView;

/** The view the people-list presenter of the dialogue-translation screen (DialogueTranslation) is built with. */
public interface DialogueTranslationView extends ListRequestView {
}

/*
 * Gives the register presenter the typed phone, email and password, and lets it move the screen
 * on.
 */
package contract;

import com.solreto.zx.core.RequestView;

/** The register / find-password screens as RegisterPresenterImp reads them. */
public interface FindPasswordView extends RequestView {
    String getPhone();

    String getEmail();

    String getPassword();

    /** The first step is done: show the next one. */
    void nextStep();
}

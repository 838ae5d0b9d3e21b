package contract;

import com.solreto.zx.core.RequestView;

/**
 * The login screens as their presenters see them (LoginPresenterImp): the account and password the
 * user typed, and what happens once the server accepted them. Each screen names the account after
 * its own field (phone, user name), so the account getters fall through to one another.
 */
public interface ActivityHooks extends RequestView {
    String getPassword();

    /** The account sent as uid: whatever the screen's account field holds. */
    default String getUid() {
        return getPhone();
    }

    default String getPhone() {
        return getUserName();
    }

    default String getUserName() {
        return getUsername();
    }

    default String getUsername() {
        return getAccount();
    }

    /** The account of screens whose field is neither a phone nor a user name. */
    default String getAccount() {
        return null;
    }

    /** Redraws the screen after a login step; screens with nothing to redraw do nothing. */
    default void refreshView() {
    }

    /** Logs in to the chat service after the account login; screens without chat do nothing. */
    default void imLogin() {
    }

    /** The login went through and the session is stored. */
    default void onLoginSuccess() {
    }

    default void finishLogin() {
        onLoginSuccess();
    }

    default void onLoginFinished() {
        onLoginSuccess();
    }
}

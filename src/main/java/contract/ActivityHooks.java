/*
 * Lets the login presenter read one account and end a login on any screen, whatever that screen
 * calls its field. The account getters form one chain, getUid to getPhone to getUserName to
 * getUsername to getAccount, so a screen overrides the link that fits its field and every name
 * before it returns that value. The end-of-login names all lead to onLoginSuccess.
 */
package contract;

/**
 * The login screens as their presenters see them (LoginPresenterImp): the account and password the
 * user typed, and what happens once the server accepted them. Each screen names the account after
 * its own field (phone, user name), so the account getters fall through to one another. The
 * register screens are profile forms too, so it extends IUserInfoView; its account getters replace
 * the form's for a screen that is both.
 */
public interface ActivityHooks extends IUserInfoView {
    String getPassword();

    /** The account sent as uid: whatever the screen's account field holds. */
    default String getUid() {
        return getPhone();
    }

    /**
     * Example: a screen that overrides only getUserName to return "ann" gets "ann" from getUid and
     * getPhone, while getUsername and getAccount stay null.
     */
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

    /**
     * Logs in to the chat service after the account login. No chat login runs in this app, so the
     * step is done at once and the login ends (onLoginSuccess).
     */
    default void imLogin() {
        onLoginSuccess();
    }

    /** The login went through and the session is stored. */
    default void onLoginSuccess() {
    }

    /**
     * finishLogin, onLoginFinished and imLogin all end in onLoginSuccess, so a screen overrides
     * only that one.
     */
    default void finishLogin() {
        onLoginSuccess();
    }

    default void onLoginFinished() {
        onLoginSuccess();
    }
}

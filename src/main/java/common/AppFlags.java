package common;

/** Build switches of this app flavour. */
public class AppFlags {
    /** The Facebook login button stays hidden: this flavour ships without the Facebook SDK. */
    public static boolean hideFacebookLogin = true;
}

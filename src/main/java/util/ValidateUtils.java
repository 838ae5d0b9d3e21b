/*
 * Tests whether a whole string matches the e-mail pattern; null gives false.
 */
package util;

import java.util.regex.Pattern;

/** Checks of what the user typed into the sign-up forms. */
public class ValidateUtils {

    /** Same e-mail pattern as the e-mail sign-up screen: a name, an @ and a dotted domain. */
    private static final Pattern EMAIL = Pattern.compile("^\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}

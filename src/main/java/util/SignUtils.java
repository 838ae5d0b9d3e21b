/*
 * Hashes the caller's joined text with MD5 and writes the 16 digest bytes as 32 lower-case hex
 * digits.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the caller concatenates the field names, then the values in the same order
 * ("langEmailPwd" + lang + email + pwd); the sign is the lower-case hex MD5 of that text (UTF-8),
 * which the server recomputes from the same fields.
 */
public class SignUtils {
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Formatting a Byte with %02x treats it as unsigned, so -1 gives 'ff' and 10 gives
            // '0a'.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this unchecked wrap is not expected to
            // fire.
            throw new IllegalStateException(e);
        }
    }
}

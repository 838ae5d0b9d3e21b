/*
 * Scans the RFC 2253 text of a principal on each query, attribute by attribute, and returns the
 * unescaped value of the first one whose type matches. Each value is read up to an unquoted comma,
 * plus sign or semicolon. Quote marks are dropped, backslash escapes are resolved, and runs of hex
 * escapes are decoded together as UTF-8.
 */
package certcheck;

import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute values out of an X.500 distinguished name (RFC 2253 form), so a certificate's
 * subject "cn" can be matched when it has no DNS alt names.
 */
public final class TabContentProvider {
    private final String dn;

    public TabContentProvider(X500Principal principal) {
        // The name is rendered once here; every lookup scans this string.
        this.dn = principal.getName(X500Principal.RFC2253);
    }

    /**
     * Returns the value of the first (most specific) attribute whose type is {@code attributeType}
     * (case-insensitive), unescaped; null when the name has none or the value is hex-encoded.
     */
    public String findAttribute(String attributeType) {
        int pos = 0;
        int length = dn.length();
        while (pos < length) {
            // No further '=' means no attribute is left.
            int eq = dn.indexOf('=', pos);
            if (eq < 0) {
                return null;
            }
            String type = dn.substring(pos, eq).trim();
            StringBuilder value = new StringBuilder();
            boolean hex = false;
            int i = eq + 1;
            // A value starting with '#' is hex-encoded; it is still scanned to find its end, but
            // it is never returned.
            if (i < length && dn.charAt(i) == '#') {
                hex = true;
            }
            boolean quoted = false;
            for (; i < length; i++) {
                char c = dn.charAt(i);
                if (c == '"') {
                    // Quote marks toggle quoting and are left out of the value; separators inside
                    // quotes are kept.
                    quoted = !quoted;
                } else if (c == '\\' && i + 1 < length) {
                    char next = dn.charAt(i + 1);
                    // Example: "CN=a\2Cb" yields "a,b"; a backslash before any other character
                    // keeps just that character, so "a\+b" gives "a+b".
                    if (i + 2 < length && isHex(next) && isHex(dn.charAt(i + 2))) {
                        i = appendHexEscapes(value, i);
                    } else {
                        value.append(next);
                        i++;
                    }
                } else if (!quoted && (c == ',' || c == '+' || c == ';')) {
                    break;
                } else {
                    value.append(c);
                }
            }
            // Types are lower-cased with Locale.US, so the match does not depend on the device
            // locale.
            if (!hex && type.toLowerCase(Locale.US).equals(attributeType.toLowerCase(Locale.US))) {
                return value.toString();
            }
            // When the value ran to the end of the name, this moves past the length and ends the
            // loop.
            pos = i + 1;
        }
        return null;
    }

    /** Decodes a run of "\XX" escapes as UTF-8 and returns the index of the run's last char. */
    private int appendHexEscapes(StringBuilder out, int start) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        int i = start;
        // Consecutive escapes are gathered together, so a multi-byte UTF-8 sequence decodes as one
        // character.
        while (i + 2 < dn.length() && dn.charAt(i) == '\\'
                && isHex(dn.charAt(i + 1)) && isHex(dn.charAt(i + 2))) {
            bytes.write(Integer.parseInt(dn.substring(i + 1, i + 3), 16));
            i += 3;
        }
        out.append(new String(bytes.toByteArray(), java.nio.charset.StandardCharsets.UTF_8));
        // Returns the last index consumed; the caller's loop increment then steps past it.
        return i - 1;
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}

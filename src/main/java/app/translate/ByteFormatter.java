/*
 * Renders bytes as uppercase hex pairs, each followed by one space; a null array gives null.
 */
package app.translate;

public abstract class ByteFormatter {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private static final String HEX_CHARS = "0123456789ABCDEF";

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (int i = 0; i <= bytes.length - 1; i++) {
            // Masking before the shift keeps negative bytes in range: 0xA0 is -96 as a byte, but &
            // 0xF0 gives 160 and >> 4 gives 10, so {0x1F, 0xA0} becomes "1F A0 " with a trailing
            // space.
            int higherBits = (bytes[i] & 0xF0) >> 4;
            int lowerBits = bytes[i] & 0x0F;
            stringBuilder.append(HEX_CHARS.charAt(higherBits));
            stringBuilder.append(HEX_CHARS.charAt(lowerBits));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}

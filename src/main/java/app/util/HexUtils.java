/*
 * Turns a byte array into upper-case hex text through a digit lookup table.
 */
package app.util;

/**
 * Hex text of raw bytes (BLE scan records in logs).
 */
public class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /** Upper-case hex, two digits a byte; null gives "null". */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0..255; for example -1 becomes 255, written "FF",
            // and 0x3A is written "3A".
            int v = bytes[i] & 0xFF;
            out[i * 2] = DIGITS[v >>> 4];
            out[i * 2 + 1] = DIGITS[v & 0x0F];
        }
        return new String(out);
    }
}

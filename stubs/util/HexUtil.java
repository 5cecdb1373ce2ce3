// Stand-in for the hex tables of Glide's Util (private there): the digits and the shared SHA-256 hex buffer.
package util;

public final class HexUtil {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];
}

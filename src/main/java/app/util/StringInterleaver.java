/*
 * Alternates characters per index, one from first then one from second; null input fails at
 * length().
 */
package app.util;

/**
 * Interleave two strings into a single string
 */

public abstract class StringInterleaver {

    public static final int ZERO = 0;

    public static String interleave(String first, String second) {

        int difference = first.length() - second.length();
        // For example, "abc" and "xy" give difference 1 and result "axbyc"; "ab" with "xyz" gives
        // -1 and throws.
        if (difference < ZERO || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder interleaved = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            interleaved.append(first.charAt(i));
            // False only on first's last character when first is the longer string.
            if (second.length() > i) {
                interleaved.append(second.charAt(i));
            }
        }

        return interleaved.toString();
    }
}

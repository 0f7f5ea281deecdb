package app.util;

/**
 * Interleave two strings into a single string
 */

public abstract class StringInterleaver {

    public static final int ZERO = 0;

    /**
     * The first string must be equal in length to the second or exactly one char longer, e.g.
     * "ace" + "bd" gives "abcde".
     */
    public static String interleave(String str1, String str2) {

        int difference = str1.length() - str2.length();
        // Rejects a longer second string or a gap over one; null input throws NullPointerException
        // on length().
        if (difference < ZERO || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // Sized to the exact output length, so the builder never grows.
        StringBuilder interleaved = new StringBuilder(str1.length() + str2.length());
        for (int i = 0; i < str1.length(); i++) {
            interleaved.append(str1.charAt(i));
            if (str2.length() > i) {
                interleaved.append(str2.charAt(i));
            }
        }

        return interleaved.toString();
    }
}

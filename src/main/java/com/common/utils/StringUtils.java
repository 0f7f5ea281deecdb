package com.common.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Static helpers for String handling; every member is static.
 */
public abstract class StringUtils {
    public static final String EMPTY = "";
    public static final String ONE_BLANK = " ";
    private static final String TAG = "StringUtils";

    /**
     * Returns start + 1 left-padded with zeros to width, e.g. width 3, start 5 gives "006".
     * Returns null when width is negative or start + 1 needs more than width digits.
     */
    public static String ascSequence(int width, int start) {
        // The padding count comes from the digits of start, not start + 1.
        int prefixLength = width - String.valueOf(start).length();
        if (width >= 0 && String.valueOf(start + 1).length() <= width) {
            String str = EMPTY;
            for (int i = 0; i < prefixLength; i++) {
                // Zeros go in on every pass, and the last pass also appends start + 1.
                str = i == prefixLength - 1 ? str + "0" + (start + 1) : str + "0";
            }
            return str;
        }
        Lg.e(TAG, "start num larger sequence:" + start);
        return null;
    }

    /**
     * Reads the input as hex pairs and decodes the bytes as UTF-8. A trailing odd character is
     * ignored.
     */
    public static String base16Decode(String str) {
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            try {
                // A pair that is not valid hex is logged and leaves a zero byte in its place, so
                // decoding goes on.
                bArr[i] = (byte) (Integer.parseInt(str.substring(i2, i2 + 2), 16) & 255);
            } catch (NumberFormatException e) {
                Lg.d(TAG, "decode expt:" + e.getMessage());
            }
        }
        try {
            return new String(bArr, "utf-8");
        } catch (UnsupportedEncodingException e2) {
            Lg.d(TAG, "code expt:" + e2.getMessage());
            // On an encoding failure the input is returned unchanged.
            return str;
        }
    }

    /**
     * Empty, null or malformed input all give "". Never null.
     */
    public static String base64Decode(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // NO_WRAP matches the encoding used in base64Encode.
            byte[] decode = Base64.decode(str, Base64.NO_WRAP);
            if (decode == null) {
                return "";
            }
            return new String(decode, "UTF-8");
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException: " + e.getMessage());
            return "";
        } catch (UnsupportedEncodingException e2) {
            Log.e(TAG, "UnsupportedEncodingException: " + e2.getMessage());
            return "";
        }
    }

    public static String base64Encode(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // NO_WRAP keeps the output on one line, with no line breaks.
            return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedCharsetException e) {
            Log.e(TAG, "UnsupportedCharsetException: " + e.getMessage());
            return "";
        }
    }

    /**
     * Writes lowercase hex, two characters per byte; for example byte -1 becomes "ff". Null gives
     * null.
     */
    public static String byte2hex(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            String hexString = Integer.toHexString(b & 255);
            // Pads with a zero so values under 16 still take two characters, e.g. 10 becomes "0a".
            if (hexString.length() == 1) {
                sb.append("0");
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Replaces the text after the last dot, or adds an extension if there is no dot. The dot can
     * sit in a directory name, e.g. "a.b/c" gives "a.ext". An empty name or extension returns str
     * as given.
     */
    public static String changeFileExt(String str, String str2) {
        if (!isEmpty(str) && !isEmpty(str2)) {
            int lastIndexOf = str.lastIndexOf(".");
            if (lastIndexOf < 0) {
                return str + "." + str2;
            }
            return str.substring(0, lastIndexOf) + "." + str2;
        }
        return str;
    }

    /**
     * Null, empty or whitespace-only on either side gives false, even when both match.
     */
    public static boolean containIgnoreCase(String str, String str2) {
        // Upper-casing with Locale.ENGLISH avoids locale-specific case rules.
        if (!isEmpty(str, true) && !isEmpty(str2, true)) {
            return str.toUpperCase(Locale.ENGLISH).contains(str2.toUpperCase(Locale.ENGLISH));
        }
        return false;
    }

    public static String emptyIfBlank(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Null-safe; two nulls count as equal.
     */
    public static boolean equal(String str, String str2) {
        return (str == null && str2 == null) || ((str != null) && str.equals(str2));
    }

    /**
     * Unlike equal, two nulls give false here.
     */
    public static boolean equals(String str, String str2) {
        return (str != null) && str.equals(str2);
    }

    /**
     * Only the last path segment is searched, so a dot in a directory name is not taken as the
     * extension.
     */
    public static String extractFileExt(String str) {
        if (isEmpty(str)) {
            return str;
        }
        String fileName = extractFileName(str);
        int lastIndexOf = fileName.lastIndexOf(".");
        return lastIndexOf < 0 ? "" : fileName.substring(lastIndexOf + 1);
    }

    public static String extractFileName(String str) {
        return isEmpty(str) ? str : str.substring(str.lastIndexOf("/") + 1);
    }

    /**
     * Returns str as a fallback when str2 is not a valid format for objArr.
     */
    public static String format(String str, String str2, Object... objArr) {
        try {
            return String.format(str2, objArr);
        } catch (Exception unused) {
            Lg.e(TAG, "format Exception.");
            return str;
        }
    }

    /**
     * Each character is drawn with SecureRandom from a 64-character alphabet that includes '+' and
     * '/'. A length of zero or less gives "".
     */
    public static String genRandomString(int i) {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length())));
        }
        return sb.toString();
    }

    public static String generateUUID() {
        // Gives 32 hex characters with the dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Null or a failed digest gives an empty array rather than null.
     */
    public static byte[] getSHA256Bytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Lg.e(TAG, e.getMessage());
            return new byte[0];
        } catch (UnsupportedEncodingException e2) {
            Lg.e(TAG, e2.getMessage());
            return new byte[0];
        }
    }

    /**
     * Gives 64 lowercase hex characters, or "" on null input or failure.
     */
    public static String getSHA256String(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            return byte2hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException unused) {
            Lg.e(TAG, "NoSuchAlgorithmException in getSHA256String");
            return "";
        } catch (UnsupportedEncodingException unused2) {
            Lg.e(TAG, "UnsupportedEncodingException in getSHA256String");
            return "";
        }
    }

    /**
     * Makes sure a non-empty path ends with '/'.
     */
    public static String getStdPath(String str) {
        return isEmpty(str) ? str : str.charAt(str.length() - 1) == '/' ? str : str.concat("/");
    }

    public static String getValidFileName(String str) {
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        try {
            // Turns both '\' and '/' into the platform separator.
            return str.replaceAll("\\\\", File.separator).replaceAll("/", File.separator);
        } catch (PatternSyntaxException e) {
            Lg.e(TAG, "getValidFileName PatternSyntaxException", e);
            return str.replaceAll("/", File.separator);
        }
    }

    /**
     * Decodes hex text into bytes. Any invalid digit makes the whole result an empty array, and a
     * trailing odd character is ignored.
     */
    public static byte[] hex2byte(String str) {
        if (str == null) {
            return new byte[0];
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        try {
            byte[] bytes = str.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                try {
                    int i2 = i * 2;
                    // Each character is decoded as one hex digit. The high digit is shifted left
                    // by 4 and XORed with the low digit, e.g. "3f" gives 0x3f.
                    bArr[i] = (byte) (((byte) (Byte.decode("0x" + new String(new byte[]{bytes[i2]}, "utf-8")).byteValue() << 4)) ^ Byte.decode("0x" + new String(new byte[]{bytes[i2 + 1]}, "utf-8")).byteValue());
                } catch (NumberFormatException e) {
                    Lg.e(TAG, "NumberFormatException in hex: " + e.getMessage());
                    return new byte[0];
                } catch (UnsupportedEncodingException e2) {
                    Lg.e(TAG, "catch UnsupportedEncodingException in hex: " + e2.getMessage());
                    return new byte[0];
                }
            }
            return bArr;
        } catch (UnsupportedEncodingException e3) {
            Lg.e(TAG, "UnsupportedEncodingException in hex: " + e3.getMessage());
            return new byte[0];
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, empty, or any character outside 0-9. Signs and decimal points count as not
     * numeric.
     */
    public static boolean isNotEffectiveNumeric(String str) {
        if (isEmpty(str)) {
            return true;
        }
        return !Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True only if the trimmed text is made entirely of '0' characters. Blank input gives false.
     */
    public static boolean isZeros(String str) {
        if (isEmpty(str, true)) {
            return false;
        }
        for (char c : str.trim().toCharArray()) {
            if (c != '0') {
                return false;
            }
        }
        return true;
    }

    /**
     * The first element is added as given. Later elements are trimmed, and null elements become
     * "".
     */
    public static String join(String str, String... strArr) {
        if (strArr == null || strArr.length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(strArr[0]);
        for (int i = 1; i < strArr.length; i++) {
            sb.append(str).append(emptyIfBlank(strArr[i]));
        }
        return sb.toString();
    }

    /**
     * Produces a comma-separated list of quoted values, e.g. [a, b'c] gives 'a','b''c'. An empty
     * iterable gives "".
     */
    public static String joinForSql(Iterable iterable) {
        StringBuilder sb = new StringBuilder();
        Iterator it = iterable.iterator();
        if (it.hasNext()) {
            sb.append("'");
            // single quotes are doubled so a value cannot end the SQL literal
            sb.append(String.valueOf(it.next()).replace("'", "''"));
            sb.append("'");
            while (it.hasNext()) {
                sb.append(",'");
                sb.append(String.valueOf(it.next()).replace("'", "''"));
                sb.append("'");
            }
        }
        return sb.toString();
    }

    /**
     * str is a regex matched case-insensitively (flag 2) against the whole of trimmed str2. "*"
     * matches anything non-empty.
     */
    public static boolean matcher(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        // The trimmed rule is compiled on every call, so a bad pattern throws
        // PatternSyntaxException to the caller.
        boolean matches = !"*".equals(str) ? Pattern.compile(str.trim(), 2).matcher(str2.trim()).matches() : true;
        Lg.d(TAG, "matcher ruleStr : " + str + " currentStr : " + str2 + " mher res : " + matches);
        return matches;
    }

    public static String normalizerString(String str) {
        if (str == null) {
            return null;
        }
        return Normalizer.normalize(str, Normalizer.Form.NFC);
    }

    public static double parseDouble(String str, double d) {
        if (isEmpty(str)) {
            return d;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException unused) {
            return d;
        }
    }

    public static float parseFloat(String str, float f) {
        if (isEmpty(str)) {
            return f;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException unused) {
            return f;
        }
    }

    public static int parseInt(String str, int i) {
        if (isEmpty(str)) {
            return i;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            return i;
        }
    }

    public static long parseLong(String str, long j) {
        if (isEmpty(str)) {
            return j;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return j;
        }
    }

    /**
     * Splits on whitespace. first is the concatenated words and second is their initials, e.g.
     * "zhang san" gives ("zhangsan", "zs").
     */
    public static Pair<String, String> pinyinParser(String str) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            for (String str2 : str.split("\\s+")) {
                if (!TextUtils.isEmpty(str2)) {
                    sb2.append(str2);
                    sb.append(str2.charAt(0));
                }
            }
        }
        return new Pair<>(sb2.toString(), sb.toString());
    }

    /**
     * Strips one outer '{' and one outer '}' only when nothing but spaces or tabs lies outside
     * them, e.g. "  {a}  " gives "a". Each side is checked on its own.
     */
    public static String removeBrace(String str) {
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            if (charAt == '{') {
                i = i2 + 1;
                break;
            } else if (charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        for (int i3 = length - 1; i3 >= 0; i3--) {
            char charAt2 = str.charAt(i3);
            if (charAt2 == '}') {
                length = i3;
                break;
            } else if (charAt2 != ' ' && charAt2 != '\t') {
                break;
            }
        }
        // The length < i guard covers input that is a single "{" with no closing brace.
        return length < i ? "" : str.substring(i, length).trim();
    }

    /**
     * Same rule as removeBrace, applied to '[' and ']'.
     */
    public static String removeBracket(String str) {
        if (isEmpty(str, false)) {
            return "";
        }
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            if (charAt == '[') {
                i = i2 + 1;
                break;
            } else if (charAt != ' ' && charAt != '\t') {
                break;
            }
        }
        for (int i3 = length - 1; i3 >= 0; i3--) {
            char charAt2 = str.charAt(i3);
            if (charAt2 == ']') {
                length = i3;
                break;
            } else if (charAt2 != ' ' && charAt2 != '\t') {
                break;
            }
        }
        return length < i ? "" : str.substring(i, length).trim();
    }

    public static String removeColon(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replace(":", "");
    }

    public static String removeEmpty(String str) {
        return isEmpty(str) ? str : str.replace(" ", "");
    }

    /**
     * Every string is NFC-normalized first, so composed and decomposed forms compare equal. str is
     * replaced by str2 in str3 only when str3 starts with str. If any argument is null, str3 is
     * returned.
     */
    public static String replace(String str, String str2, String str3) {
        if (!(str2 == null || str == null || str3 == null)) {
            String normalizerString = normalizerString(str3);
            String normalizerString2 = normalizerString(str);
            String normalizerString3 = normalizerString(str2);
            if (normalizerString.startsWith(normalizerString2)) {
                // Pattern.quote and quoteReplacement make both strings literal.
                return normalizerString.replaceFirst(Pattern.quote(normalizerString2), Matcher.quoteReplacement(normalizerString3));
            }
            return normalizerString;
        }
        return str3;
    }

    /**
     * Same rule as replace, but the text is swapped by index instead of by regex.
     */
    public static String replaceFirst(String str, String str2, String str3) {
        if (!(str2 == null || str == null || str3 == null)) {
            String normalizerString = normalizerString(str3);
            String normalizerString2 = normalizerString(str);
            String normalizerString3 = normalizerString(str2);
            StringBuilder sb = new StringBuilder(normalizerString);
            if (normalizerString.startsWith(normalizerString2)) {
                int indexOf = normalizerString.indexOf(normalizerString2);
                sb.replace(indexOf, normalizerString2.length() + indexOf, normalizerString3);
            }
            return sb.toString();
        }
        return str3;
    }

    /**
     * String.split drops trailing empty tokens, so when str ends with str3, "00" is appended and
     * the last token is then blanked. This keeps the trailing empty field.
     */
    public static String[] split(String str, String str2, String str3) {
        if (!str.endsWith(str3)) {
            return str.split(str2);
        }
        String[] split = str.concat("00").split(str2);
        split[split.length - 1] = "";
        return split;
    }

    /**
     * Null sorts before any string, and two nulls are equal. When z is true the comparison ignores
     * case.
     */
    public static int strCompare(String str, String str2, boolean z) {
        if (str == null && str2 == null) {
            return 0;
        }
        if (str == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        if (z) {
            return str.toUpperCase(Locale.ENGLISH).compareTo(str2.toUpperCase(Locale.ENGLISH));
        }
        return str.compareTo(str2);
    }

    /**
     * When z is true, whitespace-only text also counts as empty.
     */
    public static boolean isEmpty(String str, boolean z) {
        return str == null || str.length() <= 0 || (z && str.trim().length() <= 0);
    }

    /**
     * Values that fail to parse or fall outside [i2, i3] give the default i.
     */
    public static int parseInt(String str, int i, int i2, int i3) {
        int parseInt = parseInt(str, i);
        return parseInt < i2 || parseInt > i3 ? i : parseInt;
    }

    public static long parseLong(String str, long j, int i, int i2) {
        long parseLong = parseLong(str, j);
        return (parseLong >= ((long) i) && parseLong <= ((long) i2)) ? parseLong : j;
    }

    /**
     * Cuts str into chunks of i characters, with the last chunk shorter, e.g. length 10 and i 3
     * give 4 chunks of 3, 3, 3 and 1.
     */
    public static String[] split(String str, int i) {
        if (str == null || i <= 0) {
            return new String[0];
        }
        int length = str.length();
        // Ceiling division: (3 + 10 - 1) / 3 = 4.
        int i2 = ((i + length) - 1) / i;
        int i3 = length / i;
        int i4 = length % i;
        String[] strArr = new String[i2];
        for (int i5 = 0; i5 < i3; i5++) {
            int i6 = i5 * i;
            strArr[i5] = str.substring(i6, i6 + i);
        }
        if (i4 > 0) {
            strArr[i3] = str.substring(i * i3);
        }
        return strArr;
    }

    public static String join(String str, List<String> list) {
        return join(str, (String[]) list.toArray(new String[list.size()]));
    }
}

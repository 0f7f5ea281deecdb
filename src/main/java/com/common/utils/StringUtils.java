/*
 * Static string helpers for an Android app: hex, Base64 and SHA-256 encoding, file-name and path
 * edits, parsing with fallback values, null-aware comparison, joining and splitting, brace and
 * bracket stripping, and NFC-aware prefix replacement. No state is shared between calls. Many
 * methods meet null, empty or malformed input by returning a fixed value (null, "", an empty array
 * or the caller's default) and logging through Lg or android.util.Log instead of throwing. Several
 * build on each other: getSHA256String passes its digest to byte2hex, both replace methods run
 * every argument through normalizerString, the bounded parse methods wrap the plain ones, and
 * isEmpty backs most guards.
 */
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
 * Abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract class StringUtils {
    public static final String EMPTY = "";
    public static final String ONE_BLANK = " ";
    private static final String TAG = "StringUtils";

    /**
     * Returns start + 1 left-padded with zeros: prefixLength zeros are written, and the last of
     * them is followed by the number. For example, width 4 and start 7 give prefixLength 3 and
     * "0008". Returns null when width is negative or start + 1 has more digits than width.
     */
    public static String ascSequence(int width, int start) {
        int prefixLength = width - String.valueOf(start).length();
        if (width >= 0 && String.valueOf(start + 1).length() <= width) {
            String sequence = EMPTY;
            for (int i = 0; i < prefixLength; i++) {
                sequence = i == prefixLength - 1 ? sequence + "0" + (start + 1) : sequence + "0";
            }
            return sequence;
        }
        Lg.e(TAG, "start num larger sequence:" + start);
        return null;
    }

    /**
     * Reads str two characters at a time as hex bytes and decodes them as UTF-8. An odd trailing
     * character is ignored, and str must not be null.
     */
    public static String base16Decode(String str) {
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            try {
                bytes[i] = (byte) (Integer.parseInt(str.substring(offset, offset + 2), 16) & 255);
            } catch (NumberFormatException e) {
                Lg.d(TAG, "decode expt:" + e.getMessage());
            }
        }
        try {
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Lg.d(TAG, "code expt:" + e.getMessage());
            return str;
        }
    }

    /**
     * Null, empty or invalid Base64 input gives "" rather than an exception.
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
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException: " + e.getMessage());
            return "";
        }
    }

    public static String base64Encode(String str) {
        if (isEmpty(str)) {
            return "";
        }
        try {
            // NO_WRAP keeps the output on one line without line breaks, so it can be embedded in
            // headers or URLs.
            return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedCharsetException e) {
            Log.e(TAG, "UnsupportedCharsetException: " + e.getMessage());
            return "";
        }
    }

    public static String byte2hex(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            // Masking with 255 turns the signed byte into 0..255; for example, byte -1 becomes 255
            // and gives "ff". The output is lowercase.
            String hexString = Integer.toHexString(b & 255);
            // Pads single-digit values so each byte takes exactly two characters: byte 10 gives
            // "0a", not "a".
            if (hexString.length() == 1) {
                sb.append("0");
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static String changeFileExt(String str, String extension) {
        if (!isEmpty(str) && !isEmpty(extension)) {
            // Uses the last '.' anywhere in str, so "a/b.txt" with "md" gives "a/b.md", and "a/b"
            // gives "a/b.md".
            int lastIndexOf = str.lastIndexOf(".");
            if (lastIndexOf < 0) {
                return str + "." + extension;
            }
            return str.substring(0, lastIndexOf) + "." + extension;
        }
        return str;
    }

    public static boolean containIgnoreCase(String str, String part) {
        // A null or whitespace-only argument makes the result false. Upper-casing with
        // Locale.ENGLISH keeps locale-specific case rules out of the comparison.
        if (!isEmpty(str, true) && !isEmpty(part, true)) {
            return str.toUpperCase(Locale.ENGLISH).contains(part.toUpperCase(Locale.ENGLISH));
        }
        return false;
    }

    public static String emptyIfBlank(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Two nulls count as equal here, unlike equals below, which is false whenever str is null.
     */
    public static boolean equal(String str, String other) {
        return (str == null && other == null) || ((str != null) && str.equals(other));
    }

    public static boolean equals(String str, String other) {
        return (str != null) && str.equals(other);
    }

    public static String extractFileExt(String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Only the last path segment is searched, so a dot in a directory name is ignored: "a.b/c"
        // gives "", and "x/y.tar.gz" gives "gz".
        String fileName = extractFileName(str);
        int lastIndexOf = fileName.lastIndexOf(".");
        return lastIndexOf < 0 ? "" : fileName.substring(lastIndexOf + 1);
    }

    public static String extractFileName(String str) {
        // When there is no '/', lastIndexOf gives -1, so substring(0) returns the whole string.
        // Only '/' counts as a separator.
        return isEmpty(str) ? str : str.substring(str.lastIndexOf("/") + 1);
    }

    /**
     * Returns fallback when pattern is not a valid format for args.
     */
    public static String format(String fallback, String pattern, Object... args) {
        try {
            return String.format(pattern, args);
        } catch (Exception unused) {
            Lg.e(TAG, "format Exception.");
            return fallback;
        }
    }

    public static String genRandomString(int length) {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < length; index++) {
            // The alphabet has 64 characters, so each one is picked with equal chance by
            // SecureRandom. A length of zero or less gives "".
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length())));
        }
        return sb.toString();
    }

    public static String generateUUID() {
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Returns the 32-byte SHA-256 digest of the UTF-8 bytes, or an empty array for null input or
     * when hashing fails.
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
        } catch (UnsupportedEncodingException e) {
            Lg.e(TAG, e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Gives the same digest as getSHA256Bytes as 64 lowercase hex characters via byte2hex, or ""
     * for null input or on failure.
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

    public static String getStdPath(String str) {
        // Appends '/' only when it is missing, so "a/b" and "a/b/" both become "a/b/". Null and ""
        // are returned unchanged.
        return isEmpty(str) ? str : str.charAt(str.length() - 1) == '/' ? str : str.concat("/");
    }

    public static String getValidFileName(String str) {
        // The trim is only used for this blank check; non-blank input keeps its surrounding
        // spaces.
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        try {
            // The regex "\\\\" matches one backslash, so both backslashes and forward slashes
            // become File.separator.
            return str.replaceAll("\\\\", File.separator).replaceAll("/", File.separator);
        } catch (PatternSyntaxException e) {
            Lg.e(TAG, "getValidFileName PatternSyntaxException", e);
            return str.replaceAll("/", File.separator);
        }
    }

    /**
     * Null input, or any pair that is not hex, gives an empty array. An odd trailing character is
     * ignored.
     */
    public static byte[] hex2byte(String str) {
        if (str == null) {
            return new byte[0];
        }
        int length = str.length() / 2;
        byte[] decoded = new byte[length];
        try {
            byte[] bytes = str.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                try {
                    int offset = i * 2;
                    // Each character is decoded alone as a nibble 0..15, and the high nibble is
                    // shifted left 4 and combined with the low one. For example, "7f" gives 7 << 4
                    // = 112, then 112 ^ 15 = 127.
                    decoded[i] = (byte) (((byte) (Byte.decode("0x" + new String(new byte[]{bytes[offset]}, "utf-8")).byteValue() << 4)) ^ Byte.decode("0x" + new String(new byte[]{bytes[offset + 1]}, "utf-8")).byteValue());
                } catch (NumberFormatException e) {
                    Lg.e(TAG, "NumberFormatException in hex: " + e.getMessage());
                    return new byte[0];
                } catch (UnsupportedEncodingException e) {
                    Lg.e(TAG, "catch UnsupportedEncodingException in hex: " + e.getMessage());
                    return new byte[0];
                }
            }
            return decoded;
        } catch (UnsupportedEncodingException e) {
            Lg.e(TAG, "UnsupportedEncodingException in hex: " + e.getMessage());
            return new byte[0];
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEffectiveNumeric(String str) {
        if (isEmpty(str)) {
            return true;
        }
        // Only digits 0-9 are allowed, so a sign, a decimal point or whitespace makes the result
        // true.
        return !Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Whitespace-only input is false, not true. The trimmed text must be all '0': " 00 " is true
     * and "0.0" is false.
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

    public static String join(String separator, String... parts) {
        if (parts == null || parts.length <= 0) {
            return "";
        }
        // The first part is used untrimmed and must not be null, because the StringBuilder
        // constructor throws on null. Later parts pass through emptyIfBlank, so join(",", "a", " b
        // ", null) gives "a,b,".
        StringBuilder sb = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            sb.append(separator).append(emptyIfBlank(parts[i]));
        }
        return sb.toString();
    }

    /**
     * Each element is turned into text with String.valueOf, so a null element becomes 'null'. For
     * example, a and o'k give 'a','o''k', and an empty iterable gives "".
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
     * rule is a regex matched case-insensitively (flag 2) against the whole of trimmed text. "*"
     * matches anything non-empty.
     */
    public static boolean matcher(String rule, String text) {
        if (TextUtils.isEmpty(rule) || TextUtils.isEmpty(text)) {
            return false;
        }
        // "*" is checked before compiling. Any other rule that is not a valid regex throws
        // PatternSyntaxException to the caller.
        boolean matches = !"*".equals(rule) ? Pattern.compile(rule.trim(), 2).matcher(text.trim()).matches() : true;
        Lg.d(TAG, "matcher ruleStr : " + rule + " currentStr : " + text + " mher res : " + matches);
        return matches;
    }

    public static String normalizerString(String str) {
        if (str == null) {
            return null;
        }
        return Normalizer.normalize(str, Normalizer.Form.NFC);
    }

    /**
     * Null, empty or unparsable text gives defaultValue. The same rule holds for parseFloat,
     * parseInt and parseLong below.
     */
    public static double parseDouble(String str, double defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static float parseFloat(String str, float defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static int parseInt(String str, int defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static long parseLong(String str, long defaultValue) {
        if (isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    /**
     * Splits on whitespace runs and returns the words joined together as first and their first
     * characters as second. For example, "ni hao" gives ("nihao", "nh").
     */
    public static Pair<String, String> pinyinParser(String str) {
        StringBuilder initials = new StringBuilder();
        StringBuilder words = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            for (String word : str.split("\\s+")) {
                // A leading space makes split produce an empty first token, and this check skips
                // it.
                if (!TextUtils.isEmpty(word)) {
                    words.append(word);
                    initials.append(word.charAt(0));
                }
            }
        }
        return new Pair<>(words.toString(), initials.toString());
    }

    /**
     * Strips one '{' only if it is the first non-blank character, and one '}' only if it is the
     * last, then trims. "  {a b} " gives "a b", and text without braces is only trimmed. str must
     * not be null.
     */
    public static String removeBrace(String str) {
        int length = str.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char c = str.charAt(index);
            if (c == '{') {
                start = index + 1;
                break;
            } else if (c != ' ' && c != '\t') {
                break;
            }
        }
        for (int index = length - 1; index >= 0; index--) {
            char c = str.charAt(index);
            if (c == '}') {
                length = index;
                break;
            } else if (c != ' ' && c != '\t') {
                break;
            }
        }
        // The length < start guard covers input that is a single "{" with no closing brace.
        return length < start ? "" : str.substring(start, length).trim();
    }

    /**
     * Works the same as removeBrace but with '[' and ']', and null or empty input gives "".
     */
    public static String removeBracket(String str) {
        if (isEmpty(str, false)) {
            return "";
        }
        int length = str.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char c = str.charAt(index);
            if (c == '[') {
                start = index + 1;
                break;
            } else if (c != ' ' && c != '\t') {
                break;
            }
        }
        for (int index = length - 1; index >= 0; index--) {
            char c = str.charAt(index);
            if (c == ']') {
                length = index;
                break;
            } else if (c != ' ' && c != '\t') {
                break;
            }
        }
        return length < start ? "" : str.substring(start, length).trim();
    }

    public static String removeColon(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replace(":", "");
    }

    public static String removeEmpty(String str) {
        // Only the ASCII space is removed; tabs and other whitespace stay.
        return isEmpty(str) ? str : str.replace(" ", "");
    }

    /**
     * Every string is NFC-normalized first, so composed and decomposed forms compare equal. target is
     * replaced by replacement in text only when text starts with target. If any argument is null, text is
     * returned.
     */
    public static String replace(String target, String replacement, String text) {
        if (!(replacement == null || target == null || text == null)) {
            String normalizedText = normalizerString(text);
            String normalizedTarget = normalizerString(target);
            String normalizedReplacement = normalizerString(replacement);
            if (normalizedText.startsWith(normalizedTarget)) {
                // Quoting makes target and replacement literal, so characters such as '.' or '$'
                // in them are not treated as regex syntax. Because of the startsWith check, the
                // first match is always at index 0.
                return normalizedText.replaceFirst(Pattern.quote(normalizedTarget), Matcher.quoteReplacement(normalizedReplacement));
            }
            // The normalized form is returned even when nothing is replaced.
            return normalizedText;
        }
        return text;
    }

    /**
     * Matches replace in effect: a replacement happens only at the start of the normalized text,
     * and a null argument gives text back. An empty target matches, so the replacement is put in
     * front.
     */
    public static String replaceFirst(String target, String replacement, String text) {
        if (!(replacement == null || target == null || text == null)) {
            String normalizedText = normalizerString(text);
            String normalizedTarget = normalizerString(target);
            String normalizedReplacement = normalizerString(replacement);
            StringBuilder sb = new StringBuilder(normalizedText);
            if (normalizedText.startsWith(normalizedTarget)) {
                // startsWith has already held, so indexOf returns 0 here.
                int indexOf = normalizedText.indexOf(normalizedTarget);
                sb.replace(indexOf, normalizedTarget.length() + indexOf, normalizedReplacement);
            }
            return sb.toString();
        }
        return text;
    }

    /**
     * String.split drops trailing empty tokens, so when str ends with suffix, "00" is appended and
     * the last token is then blanked. This keeps the trailing empty field.
     */
    public static String[] split(String str, String regex, String suffix) {
        if (!str.endsWith(suffix)) {
            return str.split(regex);
        }
        // For example, "a,b," with regex "," and suffix "," becomes "a,b,00", splits to [a, b,
        // 00], and the last token is then set to "", giving [a, b, ""].
        String[] split = str.concat("00").split(regex);
        split[split.length - 1] = "";
        return split;
    }

    /**
     * Null sorts before any string, and two nulls are equal. When ignoreCase is true the comparison ignores
     * case.
     */
    public static int strCompare(String str, String other, boolean ignoreCase) {
        if (str == null && other == null) {
            return 0;
        }
        if (str == null) {
            return -1;
        }
        if (other == null) {
            return 1;
        }
        if (ignoreCase) {
            return str.toUpperCase(Locale.ENGLISH).compareTo(other.toUpperCase(Locale.ENGLISH));
        }
        return str.compareTo(other);
    }

    /**
     * When blankIsEmpty is true, whitespace-only text also counts as empty.
     */
    public static boolean isEmpty(String str, boolean blankIsEmpty) {
        // trim drops characters up to and including ' ', so tabs and newlines also count as blank.
        return str == null || str.length() <= 0 || (blankIsEmpty && str.trim().length() <= 0);
    }

    /**
     * Values that fail to parse or fall outside [min, max] give defaultValue.
     */
    public static int parseInt(String str, int defaultValue, int min, int max) {
        int parseInt = parseInt(str, defaultValue);
        // Because defaultValue is returned as given, a default outside [min, max] is still
        // returned.
        return parseInt < min || parseInt > max ? defaultValue : parseInt;
    }

    /**
     * Works like the int version, with min and max widened to long. An unparsable value or one
     * outside [min, max] gives defaultValue.
     */
    public static long parseLong(String str, long defaultValue, int min, int max) {
        long parseLong = parseLong(str, defaultValue);
        return (parseLong >= ((long) min) && parseLong <= ((long) max)) ? parseLong : defaultValue;
    }

    /**
     * Cuts str into chunks of chunkLength characters, with the last chunk shorter, e.g. length 10 and chunkLength 3
     * give 4 chunks of 3, 3, 3 and 1.
     */
    public static String[] split(String str, int chunkLength) {
        if (str == null || chunkLength <= 0) {
            return new String[0];
        }
        int length = str.length();
        // Ceiling division: length 10 and chunkLength 3 give (3 + 10 - 1) / 3 = 4. An empty str
        // gives 0 chunks.
        int chunkCount = ((chunkLength + length) - 1) / chunkLength;
        int fullChunks = length / chunkLength;
        int remainder = length % chunkLength;
        String[] chunks = new String[chunkCount];
        for (int index = 0; index < fullChunks; index++) {
            int start = index * chunkLength;
            chunks[index] = str.substring(start, start + chunkLength);
        }
        if (remainder > 0) {
            // The short last chunk takes the index just after the full chunks.
            chunks[fullChunks] = str.substring(chunkLength * fullChunks);
        }
        return chunks;
    }

    public static String join(String separator, List<String> list) {
        // The list must not be null, and its elements follow the rules of the array version.
        return join(separator, (String[]) list.toArray(new String[list.size()]));
    }
}

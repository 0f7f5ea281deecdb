/*
 * Builds AES key and IV specs from strings by forcing each string to exactly 16 characters, and
 * holds text constants set when the class loads. The static block treats the strings returned by
 * ShopUtils.decodeString as Base64 and decodes them into ivText and keyText.
 */
package app.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    public static final String encodedIvText;
    public static final String encodedKeyText;
    public static final String ivText;
    public static final String keyText;
    /**
     * Key and IV of the location request parameter (ShopUtils.getLocationParam). Their values are
     * not in the tree: they are read from the system properties shop.location.key and
     * shop.location.iv, which are unset by default, so the location parameter is then left out.
     */
    public static final String locationKeyText = System.getProperty("shop.location.key");
    public static final String locationIvText = System.getProperty("shop.location.iv");

    static {
        final String decodeString2 = ShopUtils.decodeString(new int[]{1297371879, 1297569752, 1299862246, 1313107418, 1297371096, 1515273898});
        encodedIvText = decodeString2;
        final String decodeString3 = ShopUtils.decodeString(new int[]{1313297369, 1516918745, 1496467104, 1296520861, 1297372830, 1297170090});
        encodedKeyText = decodeString3;
        // Flag 0 is Base64.DEFAULT, and the decoded bytes become a String in the platform default
        // charset.
        ivText = new String(Base64.decode(decodeString2, 0));
        keyText = new String(Base64.decode(decodeString3, 0));
    }

    /**
     * Null becomes empty, shorter input is padded with '0' and longer input is cut, so "abc" gives
     * abc0000000000000 and null gives sixteen '0' characters as the IV bytes.
     */
    public static IvParameterSpec makeIvParameterSpec(String string) {
        String valueOf;
        if (string == null) {
            valueOf = "";
        } else {
            valueOf = String.valueOf(string);
        }
        StringBuffer stringBuffer = new StringBuffer(16);
        stringBuffer.append(valueOf);
        if (stringBuffer.length() < 16) {
            while (stringBuffer.length() < 16) {
                stringBuffer.append("0");
            }
        }
        // The length check counts characters, not bytes, so non-ASCII input can still encode to
        // more than 16 bytes.
        if (stringBuffer.length() > 16) {
            stringBuffer.setLength(16);
        }
        byte[] bArr = null;
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            bArr = stringBuffer.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return new IvParameterSpec(bArr);
    }

    /**
     * Uses the same 16-character rule as makeIvParameterSpec and wraps the bytes as an AES key; a
     * 20-character ASCII input keeps its first 16 characters, which gives a 128-bit key.
     */
    public static SecretKeySpec makeKeySpec(String string) {
        String valueOf;
        if (string == null) {
            valueOf = "";
        } else {
            valueOf = String.valueOf(string);
        }
        StringBuffer stringBuffer = new StringBuffer(16);
        stringBuffer.append(valueOf);
        if (stringBuffer.length() < 16) {
            while (stringBuffer.length() < 16) {
                stringBuffer.append("0");
            }
        }
        if (stringBuffer.length() > 16) {
            stringBuffer.setLength(16);
        }
        byte[] bArr = null;
        try {
            bArr = stringBuffer.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return new SecretKeySpec(bArr, "AES");
    }
}

// Stand-in for the maker's base util library (com.mi.util, not served here): AES decryption of Base64 text. The key is not
// known here: setKey gives it; without a key (or on bad input) decrypt answers null.
package com.mi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptionUtil {
    private static byte[] key;

    public static void setKey(byte[] aesKey) {
        key = aesKey == null ? null : aesKey.clone();
    }

    public static String decrypt(String encrypted) {
        if (key == null || encrypted == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for the maker's account SDK (not served here): encrypts the account store's string values with an
// AES key kept in the Android key store. Encrypted values carry a prefix so plain ones can be told apart.
package com.xiaomi.accounts.secure;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.xiaomi.accountsdk.utils.AccountLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecureDataManager {
    private static final String TAG = "SecureDataManager";
    private static final String PREFIX = "sec1:";
    private static final String KEY_ALIAS = "xiaomi_account_secure_key";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final int IV_LENGTH = 12;

    private static synchronized SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null)).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static boolean isGenerateSecretKeySuccess(Context context) {
        try {
            return getOrCreateKey() != null;
        } catch (Exception e) {
            AccountLog.e(TAG, "generate key failed", e);
            return false;
        }
    }

    public static boolean isEncrypted(String data) {
        return data != null && data.startsWith(PREFIX);
    }

    /** The encrypted text; the plain text when no key can be had (checkMigratedData encrypts it later). */
    public static String encrypt(Context context, String data) {
        if (data == null || isEncrypted(data)) return data;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return PREFIX + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            AccountLog.e(TAG, "encrypt failed", e);
            return data;
        }
    }

    /** Plain values (stored before encryption) come back as they are; null when decryption fails. */
    public static String decrypt(Context context, String data) {
        if (!isEncrypted(data)) return data;
        try {
            byte[] in = Base64.decode(data.substring(PREFIX.length()), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            AccountLog.e(TAG, "decrypt failed", e);
            return null;
        }
    }
}

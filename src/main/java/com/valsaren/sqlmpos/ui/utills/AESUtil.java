package com.valsaren.sqlmpos.ui.utills;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over Base64 text, as exchanged with the licence server (tokens, QR ids,
 * e-invoice client secrets). Key and IV are given as Base64; a null key or IV takes the default.
 * The key must decode to 16, 24 or 32 bytes and the IV to 16.
 */
public class AESUtil {
    private static final String TAG = "AESUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** Returned when a value cannot be encrypted or decrypted. */
    private static final String FAILED = "-";
    /**
     * Placeholder shared key (Base64 of 32 bytes). The server that sends encrypted values must
     * use the same key; a deployment replaces this value.
     */
    private static final String DEFAULT_KEY = "UExBQ0VIT0xERVItQUVTLUtFWS0zMi1CWVRFUy0wMDA=";
    /** The IV the e-invoice settings pass explicitly. */
    private static final String DEFAULT_IV = "AH2BdjfiVdtXTa9Ddx4JCZ==";

    private AESUtil() {
    }

    private static Cipher cipher(int mode, String keyBase64, String ivBase64) throws Exception {
        byte[] key = Base64.decode(keyBase64 == null ? DEFAULT_KEY : keyBase64, Base64.DEFAULT);
        byte[] iv = Base64.decode(ivBase64 == null ? DEFAULT_IV : ivBase64, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * The UTF-8 text encrypted and Base64 encoded on one line (standard alphabet, so it may hold
     * '+' and '/'). Any failure, a bad key included, gives "-".
     */
    public static String encrypt_fast(String plainText, String keyBase64, String ivBase64) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, keyBase64, ivBase64)
                    .doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed", e);
            return FAILED;
        }
    }

    /**
     * The reverse of encrypt_fast. A null or undecodable value, a wrong key or IV, or a bad
     * padding gives "-", which callers treat as no value.
     */
    public static String decrypt_fast(String cipherText, String keyBase64, String ivBase64) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, keyBase64, ivBase64)
                    .doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt failed", e);
            return FAILED;
        }
    }
}

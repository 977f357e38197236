package com.valsaren.sqlmpos.ui.utills;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for request signatures and document hashes.
 */
public class Hash {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Hash() {
    }

    /**
     * SHA-256 of the UTF-8 bytes as 64 lowercase hex characters, e.g. "abc" gives
     * "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad". A null input hashes
     * as the text "null", as string concatenation would print it.
     */
    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                out[i * 2] = HEX[(hash[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[hash[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}

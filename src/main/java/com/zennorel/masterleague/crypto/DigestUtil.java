package com.zennorel.masterleague.crypto;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 signatures for HmacSigner, written as Base64 text.
 */
public class DigestUtil {
    private static final String ALGORITHM = "HmacSHA256";

    /**
     * Signs the data with the key. A null or empty key throws IllegalArgumentException.
     */
    public static String digestBytes(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(key, ALGORITHM));
            return Base64Codec.encode(mac.doFinal(data));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the UTF-8 bytes of the message.
     */
    public static String digestString(byte[] key, String message) {
        return digestBytes(key, message.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Signs the message with the key followed by the UTF-8 bytes of extraKey. A null extraKey
     * gives the same result as digestString.
     */
    public static String digestStringWithKey(byte[] key, String message, String extraKey) {
        if (extraKey == null) {
            return digestString(key, message);
        }
        byte[] extra = extraKey.getBytes(StandardCharsets.UTF_8);
        byte[] fullKey = new byte[key.length + extra.length];
        System.arraycopy(key, 0, fullKey, 0, key.length);
        System.arraycopy(extra, 0, fullKey, key.length, extra.length);
        return digestString(fullKey, message);
    }
}

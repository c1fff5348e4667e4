/*
 * Contract for producing digest strings over bytes, text or streams and for checking a given
 * string against them, with variants that take an extra key string.
 */
package com.zennorel.masterleague.crypto;

import java.io.InputStream;

public interface Signer {
    boolean verifyBytes(byte[] data, String toVerify);

    String signStream(InputStream is);

    boolean verifyString(String message, String toVerify);

    String signBytes(byte[] data);

    String signString(String message);

    boolean verifyStream(InputStream is, String toVerify);

    String signBytesWithKey(byte[] data, String key);

    String signStringWithKey(String message, String key);

    boolean verifyStringWithKey(String message, String toVerify, String key);
}

/*
 * Implements Signer by handing bytes or text to DigestUtil together with the key array stored
 * through setKey. Each verify method recomputes the digest and compares it with
 * StringUtils.equals, so a null expected value matches only a null digest. The stream methods read
 * the whole stream into memory first. A read failure yields null when signing and false when
 * verifying.
 */
package com.zennorel.masterleague.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class HmacSigner implements Signer {
	private byte[] key;

	/**
	 * Prints the current millisecond time, then the signature of a timestamp taken just after,
	 * using a signer whose key was never set.
	 */
	public static void printSample(String[] args) {
		HmacSigner s = new HmacSigner();

		System.out.println(new Date().getTime());

		String toSign = "" + new Date().getTime();
		System.out.println(s.signString(toSign));

	}

	@Override
	public boolean verifyBytes(byte[] data, String toVerify) {
		return StringUtils.equals(toVerify, DigestUtil.digestBytes(key, data));
	}

	@Override
	public String signStream(InputStream is) {
		try {
			return DigestUtil.digestBytes(key, IOUtils.toByteArray(is));
		} catch (IOException e) {
			return null;
		}

	}

	@Override
	public boolean verifyString(String message, String toVerify) {
		// Passes null as the extra key, so it checks against the value signStringWithKey gives for
		// a null key.
		return verifyStringWithKey(message, toVerify, null);
	}

	@Override
	public String signBytes(byte[] data) {
		return DigestUtil.digestBytes(key, data);
	}

	@Override
	public String signString(String message) {
		return DigestUtil.digestString(key, message);
	}

	@Override
	public boolean verifyStream(InputStream is, String toVerify) {
		try {
			return StringUtils.equals(toVerify, DigestUtil.digestBytes(key, IOUtils.toByteArray(is)));
		} catch (IOException e) {
			return false;
		}

	}

	@Override
	public String signBytesWithKey(byte[] data, String key) {
		// Uses the UTF-8 bytes of the given key in place of the stored key. By contrast,
		// signStringWithKey passes both keys to DigestUtil.
		return DigestUtil.digestBytes(key.getBytes(StandardCharsets.UTF_8), data);
	}

	@Override
	public String signStringWithKey(String message, String key) {
		return DigestUtil.digestStringWithKey(this.key, message, key);
	}

	@Override
	public boolean verifyStringWithKey(String message, String toVerify, String key) {
		return StringUtils.equals(toVerify, DigestUtil.digestStringWithKey(this.key, message, key));
	}

	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] bs) {
		this.key = bs;
	}
}

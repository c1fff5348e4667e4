/*
 * Static shortcuts for the current time in milliseconds as a decimal string, decryption through
 * SymmetricCipher, and signing through a newly created HmacSigner.
 */
package com.zennorel.masterleague.crypto;

import java.util.Date;

public class CryptoUtils {
	public static String currentTimestamp() {
		return "" + new Date().getTime();
	}

	public static String decrypt(String code) throws Exception {
		return SymmetricCipher.decrypt(code);
	}

	public static String digest(String message) {
		return new HmacSigner().signString(message);
	}

}

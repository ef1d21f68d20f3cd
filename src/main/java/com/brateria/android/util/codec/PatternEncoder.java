/*
 * Hashes a pattern string with SHA-1 over its UTF-8 bytes and returns the 20-byte digest as 40
 * lowercase hex characters, so equal strings always give equal results.
 */
package com.brateria.android.util.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 手势密码编码：保存与比对前对手势字符串做单向摘要（SHA-1，小写十六进制），
 * 同一手势总得到同一结果，本地不保存明文手势。
 */
public final class PatternEncoder {

	private PatternEncoder() {
	}

	public static String encode(String pattern) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] hash = digest.digest(pattern.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				// High nibble first, masked so negative bytes give 0..15, e.g. byte 0xA5 gives
				// "a5".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16));
				hex.append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

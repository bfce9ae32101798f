/*
 * Keeps score-related values in SharedPreferences, each in its own preferences file. Encoded
 * values are DES-encrypted, turned into uppercase hex and given a four-character random tail.
 * Readers cut that tail off by keeping only the first 16 hex characters, one 8-byte DES block,
 * then decrypt and parse. This works only while the encrypted value fits in a single block. Random
 * mode and the diszigen flag are stored as plain strings.
 */
package com.ralbenia.wubi.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class ScoreStore {

	/**
	 * Keeps the first 16 characters of "enscore", decrypts them and parses an int. A missing or
	 * shorter value makes substring throw. A failed decrypt yields null, which makes parseInt
	 * throw.
	 */
	public static int getScore(Context context) {
		SharedPreferences sp = context.getSharedPreferences("encode_score", Context.MODE_PRIVATE);
		String sc = sp.getString("enscore", "");
		return Integer.parseInt(ScoreStore.decrypt(sc.substring(0,
				16)));
	}

	public static void saveShowAd(Context context, String par) {
		SharedPreferences sp = context.getSharedPreferences("encode_showad", Context.MODE_PRIVATE);
		// Encrypted hex plus a random four-character tail. The commit is synchronous, so the value
		// is on disk when this returns.
		par = appendRandomSuffix(ScoreStore.encrypt(par));
		sp.edit().putString("showad", par).commit();

	}

	public static void savePermit(Context context, String par) {
		SharedPreferences sp = context.getSharedPreferences("encode_permit", Context.MODE_PRIVATE);
		par = appendRandomSuffix(ScoreStore.encrypt(par));
		// Stored under key "showad", but inside the "encode_permit" file, so it does not touch the
		// ad setting.
		sp.edit().putString("showad", par).commit();

	}

	public static boolean hasTimes(Context context) {

		// True only when at least one use remains. It shares getStimes' exceptions for a missing
		// or undecodable value.
		return getStimes(context) > 0;
	}

	public static int getStimes(Context context) {
		SharedPreferences sp = context.getSharedPreferences("encode_stimes", Context.MODE_PRIVATE);
		String sc = sp.getString("stimes", "");
		// Same decoding as getScore, applied to the "stimes" entry.
		return Integer.parseInt(ScoreStore.decrypt(sc.substring(0,
				16)));
	}

	/** 剩余次数大于0时扣除一次并保存，否则返回false */
	public static boolean consumeTime(Context context) {
		// Read, decrement, re-encrypt and write back. For example, a stored 3 becomes an encrypted
		// "2" with a new tail, and the method returns true. At 0 nothing is written and the method
		// returns false.
		int times = getStimes(context);
		if (times > 0) {
			SharedPreferences sp = context.getSharedPreferences("encode_stimes", Context.MODE_PRIVATE);
			sp.edit().putString("stimes", appendRandomSuffix(encrypt(String.valueOf(times - 1)))).commit();
			return true;
		}
		return false;
	}

	public static int getScoreLimit() {
		return Integer.parseInt(ScoreStore.decrypt(""
				.substring(0, 16)));
	}

	public static int getPointLimit() {
		return Integer.parseInt(ScoreStore.decrypt(""
				.substring(0, 16)));
	}

	public static String getDefaultKey() {
		return ScoreStore.decrypt(""
				.substring(0, 16));

	}

	public static String getDefaultScore() {
		return ScoreStore.decrypt("".substring(0,
				16));

	}

	public static void setRandomMode(Context context, int value) {
		SharedPreferences sp = context.getSharedPreferences("etype", Context.MODE_PRIVATE);
		// Written as a plain decimal string, not encrypted, so getRandomMode can parse it
		// directly.
		sp.edit().putString("israndom", value + "").commit();
	}
	
	public static void setDiszigen(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("diszigen", Context.MODE_PRIVATE);
		// The string is stored as given, without encryption or a tail.
		sp.edit().putString("diszigen", value).commit();
	}

	public static int getRandomMode(Context context) {
		SharedPreferences sp = context.getSharedPreferences("etype", Context.MODE_PRIVATE);
		// Falls back to "0" when nothing has been saved yet.
		return Integer.parseInt(sp.getString("israndom", "0"));
	}

	/**
	 * Masks each byte to 0..255 and left-pads single digits with 0. For example, byte 10 gives
	 * "0A" and byte -1 gives "FF". Output is always two characters per input byte.
	 */
	private static String bytesToHex(byte[] b) {
		String hs = "";
		for (int i = 0; i < b.length; i++) {
			String stmp = Integer.toHexString(b[i] & 255);
			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;
			} else {
				hs = hs + stmp;
			}
		}
		return hs.toUpperCase();
	}

	public static final String encrypt(String data) {
		String hex = null;
		try {
			// Uses the platform default charset, which must match the charset decrypt uses to
			// rebuild the string.
			byte[] by = data.getBytes();
			byte[] key = "".getBytes();
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key);
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = kf.generateSecret(dks);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密钥初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			// Any exception in the key setup or encryption is swallowed, and the method then
			// returns null.
			byte[] bt = cipher.doFinal(by);
			hex = bytesToHex(bt);
		} catch (Exception e) {
		}
		return hex;
	}

	public static boolean isValidScore(int score) {
		// Inclusive bounds: 0 and 10000 pass, while -1 and 10001 fail.
		return score >= 0 && score <= 10000;
	}

	public static String appendRandomSuffix(String data) {
		StringBuffer tmp = new StringBuffer(data);
		// The tail is noise only. Readers discard it by keeping the first 16 characters, so it
		// must not be counted as ciphertext.
		tmp.append(randomSuffix().toUpperCase());
		return tmp.toString();
	}

	/**
	 * Builds four characters. Each is, with equal odds, a letter from A–Z or a–z (base 65 or 97
	 * plus 0..25) or a digit 0–9. appendRandomSuffix then uppercases the letters.
	 */
	private static String randomSuffix() {
		String totalram = "";
		Random rand = new Random();
		for (int i = 0; i < 4; ++i) {
			String check = rand.nextInt(2) % 2 == 0 ? "char" : "num";
			if ("char".equalsIgnoreCase(check)) {
				int choice = rand.nextInt(2) % 2 == 0 ? 65 : 97;
				totalram += (char) (choice + rand.nextInt(26));
			} else if ("num".equalsIgnoreCase(check)) {
				totalram += String.valueOf(rand.nextInt(10));
			}
		}

		return totalram;
	}

	/**
	 * Reads ASCII hex two characters at a time. For example, "0A" gives 10, and "FF" parses to
	 * 255, which the byte cast turns into -1. An odd length throws, and decrypt catches that and
	 * returns null.
	 */
	private static byte[] hexToBytes(byte[] src) {
		if (src.length % 2 != 0) {
			throw new IllegalArgumentException("长度不是偶数");
		}
		byte[] tgt = new byte[src.length / 2];
		for (int i = 0; i < src.length; i += 2) {
			String data = new String(src, i, 2);
			tgt[i / 2] = (byte) Integer.parseInt(data, 16);
		}
		return tgt;
	}

	/**
	 * Reverses encrypt: hex to bytes, DES decrypt, then a default-charset string. The caller must
	 * strip the random tail first, or the hex parse fails. Any exception returns null.
	 */
	public static final String decrypt(String data) {
		String ret = null;
		try {
			byte[] by = data.getBytes();
			by = hexToBytes(by);
			byte[] key = "".getBytes();
			SecureRandom sr = new SecureRandom();
			DESKeySpec dks = new DESKeySpec(key);
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = kf.generateSecret(dks);
			// Cipher对象实际完成解密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密钥初始化Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
			byte[] bt = cipher.doFinal(by);
			ret = new String(bt);
		} catch (Exception e) {
		}

		return ret;
	}

}

package com.dornerel.client.android.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored credentials. The key comes from a per-value seed (the seed strings that
 * LoginPreferences keeps) and, in the current scheme, a random salt stored beside the values:
 * PBKDF2 with HMAC-SHA1 derives an AES-256 key, and each value is encrypted with AES/CBC under a
 * fresh random IV. The result is Base64 of IV followed by cipher text. The old scheme, used for
 * values written before a salt existed, derives the key from the seed alone with SHA-256.
 */
public class DataEncryptionUtil {

    private static final String TAG = "DataEncryptionUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 256;
    private static final int SALT_BYTES = 16;
    private static final int IV_BYTES = 16;

    private DataEncryptionUtil() {
    }

    /**
     * A new random salt for encrypt and decrypt.
     */
    public static byte[] generateSalt() {
        byte[] salt = new byte[SALT_BYTES];
        new SecureRandom().nextBytes(salt);
        return salt;
    }

    /**
     * Encrypts the value with the key derived from seed and salt. A null salt uses the old
     * scheme. An empty value gives "", and a failure gives null.
     */
    public static String encrypt(String seed, String value, byte[] salt) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return seal(salt == null ? oldKey(seed) : key(seed, salt), value);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "encrypt failed: " + e);
            }
            return null;
        }
    }

    /**
     * Reverses encrypt. A null salt means the value was written by the old scheme. An empty value
     * gives "", and a value that does not decrypt with this key gives null.
     */
    public static String decrypt(String seed, String value, byte[] salt) {
        if (salt == null) {
            return decryptOld(seed, value);
        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return open(key(seed, salt), value);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "decrypt failed: " + e);
            }
            return null;
        }
    }

    /**
     * Decrypts a value written before salts were used, with the key derived from the seed alone.
     */
    public static String decryptOld(String seed, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return open(oldKey(seed), value);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "decryptOld failed: " + e);
            }
            return null;
        }
    }

    /**
     * Tidies a string value taken from JSON: trims it, drops surrounding double quotes and undoes
     * the \" and \/ escapes. Null and the text "null" give "".
     */
    public static String cleanJSONData(String data) {
        if (data == null) {
            return "";
        }
        String clean = data.trim();
        if (clean.length() >= 2 && clean.startsWith("\"") && clean.endsWith("\"")) {
            clean = clean.substring(1, clean.length() - 1).trim();
        }
        clean = clean.replace("\\\"", "\"").replace("\\/", "/");
        if (clean.equalsIgnoreCase("null")) {
            return "";
        }
        return clean;
    }

    private static SecretKeySpec key(String seed, byte[] salt) throws Exception {
        char[] password = (seed == null ? "" : seed).toCharArray();
        KeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, KEY_BITS);
        byte[] keyBytes = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
        return new SecretKeySpec(keyBytes, "AES");
    }

    private static SecretKeySpec oldKey(String seed) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256")
                .digest((seed == null ? "" : seed).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(keyBytes, "AES");
    }

    private static String seal(SecretKeySpec key, String value) throws Exception {
        byte[] iv = new byte[IV_BYTES];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static String open(SecretKeySpec key, String value) throws Exception {
        byte[] all = Base64.decode(value, Base64.NO_WRAP);
        if (all.length <= IV_BYTES) {
            throw new IllegalArgumentException("value too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, IV_BYTES));
        byte[] plain = cipher.doFinal(all, IV_BYTES, all.length - IV_BYTES);
        return new String(plain, StandardCharsets.UTF_8);
    }
}

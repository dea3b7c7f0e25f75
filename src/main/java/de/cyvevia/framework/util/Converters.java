/*
 * Static string helpers. One draws random letters and digits from a shared SecureRandom; the other
 * hashes text with SHA-1 and writes the digest as hex.
 */
package de.cyvevia.framework.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * String helpers for the vote signature.
 */
public final class Converters {

    /**
     * 62 characters; each output position picks one of them with equal chance, by index.
     */
    private static final String RANDOM_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Converters() {
    }

    /**
     * Letters and digits, for example "a8Fk2LmQ0z" for length 10.
     */
    public static String randomString(int length) {
        // A negative length makes the StringBuilder constructor throw, and zero gives an empty
        // string.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARACTERS.charAt(RANDOM.nextInt(RANDOM_CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * SHA-1 of the UTF-8 bytes as 40 lower-case hex digits.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // %02x pads each byte to two digits and prints negative bytes as unsigned, for example
            // -1 becomes ff, so the 20 digest bytes give 40 characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}

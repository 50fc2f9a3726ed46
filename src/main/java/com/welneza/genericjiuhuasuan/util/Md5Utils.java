/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.welneza.genericjiuhuasuan.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuffer hex = new StringBuffer();
        for (byte aHash : hash) {
            // Pads bytes below 0x10 so each byte gives two digits: 0x0a becomes "0a".
            if ((aHash & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(aHash & 0xFF));
        }
        return hex.toString();
    }
}

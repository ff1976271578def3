/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding under the fixed KEY, taking key and
 * plaintext bytes as UTF-8; malformed input throws.
 */
package com.belvoza.tomorrowmovies.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CodeUtil {

    public static final String KEY = "TomorrowMovies16";

    public static String decryptAES(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}

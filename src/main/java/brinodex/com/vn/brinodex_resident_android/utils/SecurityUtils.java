/*
 * Turns strings into lowercase hex digests (SHA-256 or MD5) or Base64 text. hashSHA256 encodes the
 * input as UTF-8 and passes its exceptions to the caller. hashMD5 uses the platform default
 * charset and returns "" if MD5 is unavailable.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {
    public static String hashSHA256(String originalString) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(originalString.getBytes("UTF-8"));
        byte[] digestBytes = digest.digest();
        // The positive signum makes BigInteger read the digest as unsigned, and %064x pads leading
        // zeros so the result is always 64 hex characters.
        return String.format("%064x", new BigInteger(1, digestBytes));
    }
    public static String hashMD5(String originalString) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(originalString.getBytes());
            byte[] digestBytes = m.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Masking maps a negative byte to 0-255, e.g. -1 becomes "ff"; the loop pads
                // single digits, so 0x05 becomes "05".
                String hex = Integer.toHexString(0xFF & b);
                while (hex.length() < 2){
                    hex = "0" + hex;
                }
                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encodes rather than hashes: the output decodes back to the UTF-8 bytes of source. A null or
     * empty source returns "".
     */
    public static String hashBase64(String source) {
        if(TextUtils.isEmpty(source)) return "";
        String result="";
        try {
            result = Base64.encodeToString(source.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}

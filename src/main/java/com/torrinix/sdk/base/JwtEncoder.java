package com.torrinix.sdk.base;

import android.util.Base64;

public class JwtEncoder {

    public static String getBased64String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Encodes the data into a base64url string.
     * @param data the data to encode
     * @return the encoded string
     */
    public static String encode(byte[] data) {
        // The data goes to standard Base64 and back to the same bytes, then is encoded again in
        // URL-safe form.
        byte[] bytes = Base64.decode(getBased64String(data), Base64.DEFAULT);
        // No padding, no line breaks, and '-' and '_' in place of '+' and '/'; e.g. 2 bytes give 3
        // characters instead of 3 plus "=".
        return new String(Base64.encode(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
    }
}

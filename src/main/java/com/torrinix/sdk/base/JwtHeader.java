package com.torrinix.sdk.base;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class JwtHeader {
    private final Gson gson;
    private final String keyId;
    private final String algo;

    /**
     * keyId and algo go into the "kid" and "alg" fields verbatim.
     */
    public JwtHeader(String keyId, String algo) {
        this.gson = new Gson();
        this.keyId = keyId;
        this.algo = algo;
    }

    /**
     * Returns this header as a base64 encoded json string.
     *
     * @return JWT header as a base64 encoded json string
     */
    public String encode() {
        // HashMap fixes no field order, so the exact header string may vary; Jwt.sign signs
        // whatever string this returns.
        Map<String, Object> map = new HashMap<>();
        map.put("kid", this.keyId);
        map.put("alg", this.algo);
        map.put("typ", "JWT");
        return JwtEncoder.encode(gson.toJson(map).getBytes(StandardCharsets.UTF_8));
    }
}

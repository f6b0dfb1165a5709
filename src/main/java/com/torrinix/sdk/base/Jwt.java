package com.torrinix.sdk.base;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Builds a compact JWS from three base64url parts (header, JSON payload and signature) joined with
 * dots.
 */
public class Jwt {
    private final Gson gson;
    private final JwtHeader header;
    private final Map<String, Object> payload;

    /**
     * Constructs a new Jwt.
     *
     * @param header  JwtHeader object containing kid and alg
     * @param payload Map of payload data
     */
    public Jwt(JwtHeader header, Map<String, Object> payload) {
        gson = new Gson();
        this.header = header;
        this.payload = payload;
    }

    /**
     * Creates a Jws from header and payload and returns the serialized string.
     *
     * @param signer JwtSigner used to sign payload and produce signature
     * @return Serialized Jws in the form of header.payload.signature
     * @throws JwsSigningException Signing of the payload failed
     */
    public String sign(JwtSigner signer) throws JwsSigningException {
        String encodedHeader = header.encode();
        // Gson serialises the payload to UTF-8 JSON before encoding, so the map values must be
        // serialisable by Gson.
        String encodedPayload = JwtEncoder.encode(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        String signPayload = encodedHeader + "." + encodedPayload;
        byte[] signature;
        try {
            // The signer receives exactly the bytes of "header.payload", which is the input a
            // verifier rebuilds from the token.
            signature = signer.sign(signPayload.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any exception from the signer, checked or unchecked, is wrapped so callers handle a
            // single type.
            throw new JwsSigningException("Failed to sign JWT payload", e);
        }
        String encodedSignature = JwtEncoder.encode(signature);
        return String.format("%s.%s.%s", encodedHeader, encodedPayload, encodedSignature);
    }
}

package com.torrinix.sdk.base;

/**
 * Implementations may throw any exception; Jwt.sign wraps it in JwsSigningException.
 */
public interface JwtSigner {
    /**
     * Generate signature using the base64url encoded header.payload
     *
     * @param data Payload data
     * @return Signature of the payload
     */
    byte[] sign(byte[] data) throws Exception;
}

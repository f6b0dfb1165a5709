/*
 * Serializable value that holds a public key, its key id, a signature and the algorithm name as
 * strings, with read-only accessors.
 */
package com.torrinix.sdk.deviceauth;

import java.io.Serializable;

public class PublicKeyContainer implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * JWS name for ECDSA with P-256 and SHA-256, the signature form that KeyManager.signPayload
     * produces.
     */
    static final String SIGNING_ALGO_NAME = "ES256";

    private String algorithm;
    private String keyId;
    private String publicKey;
    private String signature;

    /**
     * Arguments come in a different order from the fields: publicKey, keyId, signature, then
     * algorithm.
     */
    public PublicKeyContainer(String publicKey, String keyId, String signature, String algorithm) {
        this.publicKey = publicKey;
        this.keyId = keyId;
        this.signature = signature;
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getSignature() {
        return signature;
    }
}

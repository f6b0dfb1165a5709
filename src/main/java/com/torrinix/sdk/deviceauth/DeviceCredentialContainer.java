package com.torrinix.sdk.deviceauth;

/**
 * Result of getDeviceCredential: the stored IDs plus the Base64 signature over "deviceId:nonce".
 */
public class DeviceCredentialContainer {
    private String deviceId;
    private String keyId;
    private String signature;

    /**
     * Constructs a type of DeviceCredentialContainer.
     *
     * @param deviceId Prove device ID
     * @param keyId    Key ID
     * @param signature Signature of device ID and nonce
     */
    public DeviceCredentialContainer(String deviceId, String keyId, String signature) {
        this.deviceId = deviceId;
        this.keyId = keyId;
        this.signature = signature;
    }

    /**
     * Get the signature.
     *
     * @return signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * Get the key ID.
     *
     * @return key ID
     */
    public String getKeyId() {
        return keyId;
    }

    /**
     * Get the Prove device ID.
     *
     * @return device ID
     */
    public String getDeviceId() {
        return deviceId;
    }
}

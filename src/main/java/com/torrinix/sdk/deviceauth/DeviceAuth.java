/*
 * Manages a device's signing key and registration through KeyManager and encrypted
 * DevicePreferences. Registration runs in order: generateKeyPair creates a keystore key, signs the
 * server challenge and only then stores its keyId; setDeviceId then records the device ID under
 * that keyId and fails if no keyId exists yet. Later calls look up the stored keyId to load the
 * private key and sign data, and resetDeviceSettings deletes both the keystore entry and the
 * stored IDs.
 */
package com.torrinix.sdk.deviceauth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.UUID;

public class DeviceAuth {

    private final DevicePreferences preferences;
    private final Logger logger;

    /*
     * Constructs an instance of the DeviceAuth class.
     *
     * @param context Context of the application
     */
    public DeviceAuth(Context context, String appNameSpace) {
        preferences = new DevicePreferences(context, appNameSpace);
        logger = LoggerFactory.getLogger("DeviceAuth");
    }

    /**
     * Check if device is registered.
     *
     * @return true if it's, otherwise, false
     */
    public boolean isDeviceRegistered() throws DeviceAuthException {
        // Registration needs both stored values: a keyId alone, from a key pair without a device
        // ID, still reports false.
        String keyId = preferences.getKeyId();
        if (TextUtils.isEmpty(keyId)) {
            return false;
        }
        String deviceId = preferences.getDeviceId(keyId);
        return !TextUtils.isEmpty(deviceId);
    }

    /**
     * Generates key pairs, set them in the preferences, sign the challenge, and return the public key.
     *
     * @param challenge Challenge to sign
     * @return Instance of PublicKeyContainer object containing the specified properties.
     */
    public PublicKeyContainer generateKeyPair(String challenge) throws DeviceAuthException {
        // A fresh random lower-case UUID names the keystore entry, so each call creates a separate
        // key pair.
        String keyId = UUID.randomUUID().toString().toLowerCase(); // V4 UUID as keyId
        KeyStore.PrivateKeyEntry keyPair;
        try {
            keyPair = KeyManager.generateKeyPair(keyId);
        } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                 CertificateException | UnrecoverableEntryException | KeyStoreException | IOException e) {
            throw new KeyPairException("Error generating new key pairs", e);
        }

        byte[] signature;
        try {
            // The challenge is signed as bytes in the platform default charset.
            signature = KeyManager.signData(challenge.getBytes(), keyPair.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // drop the freshly generated key pair since the challenge could not be signed
            try {
                // Removing the new entry keeps an unusable key from lingering; a removal failure
                // is only logged, so the signing error below is what reaches the caller.
                KeyManager.removeKeyPair(keyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException |
                     UnrecoverableEntryException e2) {
                logger.w("Error removing key pair", e);
            }
            throw new ChallengeSigningException("Error signing challenge", e);
        }
        String base64Signature = KeyManager.getBased64String(signature);
        String publicKey = KeyManager.getPublicKeyinPemFormat(keyPair);
        PublicKeyContainer publicKeyContainer = new PublicKeyContainer(publicKey, keyId, base64Signature,
                "ES256");
        // The keyId is saved last, so a failure in any earlier step leaves the previously stored
        // keyId in place.
        preferences.putKeyId(keyId);
        return publicKeyContainer;
    }

    /**
     * Same signing step as in generateKeyPair but without key cleanup, returning the signature as
     * a Base64 string.
     */
    String signChallenge(String challenge, KeyStore.PrivateKeyEntry keyPair) throws ChallengeSigningException {
        byte[] signature;
        try {
            signature = KeyManager.signData(challenge.getBytes(), keyPair.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing challenge", e);
        }
        return KeyManager.getBased64String(signature);
    }

    /**
     * Set the device ID.
     *
     * @param deviceId The Prove device ID
     */
    public void setDeviceId(String deviceId) throws DeviceAuthException {
        String keyId = preferences.getKeyId();
        if (TextUtils.isEmpty(keyId)) {
            throw new DeviceAuthException("Key ID hasn't been registered before setDeviceID is called");
        }
        // An existing device ID for this keyId is overwritten after a warning.
        if (!TextUtils.isEmpty(preferences.getDeviceId(keyId))) {
            logger.w("Device ID hasn't been registered");
        }
        preferences.putDeviceId(keyId, deviceId);
    }

    private KeyStore.PrivateKeyEntry getPrivateKeyEntry(String keyId) throws
            KeyPairException {
        try {
            // A null entry means the keystore holds no key under this keyId; that KeyPairException
            // is caught by the multi-catch below and rethrown wrapped in another.
            KeyStore.PrivateKeyEntry privateKeyEntry = KeyManager.getKeyPairFromKeystore(keyId);
            if (privateKeyEntry == null) {
                throw new KeyPairException("No key pairs found for the current keyId");
            }
            return privateKeyEntry;
        } catch (NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException | IOException | KeyPairException e) {
            throw new KeyPairException("Error retrieving the key pairs", e);
        }
    }

    private String getDeviceId(String keyId) throws DeviceAuthException {
        if (TextUtils.isEmpty(keyId)) {
            throw new DeviceAuthException("Key ID hasn't been registered before getDeviceCredential() is called");
        }
        // Returns an empty string when no device ID was stored for the keyId.
        return preferences.getDeviceId(keyId);
    }

    /**
     * Signs the nonce and obtains the corresponding device and key IDs.
     *
     * @param nonce claim object json
     * @return device credential container
     */
    public DeviceCredentialContainer getDeviceCredential(String nonce, int customerRef) throws
            DeviceAuthException {
        String keyId = preferences.getKeyId();
        // An empty stored keyId fails here before the keystore is touched.
        String deviceId = getDeviceId(keyId);
        KeyStore.PrivateKeyEntry keyPair = getPrivateKeyEntry(keyId);

        // construct the signature of deviceid and nonce
        String data = deviceId + ":" + nonce;
        byte[] signature;
        try {
            // The signed string joins device ID and nonce with a colon, e.g. device "d1" and nonce
            // "n9" give "d1:n9"; with no stored device ID it becomes ":n9".
            signature = KeyManager.signData(data.getBytes(), keyPair.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String base64Signature = KeyManager.getBased64String(signature);
        return new DeviceCredentialContainer(deviceId, keyId, base64Signature);
    }

    /**
     * Clears any key pairs and deviceId stored in the class variables.
     */
    public void resetDeviceSettings() throws DeviceAuthException {
        String keyId = preferences.getKeyId();
        // With no stored keyId there is no keystore entry to remove, but the preference entries
        // are still cleared.
        if (!TextUtils.isEmpty(keyId)) {
            try {
                KeyManager.removeKeyPair(keyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException |
                     UnrecoverableEntryException e) {
                throw new KeyPairException("Error reading public key", e);
            }
        }
        // Runs after the keystore removal, because resetCurrentKeys needs the still-stored keyId
        // to locate the device ID entry.
        preferences.resetCurrentKeys();
    }

    public byte[] signPayload(byte[] payload) throws DeviceAuthException {
        // Signs with the key named by the stored keyId; a missing keystore entry raises
        // KeyPairException.
        KeyStore.PrivateKeyEntry keyPair = getPrivateKeyEntry(preferences.getKeyId());

        String keyString = KeyManager.getPublicKeyinPemFormat(keyPair);
        Log.d("DeviceAuth", String.format("public key: %s ", keyString));

        return KeyManager.signPayload(keyPair, payload);
    }

    /**
     * Retrieves the Key ID.
     *
     * @throws DeviceAuthException General Device Auth Exception
     */
    public String getKid() throws DeviceAuthException {
        // Returns an empty string when no key has been generated or after a reset.
        return preferences.getKeyId();
    }
}

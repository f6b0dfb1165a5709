/*
 * Encrypts and decrypts byte arrays with an AES-GCM key that lives in the Android keystore under
 * one fixed alias, creating the key the first time it is needed. Both encrypt and decrypt get the
 * key through getSecretKey, which loads the keystore once into the keyStore field, looks up the
 * alias and calls generateSecretKey when no usable key is found. The output of encrypt is the Java
 * serialization of an EncryptedData holding cipher text and IV, so decrypt reads only bytes in
 * that form. Checked failures are wrapped in EncryptDecryptException.
 */
package com.torrinix.sdk.deviceauth;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

final class EncryptDecrypt {
    private final Logger logger = LoggerFactory.getLogger("EncryptDecrypt");

    public static final String SECRET_KEY_ALIAS = "DeviceAuthSecurePreferences";
    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";

    private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    private static final String ENCRYPT_PROVIDER = "AndroidOpenSSL";
    /**
     * Tag length in bits that decrypt passes in its GCMParameterSpec.
     */
    private static final int GCM_TAG_LENGTH = 128;
    /**
     * Null until the first key lookup, then reused by later calls on this instance.
     */
    private KeyStore keyStore;

    EncryptDecrypt() {
    }

    private void loadGetKeyStoreIfNecessary() throws EncryptDecryptException {
        if (keyStore != null) return;

        try {
            keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            // AndroidKeyStore takes no stream or password, so load(null) just opens it.
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException exc) {
            throw new EncryptDecryptException("Failed to initialize and load key store", exc);
        }
    }

    /*
        As part of the encryption process we get a secret key, initialize the default AES/GCM/NoPadding cipher to
        encrypt the message using that secret key and return a serialized EncryptedData instance with the cipher text and IV
     */
    byte[] encrypt(byte[] clearText) throws EncryptDecryptException {
        try {
            SecretKey secretKey = getSecretKey();
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // No IV is passed: the key requires randomized encryption, so the cipher picks a fresh
            // random IV for each call, and getIV reads it back.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // doFinal returns the cipher text with the GCM tag appended; the IV is kept beside it
            // because decrypt must use the same one.
            EncryptedData encrypted = new EncryptedData(cipher.doFinal(clearText), cipher.getIV());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Serializes the whole EncryptedData, so decrypt depends on this class and its
            // serialVersionUID staying compatible.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(encrypted);
            oos.close();
            return baos.toByteArray();
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException |
                IllegalBlockSizeException | IOException exc) {
            throw new EncryptDecryptException("Failed to encrypt the data", exc);
        }
    }

    byte[] decrypt(byte[] encryptedBytes) throws EncryptDecryptException {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(encryptedBytes);
            ObjectInputStream is = new ObjectInputStream(in);
            EncryptedData storedData = (EncryptedData) is.readObject();

            // The key is only ever stored in the alias and never leaves the keystore
            SecretKey key = getSecretKey();

            // Create an AES/GCM/NoPadding cipher instance using the IV from the encrypted data
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH, storedData.iv));

            // doFinal checks the tag, so a wrong key, a wrong IV or changed cipher text raises
            // AEADBadTagException, a BadPaddingException, and the caller gets
            // EncryptDecryptException instead of altered plain text.
            return cipher.doFinal(storedData.cipherText);

        } catch (InvalidKeyException | InvalidAlgorithmParameterException | NoSuchAlgorithmException
                | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | IOException |
                ClassNotFoundException exc) {
            throw new EncryptDecryptException("Failed to decrypt the data", exc);
        }
    }


    private SecretKey getSecretKey() throws EncryptDecryptException {
        SecretKey key = loadSecretKey();
        // A missing key, or one deleted as unrecoverable, is replaced by a new key; data encrypted
        // under the earlier key then no longer decrypts.
        return key == null ? generateSecretKey() : key;
    }

    private SecretKey loadSecretKey() throws EncryptDecryptException {
        loadGetKeyStoreIfNecessary();
        SecretKey secretKey = null;

        try {
            try {
                // No protection parameter is passed for the entry
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(SECRET_KEY_ALIAS, null);
                if (secretKeyEntry != null) {
                    secretKey = secretKeyEntry.getSecretKey();
                }
            } catch (UnrecoverableEntryException e) {
                logger.e("Failed to access keystore entry", e);
                // The unreadable entry is removed and null is returned, which makes getSecretKey
                // generate a replacement.
                keyStore.deleteEntry(SECRET_KEY_ALIAS);
            }
        } catch (KeyStoreException | NoSuchAlgorithmException exc) {
            throw new EncryptDecryptException("Failed to load key from the key store", exc);
        }

        return secretKey;
    }

    private SecretKey generateSecretKey() throws EncryptDecryptException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER);
            // The key is limited to encrypt and decrypt with GCM and no padding, matching
            // CIPHER_TRANSFORMATION; randomized encryption stops callers from supplying their own
            // IV when encrypting.
            keyGenerator.init(new KeyGenParameterSpec.Builder(SECRET_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            // The key is stored under the alias as it is generated, which is how loadSecretKey
            // finds it on later calls.
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException exc) {
            throw new EncryptDecryptException("Failed to generate new key", exc);
        }
    }

    private KeyStore.PrivateKeyEntry getPrivateKeyEntry() throws EncryptDecryptException {
        try {
            // Looks for an EC key pair under the same alias through KeyManager and generates one
            // when the lookup returns null.
            KeyStore.PrivateKeyEntry keyPair = KeyManager.getKeyPairFromKeystore(SECRET_KEY_ALIAS);
            if (keyPair == null)
                keyPair = KeyManager.generateKeyPair(SECRET_KEY_ALIAS);

            return keyPair;
        } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException |
                UnrecoverableEntryException | NoSuchProviderException | InvalidAlgorithmParameterException exc) {
            throw new EncryptDecryptException("Failed to get key pair", exc);
        }
    }

    // Omitting key because key is stored only with given alias in keystore and never encrypted
    static class EncryptedData implements Serializable {
        /**
         * Stored bytes deserialize only while this value matches the one used when they were
         * written.
         */
        private static final long serialVersionUID = 7118895997875967482L;

        byte[] cipherText;
        byte[] iv;

        EncryptedData(byte[] cipherText, byte[] iv) {
            this.cipherText = cipherText;
            this.iv = iv;
        }
    }
}

/*
 * Creates, looks up, removes and uses EC signing key pairs held in the Android keystore by alias.
 * generateKeyPair stores a new pair and reads it back through getKeyPairFromKeystore, which
 * returns null for a missing alias or for an entry that is not a private key entry. signData gives
 * DER-encoded SHA-256 ECDSA signatures, and signPayload converts them to the fixed-length R
 * followed by S form of JWS ES256. The public key can be exported as a single-line PEM string.
 */
package com.torrinix.sdk.deviceauth;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

class KeyManager {
    private static final Logger logger = LoggerFactory.getLogger("KeyManager");
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String SIGNATURE_ALGO = "SHA256withECDSA";

    // The length of an ES256 signature in JWS format (R and S, 32 bytes each)
    private static final int ES256_JWS_SIGNATURE_LENGTH = 64;

    static KeyStore.PrivateKeyEntry generateKeyPair(String keystoreAlias)
        throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, KeyStoreException, IOException {

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC, ANDROID_KEY_STORE);
        // The key may only sign and verify with SHA-256 digests; no key size is set, so the
        // provider default applies.
        KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(keystoreAlias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .build();

        kpg.initialize(parameterSpec);
        kpg.generateKeyPair();

        // The generated pair is already stored under the alias, so it is read back as an entry
        // that also carries the certificate holding the public key.
        return getKeyPairFromKeystore(keystoreAlias);
    }

    static void removeKeyPair(String keystoreAlias) throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableEntryException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE);
        ks.load(null);

        KeyStore.Entry keyPair = ks.getEntry(keystoreAlias, null);

        // An unknown alias leaves the keystore unchanged.
        if (keyPair != null)
            ks.deleteEntry(keystoreAlias);
    }

    static byte[] signData(byte[] inputData, PrivateKey privateKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature s = Signature.getInstance(SIGNATURE_ALGO);
        s.initSign(privateKey);
        s.update(inputData);
        return s.sign();
    }

    static byte[] signData(byte[] inputData, KeyStore.PrivateKeyEntry keyPair) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        return signData(inputData, keyPair.getPrivateKey());
    }

    static boolean verifySignature(byte[] inputData, byte[] signatureBytes, PublicKey publicKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature s = Signature.getInstance(SIGNATURE_ALGO);
        s.initVerify(publicKey);
        s.update(inputData);
        // Expects the DER form that signData returns, not the 64-byte output of signPayload.
        return s.verify(signatureBytes);
    }

    static boolean verifySignature(byte[] inputData, byte[] signatureBytes, KeyStore.PrivateKeyEntry keyPair) throws SignatureException, NoSuchAlgorithmException, InvalidKeyException {
        return verifySignature(inputData, signatureBytes, keyPair.getCertificate().getPublicKey());
    }

    static KeyStore.PrivateKeyEntry getKeyPairFromKeystore(String keyStoreAlias) throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableEntryException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE);
        ks.load(null);

        KeyStore.Entry keyPair = ks.getEntry(keyStoreAlias, null);

        if (keyPair == null) {
            logger.w("Got null keystore entry with the input keyStoreAlias");
            return null;
        }

        // An alias that holds another kind of entry, such as a secret key, gives null here.
        if (!(keyPair instanceof KeyStore.PrivateKeyEntry)) {
            logger.w("Not an instance of a PrivateKeyEntry");
            return null;
        }

        return (KeyStore.PrivateKeyEntry) keyPair;
    }

    static String getPublicKeyinPemFormat(KeyStore.PrivateKeyEntry keyPair) {
        // getEncoded gives the X.509 SubjectPublicKeyInfo bytes that the PUBLIC KEY label denotes.
        return "-----BEGIN PUBLIC KEY-----\n" +
                getBased64String(keyPair.getCertificate().getPublicKey().getEncoded()) +
                "\n-----END PUBLIC KEY-----\n";
    }

    static String getBased64String(byte[] input) {
        // NO_WRAP puts the whole encoding on one line, so the PEM body is not split into
        // 64-character lines.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    static byte[] signPayload(KeyStore.PrivateKeyEntry keyPair, byte[] inputData) throws DeviceAuthException {

        try {
            byte[] signaturePayload = KeyManager.signData(inputData, keyPair.getPrivateKey());

            // Gives 64 bytes when R and S fit in 32 bytes each after leading zeros are dropped.
            return KeyManager.transcodeToJWSSignatureFormat(signaturePayload, ES256_JWS_SIGNATURE_LENGTH);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new DeviceAuthException("Error signing payload", e);
        }
    }

    private static byte[] transcodeToJWSSignatureFormat(byte[]  derSignature, int outputLength) throws DeviceAuthException
    {
        // DER Structure at this point to obtain 64 bytes from:
        // 0x30: SEQUENCE
        // X BYTES
        //  0x02  INTEGER
        //  X BYTES
        //  R Start -> R End
        //  0x02 INTEGER
        //  X BYTES
        //  S Start -> S End
        if (derSignature.length < 8 || derSignature[0] != 0x30)
            throw new DeviceAuthException("Invalid ECDSA signature format");

        // Index of R's INTEGER tag: 2 after a short-form length byte, or 3 after the 0x81 long
        // form.
        int offset;

        // Total length of DER signature
        if (derSignature[1] > 0)
        {
            // The byte is signed, so a value above zero is a short-form length from 1 to 127; 0x81
            // means the next byte holds a length from 128 to 255.
            offset = 2;
        } else if (derSignature[1] == (byte) 0x81)
        {
            offset = 3;
        } else
        {
            throw new DeviceAuthException("Invalid ECDSA signature format");
        }


        byte derSignatureRLength = derSignature[offset + 1];

        // Skip leading zero bytes of R
        int rLength = derSignatureRLength;
        // Example: R with length 33 and a leading 0x00 sign byte ends with rLength 32.
        while ((rLength > 0) && (derSignature[(offset + 2 + derSignatureRLength) - rLength] == 0)) {
            --rLength;
        }

        // S starts after R, which begins at offset + 2.
        int sOffset = (offset + 2) + derSignatureRLength;

        byte derSignatureSLength = derSignature[sOffset + 1];

        // Skip leading zero bytes of S
        int sLength = derSignatureSLength;
        while ((sLength > 0) && (derSignature[(sOffset + 2 + derSignatureSLength) - sLength] == 0)) {
            --sLength;
        }

        // Each half is at least outputLength / 2 bytes, 32 for ES256, and longer only if a
        // stripped value is still longer.
        int maxLength = Math.max(Math.max(rLength, sLength), (outputLength / 2));

        int totalLength = (int)derSignature[offset - 1] & 0xFF;
        // Example: 0x30 0x45 0x02 0x21 … 0x02 0x20 … gives offset 2 and total 69, which equals
        // both the 71 − 2 remaining bytes and 33 + 32 + 4 for two INTEGERs with their 2-byte
        // headers.
        if ((totalLength != derSignature.length - offset) || (totalLength != (int)derSignatureRLength + 2 + 2 + (int)derSignatureSLength) || (derSignature[offset] != 2) || (derSignature[sOffset] != 2)) {
            throw new DeviceAuthException("Invalid ECDSA signature format");
        } else {
            // A new array starts zero-filled, so values shorter than maxLength end up left-padded.
            byte[] scArray = new byte[(2 * maxLength)];

            // R's significant bytes end just before sOffset and go to the end of the first half;
            // with offset 2, R length 33 and rLength 32, sOffset is 37, so bytes 5 to 36 land at 0
            // to 31.
            System.arraycopy(derSignature, sOffset - rLength, scArray, maxLength - rLength, rLength);

            // S is right-aligned in the second half; with S length 32 its bytes are read from 39
            // and written at 32 to 63.
            System.arraycopy(derSignature, (sOffset + 2) + derSignatureSLength - sLength, scArray, scArray.length - sLength, sLength);

            return scArray;
        }
    }

}

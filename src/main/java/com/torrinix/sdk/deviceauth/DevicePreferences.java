/*
 * Stores the device-auth keyId and per-key device IDs in one private SharedPreferences file, each
 * value serialized, encrypted by EncryptDecrypt and Base64-encoded. Entry names hash the app name
 * space, and for device IDs also the keyId, with MD5, so several name spaces coexist in the file.
 * Reads go through getSecure, which returns false for missing entries and deletes entries that
 * fail decryption with a key mismatch or hold a corrupt stream, so callers then see the empty
 * default instead of an error.
 */
package com.torrinix.sdk.deviceauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;

/**
 * DevicePreferences wraps SharedPreferences with a dedicated name space for DeviceAuth and use
 * EncryptDecrypt to encrypt the stored values.
 */
class DevicePreferences {

    private static final String DEFAULT_FILE = "com.torrinix.sdk.deviceauth";

    /**
     * Filled with the hex MD5 of the app name space, giving "keys/<32 hex chars>/keyId".
     */
    static final String KEY_ID_PREFERENCE_KEY = "keys/%s/keyId";

    /**
     * Filled with the hex MD5 of the name space and of the keyId; an empty keyId hashes to "",
     * leaving an empty middle segment.
     */
    static final String DEVICE_ID_PREFERENCE_KEY = "keys/%s/%s/deviceID";

    private SharedPreferences sharedPreferences;
    private EncryptDecrypt encryptDecrypt;
    private String appNameSpace;
    private final Logger logger = LoggerFactory.getLogger("DevicePreferences");

    DevicePreferences(Context context, String appNameSpace) {
        // A name space is required because it names every entry this class writes, separating one
        // app's entries from another's in the shared file.
        if (TextUtils.isEmpty(appNameSpace)) {
            throw new IllegalArgumentException("invalid app name space");
        }
        this.appNameSpace = appNameSpace;

        sharedPreferences = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);

        encryptDecrypt = new EncryptDecrypt();
    }

    /**
     * Get key id.
     *
     * @return key id
     */
    String getKeyId() throws DeviceAuthException {
        return getStringSecure(String.format(KEY_ID_PREFERENCE_KEY, hexMd5(appNameSpace)), "");
    }

    /**
     * Set key id.
     *
     * @param keyId Key ID
     */
    void putKeyId(String keyId) throws DeviceAuthException {
        putStringSecure(String.format(KEY_ID_PREFERENCE_KEY, hexMd5(appNameSpace)), keyId);
    }

    /**
     * Get device id.
     *
     * @param keyId Key ID
     * @return device id
     */
    String getDeviceId(String keyId) throws DeviceAuthException {
        return getStringSecure(String.format(DEVICE_ID_PREFERENCE_KEY, hexMd5(appNameSpace),
                hexMd5(keyId)), "");
    }

    /**
     * Set device id.
     *
     * @param keyId    Key ID
     * @param deviceId Prove device ID
     */
    void putDeviceId(String keyId, String deviceId) throws DeviceAuthException {
        putStringSecure(String.format(DEVICE_ID_PREFERENCE_KEY, hexMd5(appNameSpace), hexMd5(keyId)),
                deviceId);
    }

    /**
     * Remove the current key pair (current keyId with deviceId) from the SharedPreferences.
     */
    public void resetCurrentKeys() throws DeviceAuthException {
        // The device ID entry is removed first because its name is derived from the keyId that the
        // second removal deletes.
        String currKeyId = getKeyId();
        String deviceKey = String.format(DEVICE_ID_PREFERENCE_KEY, hexMd5(appNameSpace), hexMd5(currKeyId));
        sharedPreferences.edit().remove(deviceKey).apply();

        String key = String.format(KEY_ID_PREFERENCE_KEY, hexMd5(appNameSpace));
        sharedPreferences.edit().remove(key).apply();
    }

    void resetAll() {
        // Clears every entry in the file, including those of other name spaces.
        sharedPreferences.edit().clear().apply();
    }

    String getStringSecure(String key, String defaultValue) throws DeviceAuthException {
        // A one-element array lets the lambda store the read value, since captured locals must be
        // effectively final; the value is used only when getSecure reports success.
        String[] valueWrapper = {defaultValue};
        boolean exists = getSecure(key, stream -> valueWrapper[0] = stream.readUTF());
        return exists ? valueWrapper[0] : defaultValue;
    }

    void putStringSecure(String key, String value) throws DeviceAuthException {
        // writeUTF prefixes the string with its length and uses modified UTF-8, matching readUTF
        // in getStringSecure.
        putSecure(key, stream -> stream.writeUTF(value));
    }

    private void putSecure(String key, SecureWriter writer) throws DeviceAuthException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            writer.write(objectOutputStream);
            objectOutputStream.close();

            byte[] plainBytes = byteArrayOutputStream.toByteArray();
            byte[] encodedBytes = encryptDecrypt.encrypt(plainBytes);
            // The plain serialized bytes are zeroed once the encrypted copy exists.
            Arrays.fill(plainBytes, (byte)0);
            byteArrayOutputStream.reset();

            // Base64.DEFAULT may add line breaks, which the matching DEFAULT decode in getSecure
            // accepts.
            String base64v = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            sharedPreferences.edit().putString(key, base64v).apply();
        } catch (IOException e) {
            throw new DeviceAuthException("Failed to put secured value", e);
        }
    }

    /**
     * Get a secured a value from shared preferences.
     * @param key SharedPreferences key
     * @param reader Value reader to decode value from a input stream
     * @return whether the secured value exists
     * @throws DeviceAuthException Failed to retrieve secured value
     */
    private boolean getSecure(String key, SecureReader reader) throws DeviceAuthException {
        String base64v = sharedPreferences.getString(key, null);
        // A missing entry is not an error: the caller's default applies.
        if (base64v == null) {
            return false;
        }

        byte[] bytes = null;
        try {
            bytes = Base64.decode(base64v, Base64.DEFAULT);
            bytes = encryptDecrypt.decrypt(bytes);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            reader.read(objectInputStream);
            objectInputStream.close();
            return true;
        } catch (EncryptDecryptException e) {
            // An authentication-tag failure whose root message contains "verification failed" is
            // taken as data encrypted under a different key; the entry is deleted so later reads
            // go straight to the default.
            if (e.getCause() instanceof AEADBadTagException
                    && e.getCause().getCause() != null
                    && e.getCause().getCause().getMessage() != null
                    && e.getCause().getCause().getMessage().contains("verification failed")) {
                // removed non-matching encrypted data
                String message = String.format("Failed to decrypt secured value %s due to "
                        + "non-matching encryption key. Using default value instead.", key);
                logger.w(message, e);
                sharedPreferences.edit().remove(key).apply();
                return false;
            }

            // Any other encryption failure propagates unchanged unless its cause is a
            // StreamCorruptedException.
            if (!(e.getCause() instanceof StreamCorruptedException)) {
                throw e;
            }

            // removed undecodable encrypted data
            String message = String.format("Failed to decrypt secured value %s due to unexpected "
                    + "data format. Using default value instead.", key);
            logger.w(message, e);
            sharedPreferences.edit().remove(key).apply();
            return false;

        } catch (StreamCorruptedException e) {
            // Raised by ObjectInputStream when the decrypted bytes lack a valid stream header;
            // handled like undecodable data by deleting the entry.
            String message = String.format("Failed to read secured value %s due to unexpected "
                    + "data format. Using default value instead.", key);

            logger.w(message, e);

            // removed unreadable stored data
            sharedPreferences.edit().remove(key).apply();
            return false;

        } catch (IOException e) {
            // Other read errors, such as running out of data in readUTF, keep the entry and
            // surface as DeviceAuthException.
            throw new DeviceAuthException("Failed to read secured value", e);
        } finally {
            if (bytes != null) {
                // Zeroes whichever buffer bytes last held: the decrypted plaintext, or the decoded
                // ciphertext if decryption failed.
                Arrays.fill(bytes, (byte)0);
            }
        }
    }

    private interface SecureReader {
        void read(ObjectInputStream inputStream) throws IOException;
    }

    private interface SecureWriter {
        void write(ObjectOutputStream objectOutputStream) throws IOException;
    }

    private static String hexMd5(String s) throws DeviceAuthException {
        // Null or empty input hashes to "" instead of failing.
        if (s == null || s.isEmpty()) {
            return "";
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new DeviceAuthException("Can't get MD5 algorithm", e);
        }
        return toHexString(md.digest(bytes));
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns negative bytes into 0..255, e.g. -1 becomes 255 and hex
            // "ff".
            int i = b & 0xff;
            String hex = Integer.toHexString(i);
            // Single digits get a leading zero, e.g. 10 gives "0a", so each byte yields two
            // characters and an MD5 digest 32.
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

}

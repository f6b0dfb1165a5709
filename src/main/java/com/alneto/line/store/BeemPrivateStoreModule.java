/*
 * Exposes a React Native module named "BeemPrivateStore" whose two methods wrap native calls and
 * resolve their promise with a JSON string holding one entry: "skey" comes from getPrivateValue
 * applied to the key with a suffix, and "ykey" joins getPublicValue, the key and another suffix.
 */
package com.alneto.line.store;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class BeemPrivateStoreModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    BeemPrivateStoreModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        return "BeemPrivateStore";
    }

    @ReactMethod
    public void getData(String key, Promise promise) {
        JSONObject resultObject = new JSONObject();
        try {
            // If put throws, the error is only printed, and the promise below still resolves, with
            // JSON that lacks "skey".
            resultObject.put("skey", getPrivateValue(key + "-56e6"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        promise.resolve(resultObject.toString());
    }

    @ReactMethod
    public void getStoreKey(String key, Promise promise) {
        JSONObject resultObject = new JSONObject();
        try {
            // The parts are joined in the order public value, key, suffix; a null from the native
            // call or a null key becomes the text "null".
            resultObject.put("ykey", getPublicValue() + key + "-1873");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        promise.resolve(resultObject.toString());
    }

    /**
     * These methods are implemented in native code, so a library that defines them must be loaded
     * before either React method runs, or an UnsatisfiedLinkError is thrown.
     */
    public native String getPublicValue();

    public native String getPrivateValue(String exKey);
}

/*
 * Decides whether to reuse the config cached in the "mdisdk" shared preferences or fetch a new one
 * through ConfigFetcher.fetchRemoteConfig. A stored SDK version other than the expected one, or a
 * cache at least a day old, forces a fetch.
 */
package mdi.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltenor.ai.mdisdk.Options;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigTask implements Callable {

    public final ConfigFetcher fetcher;
    public final Context context;
    public final Options options;

    public ConfigTask(ConfigFetcher fetcher, Context context, Options options) {
        this.fetcher = fetcher;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object call() {
        SharedPreferences sp = context.getSharedPreferences("mdisdk", 0);
        int sdkVersion = sp.getInt("configLastUpdatedSdkVersion", 0);
        long lastUpdated = sp.getLong("configLastUpdated", 0);
        String config = sp.getString("config", "");

        // The cached config is reused only if it was stored by SDK version 62 less than a day ago
        boolean sdkVersionChanged = 62 != sdkVersion;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. A missing timestamp reads as 0, so a cache that
        // was never stored always counts as expired.
        boolean timePassed = System.currentTimeMillis() - lastUpdated >= 24 * 60 * 60 * 1000;
        if (sdkVersionChanged || timePassed) {
            return ConfigFetcher.fetchRemoteConfig(fetcher, context, options);
        } else {
            try {
                SdkLogger.log("use cached config");
                try {
                    JSONObject cached = new JSONObject(config);
                    // An empty or malformed cache string, or a missing key, throws JSONException
                    // and yields SdkConfig.defaults() rather than a fetch.
                    return new SdkConfig(cached.getString("errorReportingUrl"), cached.getBoolean("useNetstat"));
                } catch (JSONException e) {
                    SdkLogger.logError("unexpected json error", e);
                    return SdkConfig.defaults();
                }
            } catch (Exception e) {
                // Any other exception on the cached path falls back to a remote fetch.
                return ConfigFetcher.fetchRemoteConfig(fetcher, context, options);
            }
        }
    }
}

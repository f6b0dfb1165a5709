/*
 * Builds the SDK's HTTPS endpoints from Options: the API host used for event submission and the
 * pixel image URI. Both start from options.baseUrl, or a fixed default host when it is null or
 * empty. A host prefix is then inserted in front, chosen by environment and, for production and
 * sandbox, by region.
 */
package com.caltenor.ai.mdisdk;

import android.net.Uri;

public abstract class ApiUrls {

    public ApiUrls() {
    }

    public static String buildApiUrl(Options options) {
        String baseUrl;
        StringBuilder base = new StringBuilder((baseUrl = options.baseUrl) != null && !baseUrl.isEmpty() ? options.baseUrl : "mdi.example");
        if (SardineEnvironment.PRODUCTION.equals(options.environment)) {
            String regionInfix = "";
            Options.Region region = options.region;
            // Only EU adds an infix, and every other region leaves it empty. A null region throws
            // NullPointerException here, because a switch on an enum dereferences its value.
            switch (region) {
                case EU:
                    regionInfix = ".eu";
                    break;
            }
            base.insert(0, "https://api" + regionInfix + ".");
        } else if (SardineEnvironment.SANDBOX.equals(options.environment)) {
            String regionInfix = "";
            Options.Region region = options.region;
            switch (region) {
                case EU:
                    regionInfix = ".eu";
                    break;
            }
            base.insert(0, "https://api.sandbox" + regionInfix + ".");
        } else {
            base.insert(0, "https://api.dev.");
        }
        return base.toString();
    }
    public static String buildEventsUrl(Options options) {
        return buildApiUrl(options) + "/v1/events/android-sdk";
    }

    public static Uri.Builder buildPixelUrl(Options options) {
        String baseUrl;
        StringBuilder pixelUrl = new StringBuilder((baseUrl = options.baseUrl) != null
                && !baseUrl.isEmpty()
                ? options.baseUrl
                : "mdi.example");

        pixelUrl.append("/v1/b.png");

        if (SardineEnvironment.PRODUCTION.equals(options.environment)) {
            String regionInfix = "";
            Options.Region region = options.region;
            switch (region) {
                case EU:
                    regionInfix = ".eu";
                    break;
            }
            pixelUrl.insert(0, "https://p" + regionInfix + ".");
        } else if (SardineEnvironment.SANDBOX.equals(options.environment)) {
            String regionInfix = "";
            Options.Region region = options.region;
            switch (region) {
                case EU:
                    regionInfix = ".eu";
                    break;
            }
            pixelUrl.insert(0, "https://p.sandbox" + regionInfix + ".");
        } else {
            pixelUrl.insert(0, "https://p.dev.");
        }

        // A Uri.Builder is returned so callers can append query parameters before building.
        return Uri.parse(pixelUrl.toString()).buildUpon();
    }
}

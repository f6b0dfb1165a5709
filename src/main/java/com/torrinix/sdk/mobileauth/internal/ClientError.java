/*
 * Packs diagnostics for a failed authentication into one string: each recorded request URL with
 * its status code, the cid, the step and error codes, the platform tag, the version code and the
 * flow id. These are written as compact JSON, placed after the "client-error:" prefix and
 * Base64-encoded. formatVfp reads everything from the exception and the AuthExecutorContext and
 * never passes a JSONException on to its caller.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.util.Base64;

import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.Version;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientError {
  public static final String PREFIX = "client-error:";
  public static final String ANDROID_OS = "and";
  /**
   * URLs longer than this keep their first 30 characters plus two dots, so a 45-character URL
   * becomes exactly 32 characters.
   */
  private static final int MAX_URL_LENGTH = 32;
  private static final int MAX_CID_LENGTH = 32;

  private ClientError() {
    // No-op.
  }

  public static String formatVfp(final AuthProcessException exception,
                                 final AuthExecutorContext context) {
    final JSONObject info = new JSONObject();

    try {
      final JSONArray requests = new JSONArray();
      for (final AuthenticationContext.RequestStatus requestStatus : context.getRequests()) {
        String url = requestStatus.getUrl();
        if (url.length() > MAX_URL_LENGTH) {
          url = url.substring(0, MAX_URL_LENGTH - 2) + "..";
        }
        requests.put(new JSONObject()
            .put("u", url)
            .put("s", requestStatus.getCode()));
      }

      // A null cid is left out entirely; a 40-character cid is cut to 30 characters plus two dots,
      // the same rule as for URLs.
      final String cid = context.getCid();
      if (cid != null) {
        final String truncatedCid = (cid.length() > MAX_CID_LENGTH) ?
          cid.substring(0, MAX_CID_LENGTH - 2) + ".."
          : cid;
        info.put("cid", truncatedCid);
      }

      // "st" and "er" are added only when the exception carries them; for example, a START failure
      // gives st = 0x30 = 48.
      if (exception.getStepCode() != null) {
        info.put("st", exception.getStepCode().getCode());
      }

      final ErrorCode errorCode = exception.getErrorCode();
      if (errorCode != null) {
        info.put("er", errorCode.getCode());
      }

      // These are put last, so a JSONException on any earlier put also drops them, together with
      // the request list.
      info
          .put("os", ANDROID_OS)
          .put("v", Version.CODE)
          .put("fl", context.getFlowId())
          .put("rq", requests);
    } catch (JSONException ignored) {
      // Not expected for the values put here.
    }

    // Appends the JSON text to the prefix, encodes the whole as UTF-8, then applies Base64 with
    // the URL-safe alphabet, which uses '-' and '_' in place of '+' and '/'.
    return Base64.encodeToString((PREFIX + info).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE);
  }
}

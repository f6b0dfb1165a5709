/*
 * Turns a dot-separated token into a JWTModel: decoded takes its second segment, getJson URL-safe
 * Base64-decodes it as UTF-8, and getJWT parses that JSON with Gson.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.utils

import android.util.Base64
import com.google.gson.Gson
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.JWTModel
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

internal class JWTKUtils {
    fun decoded(JWTEncoded: String): JWTModel {
        return try {
            val parts = JWTEncoded.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // parts[1] needs at least two segments; with fewer, an index exception escapes
            // uncaught.
            getJWT(getJson(parts[1]))
        } catch (e: UnsupportedEncodingException) {
            // Only this encoding error yields a JWTModel holding empty Data.
            JWTModel(JWTModel.Data(""))
        }
    }

    private fun getJWT(session: String): JWTModel {
        val gson = Gson()
        return gson.fromJson(session, JWTModel::class.java)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }
}

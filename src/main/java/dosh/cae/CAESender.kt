/*
 * Posts one batch as JSON to a fixed URL and turns the HTTP status into a request result. Network
 * or serialization exceptions also become retryable errors, so the returned Single never fails.
 * The call blocks inside fromCallable, so the subscriber's scheduler picks the thread.
 */
package dosh.cae

import com.google.gson.Gson
import dosh.cae.dto.CAEBatch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Single

class CAESender(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val url: String
) {
    fun sendBatch(caeBatch: CAEBatch): Single<CAERequestResult> {
        return Single.fromCallable {
            val requestBody = gson.toJson(caeBatch).toRequestBody(MEDIA_TYPE)
            val request = Request.Builder().url(url).post(requestBody).build()
            // The use block closes the response once its code is read, and the body is never read.
            okHttpClient.newCall(request).execute().use { response ->
            when {
                response.code in 200..299 -> CAERequestResult.Success
                // Checked before the 4xx range, so 429 stays retryable rather than final.
                response.code == ERROR_CODE_RATE_LIMIT -> CAERequestResult.RetrievableError
                response.code in 400..499 -> CAERequestResult.NonRetrievableError(
                    RuntimeException("${response.code} error")
                )
                else -> CAERequestResult.RetrievableError
            }
            }
        }
            .onErrorReturn { CAERequestResult.RetrievableError }
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
        const val ERROR_CODE_RATE_LIMIT = 429
    }
}

/*
 * Turns a Throwable into user-facing text: getErrorMessage picks a message by the error's type,
 * and the first matching branch wins, while getErrorTitle returns a title only for the two backend
 * exception types. Errors of any other type have their message parsed as a JSON ErrorResponse
 * through one shared Gson adapter. Every failed or empty case falls back to the internal error
 * string.
 */
package com.solsaren.ui.utils

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.solsaren.exceptions.BackendBusinessException
import com.solsaren.exceptions.BackendException
import com.solsaren.services.R
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import dosh.core.exceptions.ActivateSlideToRevealException

object ErrorHelper {
    /**
     * Built once when the object loads and reused for every parse.
     */
    private val adapter: TypeAdapter<ErrorResponse> = Gson().getAdapter(ErrorResponse::class.java)

    fun getErrorMessage(context: Context, error: Throwable): String? {
        return when (error) {
            is ActivateSlideToRevealException -> {
                // The internal error text is passed as the format argument of the slide message.
                context.getString(R.string.dosh_slide_error_message_to_append, getInternalError(context))
            }
            is CodeMismatchException -> {
                error.errorMessage
            }
            is BackendBusinessException -> {
                error.displayMessage()
            }
            is BackendException -> {
                error.displayMessage()
            }
            is AmazonClientException -> {
                getInternalError(context)
            }
            is ApolloNetworkException -> {
                context.getString(R.string.dosh_network_error_message)
            }
            else -> {
                // The throwable's message is treated as a JSON error body.
                extractJsonErrorDetails(context, error.message)
            }
        }
    }

    fun getErrorTitle(error: Throwable): String? {
        return getParsedTitle(error)
    }

    /**
     * Fetch the display title of the first error inside a [BackendBusinessException],
     * or of the error of a [BackendException]. Falling back to null if the exception is different.
     */
    private fun getParsedTitle(e: Throwable): String? {
        return when (e) {
            is BackendBusinessException -> e.errors.first().displayTitle
            is BackendException -> e.error.displayTitle
            else -> null
        }
    }

    private fun extractJsonErrorDetails(context: Context, errorMessage: String?): String {
        return try {
            val errorResponse: ErrorResponse = adapter.fromJson(errorMessage)

            // A description made only of whitespace counts as blank, so "  " also yields the
            // internal error.
            if (errorResponse.errorDescription.isBlank()) {
                getInternalError(context)
            } else errorResponse.errorDescription

        } catch (e: Exception) {
            getInternalError(context)
        }
    }

    private fun getInternalError(context: Context): String {
        return context.getString(R.string.dosh_internal_error)
    }
}

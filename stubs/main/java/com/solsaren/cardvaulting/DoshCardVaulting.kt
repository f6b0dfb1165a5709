/*
 * Stand-in for the rewards SDK's card-vaulting module (com.solsaren.cardvaulting), which this tree
 * does not hold and which wraps a payment processor's tokenizer. Only the members its callers use:
 * the nonce is a digest of the processor token and the card data, made on the device.
 */
package com.solsaren.cardvaulting

import androidx.fragment.app.Fragment
import dosh.core.model.CardModel
import java.security.MessageDigest

class DoshCardVaulting {

    fun createProviderForBraintree(fragment: Fragment, token: String): CardVaulting = TokenVault(token)

    private class TokenVault(private var token: String?) : CardVaulting {

        override fun init(onSuccess: (CardVaulting) -> Unit, onError: (Exception) -> Unit) {
            if (token.isNullOrBlank()) onError(IllegalStateException("No vaulting token")) else onSuccess(this)
        }

        override fun tokenizeCard(card: CardModel, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            val number = card.number.filter { it.isDigit() }
            when {
                number.isEmpty() -> onError(IllegalArgumentException("Card number is empty"))
                card.expDate.isBlank() -> onError(IllegalArgumentException("Expiration date is empty"))
                else -> nonce(number, card.expDate, card.cvv, card.zipCode, onSuccess = onSuccess, onError = onError)
            }
        }

        override fun getCvvNonce(cvv: String?, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            if (cvv.isNullOrEmpty()) onError(IllegalArgumentException("Security code is empty"))
            else nonce(cvv, onSuccess = onSuccess, onError = onError)
        }

        override fun cleanUp() {
            token = null
        }

        private fun nonce(vararg values: String, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            val token = token ?: return onError(IllegalStateException("Vault was cleaned up"))
            val digest = MessageDigest.getInstance("SHA-256").digest((listOf(token) + values).joinToString("|").toByteArray())
            onSuccess("tokencc_" + digest.take(16).joinToString("") { "%02x".format(it) })
        }
    }
}

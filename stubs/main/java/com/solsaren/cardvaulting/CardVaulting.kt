/*
 * Stand-in for the rewards SDK's card-vaulting module (com.solsaren.cardvaulting), which this tree
 * does not hold and which wraps a payment processor's tokenizer. Only the members its callers use.
 */
package com.solsaren.cardvaulting

import dosh.core.model.CardModel

/**
 * A vault made from a processor token: it turns the card data it is given into a one-time nonce
 * that stands for that data in the card-link request.
 */
interface CardVaulting {
    fun init(onSuccess: (CardVaulting) -> Unit, onError: (Exception) -> Unit)
    fun tokenizeCard(card: CardModel, onSuccess: (String) -> Unit, onError: (Exception) -> Unit)
    fun getCvvNonce(cvv: String?, onSuccess: (String) -> Unit, onError: (Exception) -> Unit)
    fun cleanUp()
}

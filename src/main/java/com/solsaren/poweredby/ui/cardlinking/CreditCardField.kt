/*
 * Keys the fragment's field map and tells the view model which input changed.
 */
package com.solsaren.poweredby.ui.cardlinking

/**
 * The card form's fields, in entry order.
 */
enum class CreditCardField {
    NUMBER,
    EXPIRATION_DATE,
    CVV,
    ZIP_CODE
}

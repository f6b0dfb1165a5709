/*
 * Maps each cash-back status to a color resource id: succeeded and withdraw use black, the rest
 * medium gray.
 */
package com.solsaren.poweredby.ui

import com.solsaren.poweredby.R

enum class CashBackAmountColors(val color: Int) {
    PENDING(R.color.dosh_core_medium_gray),
    SUCCEEDED(R.color.dosh_core_black),
    WITHDRAW(R.color.dosh_core_black),
    FAILURE(R.color.dosh_core_medium_gray),
    CANCELLED(R.color.dosh_core_medium_gray)
}

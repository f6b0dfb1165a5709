/*
 * Never returns null. A missing fragment still yields MoneyDetails, with currency and display set
 * to empty strings and amount, scale factor and formatting locale left null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.MoneyDetails
import dosh.schema.model.authed.fragment.MoneyDetails as FragmentMoneyDetails

internal object MoneyDetailsMapper {
    fun from(data: FragmentMoneyDetails?): MoneyDetails {
        return MoneyDetails(
            currency = data?.currency() ?: "",
            amount = data?.amount(),
            scaleFactor = data?.scaleFactor(),
            display = data?.display() ?: "",
            formattingLocale = data?.formattingLocale()
        )
    }
}

/*
 * Builds the title, message and dialable number for a call confirmation prompt. Null inputs become
 * empty strings, and the number keeps only its digits. The two factories fill the same two
 * localized strings, one from an OfferLocation and one from a DialLocationUiModel.
 */
package com.solsaren.poweredby.ui.events

import android.content.res.Resources
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.participating.locations.DialLocationUiModel
import dosh.core.model.OfferLocation

class DialPhone(
    alertTitle: String?,
    alertMessage: String?,
    phoneNumber: String?
) {
    val alertTitle: String = alertTitle ?: ""
    val alertMessage: String = alertMessage ?: ""
    /**
     * Every run of non-digits is removed, so "+1 555-0100" becomes "15550100"; a null number gives
     * "".
     */
    val phoneNumber: String = phoneNumber?.replace(Regex("[^0-9]+"), "") ?: ""

    companion object {

        @JvmStatic
        fun create(resources: Resources, location: OfferLocation?, name: String) =
            DialPhone(
                resources.getString(R.string.dosh_call_name, name),
                resources.getString(
                    R.string.dosh_do_you_wish_to_call_number_name_at_address,
                    location?.phone?.displayablePhoneNumber,
                    name,
                    location?.address
                ),
                (location?.phone?.countryCode ?: "") + (location?.phone?.phoneNumber ?: "")
            )

        @JvmStatic
        fun create(resources: Resources, data: DialLocationUiModel): DialPhone {
            val phoneNumber =
                data.run { "$countryCode $phoneNumber" }
            return DialPhone(
                resources.getString(R.string.dosh_call_name, data.name),
                resources.getString(
                    R.string.dosh_do_you_wish_to_call_number_name_at_address,
                    data.displayablePhoneNumber,
                    data.name,
                    data.address
                ),
                phoneNumber
            )
        }
    }
}

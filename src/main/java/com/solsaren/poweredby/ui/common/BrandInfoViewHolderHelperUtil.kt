package com.solsaren.poweredby.ui.common

class BrandInfoViewHolderHelperUtil {
    companion object {

        /**
         * Only show details describing number of offers if there is more than one offer
         * @param numberOfOffers Number of offers for the specific venue
         * @return True, if we should show number of offers
         */
        fun shouldShowNumberOfOffers(numberOfOffers: Int): Boolean {
            // 0, 1 or a negative count shows nothing.
            return numberOfOffers > 1
        }


        /**
         * If the number of offers is shown, should we also display a delimiter between the offer count and other additional details
         * @param numberOfOffers Number of offers for the specific venue
         * @param additionalInfo Any other additional information shown after the number of offers
         * @return True, if we should show a delimiter after the number of offers
         */
        fun shouldDelimiterAfterNumberOfOffers(numberOfOffers: Int, additionalInfo: String?) : Boolean {
            // An empty string counts as absent, so no delimiter is added before blank info.
            return shouldShowNumberOfOffers(numberOfOffers) && !additionalInfo.isNullOrEmpty()
        }
    }
}

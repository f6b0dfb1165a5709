/*
 * Models a cash back offer that is either a single fixed value (a money amount or basis points) or
 * a min/max range of fixed values. It derives labels, display text and analytics values from
 * whichever part is present. Where a property consults both parts, fixed details win over range
 * details. With neither part set, values fall back to null, zero or an empty string. A fixed value
 * may carry an amplified modifier whose state is refreshed with determinateState before its
 * display is chosen.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashBackRepresentableDetails(
    val cashBackFixedDetails: CashBackFixedDetails?,
    val cashBackRangeDetails: CashBackRangeDetails?
) : Parcelable {

    /**
     * Body properties with initializers are computed once at construction from the constructor
     * values, unlike the getter-based properties below, which are re-evaluated on every access.
     */
    val label: String? = when {
        cashBackFixedDetails != null -> cashBackFixedDetails.label
        cashBackRangeDetails != null -> cashBackRangeDetails.label
        else -> null
    }

    /**
     * Yields basis points for a percentage and the money amount for money, taking the range's max
     * for ranges; for example, a range whose max has basisPoints 500 gives 500.
     */
    val shareOfferMax = when {
        cashBackFixedDetails != null -> getAmountOrBasisPoints(cashBackFixedDetails)
        cashBackRangeDetails != null -> getAmountOrBasisPoints(cashBackRangeDetails.max)
        else -> 0
    }

    /**
     * Only ranges have a minimum, so a fixed offer always gives null here.
     */
    val shareOfferMin = if (cashBackRangeDetails != null) {
        cashBackRangeDetails.min?.let {
            getAmountOrBasisPoints(it)
        }
    } else null

    /**
     * Gives the bare "percentage" or "fixed" type, even for ranges, unlike analyticType, which
     * adds a "range" prefix.
     */
    val shareOfferType = when {
        cashBackFixedDetails != null -> getAnalyticType(cashBackFixedDetails)
        cashBackRangeDetails != null -> getAnalyticType(cashBackRangeDetails.max)
        else -> ""
    }

    /**
     * For a fixed offer, the text goes through getDetailsDisplay, so an amplified modifier in the
     * STARTED state can replace the base display.
     */
    val display: String?
        get() = cashBackFixedDetails?.getDetailsDisplay() ?: cashBackRangeDetails?.display

    /**
     * Holds basis points or a money amount as a Float, taken from the range max when there is no
     * fixed value.
     */
    val buttonVisibleRate: Float
        get() = cashBackFixedDetails?.visibleRate ?: cashBackRangeDetails?.max?.visibleRate ?: 0f

    val analyticType: String
        get() = when (cashBackFixedDetails) {
            is CashBackFixedDetails.CashBackPercentageDetails -> PERCENTAGE_ANALYTIC_TYPE
            is CashBackFixedDetails.CashBackMoneyDetails -> FIXED_ANALYTIC_TYPE
            else -> {
                // A range reports its max's type with a prefix, giving "range percentage" or
                // "range fixed".
                cashBackRangeDetails?.let {
                    "range ${it.max.analyticType}"
                } ?: ""
            }
        }

    /**
     * Ranges report their max's visibleRate; a money amount of null counts as 0.
     */
    val analyticAmount: Float
        get() = when (cashBackFixedDetails) {
            is CashBackFixedDetails.CashBackPercentageDetails -> cashBackFixedDetails.basisPoints.toFloat()
            is CashBackFixedDetails.CashBackMoneyDetails -> cashBackFixedDetails.amount.amount?.toFloat() ?: 0f
            else -> cashBackRangeDetails?.max?.visibleRate ?: 0f
        }

    sealed class CashBackFixedDetails : Parcelable {
        abstract val label: String
        abstract val modifier: CashBackAmplifiedDetails?
        abstract val visibleRate: Float
        protected abstract val display: String

        /**
         * Shows the modifier's cash back text only when useModifier is true, the refreshed state
         * is STARTED and that text is non-empty; otherwise it shows the base display.
         */
        fun getDetailsDisplay(useModifier: Boolean = true): String {
            val modifier = this.modifier
            return if (useModifier && modifier != null) {
                modifier.determinateState()
                val cashbackDisplay = modifier.cashBack?.display ?: ""
                if (modifier.state == AmplifiedState.STARTED && cashbackDisplay.isNotEmpty())
                    cashbackDisplay
                else this.display
            } else {
                this.display
            }
        }

        /**
         * Returns a (before, active) pair. While an amplified value is STARTED with non-empty
         * text, the first item is the base display and the second is the amplified text. In every
         * other case, the first item is null and the second is the base display.
         */
        fun getCashBackDisplayBeforeAndActive(): Pair<String?, String> {
            val modifier = this.modifier ?: return null to display
            return modifier.run {
                determinateState()
                val cashbackDisplay = modifier.cashBack?.display ?: ""
                when {
                    state != AmplifiedState.STARTED -> null to display
                    cashbackDisplay.isNotEmpty() -> display to cashbackDisplay
                    else -> null to display
                }
            }
        }

        val analyticType: String
            get() = when (this) {
                is CashBackPercentageDetails -> {
                    PERCENTAGE_ANALYTIC_TYPE
                }
                is CashBackMoneyDetails -> {
                    FIXED_ANALYTIC_TYPE
                }
            }

        companion object {
            /**
             * Null input gives null; otherwise the data class copy swaps in the modifier returned
             * by CashBackAmplifiedDetails.copy.
             */
            fun copy(cashBackFixedDetails: CashBackFixedDetails?): CashBackFixedDetails? = cashBackFixedDetails?.let {
                when (it) {
                    is CashBackPercentageDetails -> {
                        it.copy(modifier = CashBackAmplifiedDetails.copy(it.modifier))
                    }
                    is CashBackMoneyDetails -> {
                        it.copy(modifier = CashBackAmplifiedDetails.copy(it.modifier))
                    }
                }
            }
        }

        @Parcelize
        data class CashBackMoneyDetails(
            val amount: MoneyDetails,
            override val display: String,
            override val modifier: CashBackAmplifiedDetails? = null,
            override val label: String
        ) : CashBackFixedDetails() {
            /**
             * A null money amount counts as 0.
             */
            override val visibleRate: Float
                get() = amount.amount?.toFloat() ?: 0f
        }

        @Parcelize
        data class CashBackPercentageDetails(
            val basisPoints: Int,
            override val display: String,
            override val modifier: CashBackAmplifiedDetails? = null,
            override val label: String
        ) : CashBackFixedDetails() {
            override val visibleRate: Float
                get() = basisPoints.toFloat()
        }
    }

    @Parcelize
    data class CashBackRangeDetails(
        val min: CashBackFixedDetails,
        val max: CashBackFixedDetails,
        val display: String,
        val label: String
    ) : Parcelable

    /**
     * Returns an Int, and a null money amount becomes 0.
     */
    private fun getAmountOrBasisPoints(cashBackFixedDetails: CashBackFixedDetails) = when (cashBackFixedDetails) {
        is CashBackFixedDetails.CashBackPercentageDetails -> cashBackFixedDetails.basisPoints
        is CashBackFixedDetails.CashBackMoneyDetails -> cashBackFixedDetails.amount.amount ?: 0
    }

    private fun getAnalyticType(cashBackFixedDetails: CashBackFixedDetails) = when (cashBackFixedDetails) {
        is CashBackFixedDetails.CashBackPercentageDetails -> PERCENTAGE_ANALYTIC_TYPE
        is CashBackFixedDetails.CashBackMoneyDetails -> FIXED_ANALYTIC_TYPE
    }

    companion object {
        const val PERCENTAGE_ANALYTIC_TYPE = "percentage"
        const val FIXED_ANALYTIC_TYPE = "fixed"
    }

}

/*
 * Models an amplified cash-back offer in three forms: with no time limit, counting down to an end
 * instant, or bounded by a start and an end instant. Each form builds an Interval and compares it
 * with DateTimeProvider.currentDateTime to get an AmplifiedState. determinateState stores that
 * result in the mutable state field, and getDescription later reads that field, so
 * determinateState must run first for the text to match the clock. Each form writes its fields to
 * a Parcel in the same order its CREATOR reads them back.
 */
package dosh.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dosh.core.R
import dosh.core.extensions.hoursOfDayMinimal
import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Interval

sealed class CashBackAmplifiedDetails private constructor(
  open val cashBack: CashBackRepresentableDetails.CashBackFixedDetails?,
  open var state: AmplifiedState
) : Parcelable {

  /**
   * Stores the state derived from the clock; within these classes only this method recalculates
   * state, so call it after construction or unparceling and whenever time may have moved on.
   */
  fun determinateState() {
    state = calculateState()
  }

  /**
   * Recomputed on every read, so it can disagree with the stored state if determinateState has not
   * run since the clock passed the end.
   */
  val isFinished: Boolean
    get() = calculateState() == AmplifiedState.FINISHED

  protected abstract fun calculateState(): AmplifiedState

  abstract val interval: Interval

  /**
   * Open-ended form: once determined, its state is always STARTED, and no method in this class
   * reads its epoch-only interval.
   */
  data class CashBackAmplified(
    override val cashBack: CashBackRepresentableDetails.CashBackFixedDetails?
  ) : CashBackAmplifiedDetails(cashBack, AmplifiedState.UNDEFINED) {

    override val interval: Interval
      get() = Interval(0, 0)

    override fun calculateState() = AmplifiedState.STARTED

    override fun describeContents() = 0

    /**
     * Only cashBack is written, so a restored instance starts with state UNDEFINED until
     * determinateState runs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(cashBack, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CashBackAmplified> = object : Parcelable.Creator<CashBackAmplified> {
        override fun createFromParcel(parcel: Parcel) = CashBackAmplified(
          parcel.readParcelable(CashBackAmplified::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<CashBackAmplified>(size)
      }
    }
  }

  /**
   * The superclass always receives UNDEFINED, but this class overrides state with its own
   * constructor property, so the value passed here is the one that is read.
   */
  data class CashBackAmplifiedCountDown(
    override val cashBack: CashBackRepresentableDetails.CashBackFixedDetails?,
    val end: DateTime,
    override var state: AmplifiedState = AmplifiedState.UNDEFINED
  ) : CashBackAmplifiedDetails(cashBack, AmplifiedState.UNDEFINED) {

    /**
     * Spans from the epoch to end, so end must not be before the epoch or the Interval constructor
     * throws.
     */
    override val interval: Interval
      get() = Interval(0, end.toDateTime().millis)

    /**
     * Joda treats the interval end as exclusive: with end at 12:00, a clock at 11:59 gives STARTED
     * and a clock at 12:00 gives FINISHED. There is no UPCOMING case because the interval starts
     * at the epoch.
     */
    override fun calculateState(): AmplifiedState = if (interval.isBefore(DateTimeProvider.currentDateTime)) {
      AmplifiedState.FINISHED
    } else {
      AmplifiedState.STARTED
    }

    override fun describeContents(): Int = 0

    /**
     * The write order of cashBack, end and state.name must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(cashBack, flags)
      parcel.writeSerializable(end)
      parcel.writeString(state.name)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CashBackAmplifiedCountDown> =
        object : Parcelable.Creator<CashBackAmplifiedCountDown> {

          // The state is restored by name with valueOf, so it survives the round trip without
          // being recalculated.
          override fun createFromParcel(parcel: Parcel): CashBackAmplifiedCountDown {
            return CashBackAmplifiedCountDown(
              parcel.readParcelable(CashBackAmplifiedCountDown::class.java.classLoader),
              parcel.readSerializable() as DateTime,
              AmplifiedState.valueOf(parcel.readString())
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<CashBackAmplifiedCountDown>(size)
        }
    }
  }

  data class CashBackAmplifiedTimeRange(
    override val cashBack: CashBackRepresentableDetails.CashBackFixedDetails?,
    var start: DateTime,
    var end: DateTime,
    override var state: AmplifiedState = AmplifiedState.UNDEFINED
  ) :
    CashBackAmplifiedDetails(cashBack, state) {

    /**
     * end must not precede start, or the Interval constructor throws.
     */
    override val interval: Interval
      get() = Interval(start.millis, end.millis)

    /**
     * Example with start 10:00 and end 12:00: at 09:00 the interval is after now, giving UPCOMING;
     * from 10:00 through 11:59 it is STARTED; at 12:00 or later it is FINISHED, because the end is
     * exclusive.
     */
    override fun calculateState(): AmplifiedState = when {
      interval.isBefore(DateTimeProvider.currentDateTime) -> AmplifiedState.FINISHED
      interval.isAfter(DateTimeProvider.currentDateTime) -> AmplifiedState.UPCOMING
      else -> AmplifiedState.STARTED
    }

    /**
     * Picks the text from the stored state, not from a fresh calculation, so a stale state gives
     * stale text; FINISHED and UNDEFINED give EMPTY.
     */
    fun getDescription(
      applicationContext: Context,
      showValue: Boolean = false,
      isShortFormat: Boolean = false
    ): CharSequence {
      // The cash-back value appears in the text only when showValue is true; otherwise the first
      // format argument is EMPTY.
      val cashDesc = if (showValue) cashBack?.getDetailsDisplay() else EMPTY
      return when {
        state == AmplifiedState.UPCOMING && isShortFormat -> applicationContext.getString(
          R.string.count_down_upcoming_short,
          cashDesc,
          start.hoursOfDayMinimal(),
          end.hoursOfDayMinimal()
        )
        state == AmplifiedState.UPCOMING && !isShortFormat -> applicationContext.getString(
          R.string.count_down_upcoming,
          cashDesc,
          start.hoursOfDayMinimal(),
          end.hoursOfDayMinimal()
        )
        // The started text shows only the end time, since the start has already passed.
        state == AmplifiedState.STARTED -> applicationContext.getString(
          R.string.count_down_started,
          cashDesc,
          end.hoursOfDayMinimal()
        )
        else -> EMPTY
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(cashBack, flags)
      parcel.writeSerializable(start)
      parcel.writeSerializable(end)
      parcel.writeString(state.name)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CashBackAmplifiedTimeRange> =
        object : Parcelable.Creator<CashBackAmplifiedTimeRange> {
          override fun createFromParcel(parcel: Parcel) = CashBackAmplifiedTimeRange(
            parcel.readParcelable(CashBackAmplifiedTimeRange::class.java.classLoader),
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime,
            AmplifiedState.valueOf(parcel.readString())
          )

          override fun newArray(size: Int) = arrayOfNulls<CashBackAmplifiedTimeRange>(size)
        }
    }
  }

  companion object {

    private const val EMPTY = ""

    /**
     * Returns a copy of the same subtype using the data class copy, which is shallow: cashBack and
     * the DateTime objects are shared, while state, and for time ranges start and end, become
     * separate fields of the new object. The sealed hierarchy makes this when exhaustive without
     * an else branch.
     */
    fun copy(cashBackAmplifiedDetails: CashBackAmplifiedDetails?): CashBackAmplifiedDetails? {
      return when (cashBackAmplifiedDetails) {
        null -> null
        is CashBackAmplifiedTimeRange -> cashBackAmplifiedDetails.copy()
        is CashBackAmplifiedCountDown -> cashBackAmplifiedDetails.copy()
        is CashBackAmplified -> cashBackAmplifiedDetails.copy()
      }
    }
  }
}

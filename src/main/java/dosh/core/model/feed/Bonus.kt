/*
 * Models a feed bonus as a sealed set of four Parcelable variants, each holding a current
 * BonusMetadata and an optional previous one. update and rollback give a one-step undo: update
 * saves the current metadata before replacing it, and rollback puts it back and clears the saved
 * value. Each variant writes its own parcel layout, and its CREATOR reads the fields back in the
 * same order, with an int flag before the optional previous metadata. clone returns a data-class
 * copy, which shares the referenced metadata objects rather than duplicating them.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackMoneyDetails
import kotlinx.parcelize.parcelableCreator

sealed class Bonus : Parcelable {
    /**
     * Mutable so update and rollback can swap it in place on the same instance.
     */
    abstract var metadata: BonusMetadata

    /**
     * Null means there is nothing to undo.
     */
    abstract var previousMetadata: BonusMetadata?

    abstract fun clone(): Bonus

    /**
     * Only one step is kept: starting from A, update(B) then update(C) leaves C with previous B,
     * so rollback returns to B and A is lost.
     */
    fun update(newBonusMetadata: BonusMetadata) {
        previousMetadata = metadata
        metadata = newBonusMetadata
    }

    /**
     * If there is no previous value, metadata is left as it is. Clearing afterwards makes a second
     * rollback a no-op.
     */
    fun rollback() {
        previousMetadata?.let {
            metadata = it
        }
        previousMetadata = null
    }

    /**
     * Besides the current metadata, carries two more BonusMetadata values that update and rollback
     * never touch and that are parceled ahead of the previous-metadata flag.
     */
    data class ContentFeedItemBonusAwardStart(
        override var metadata: BonusMetadata,
        val metadataAfterActivation: BonusMetadata,
        val nextBonusMetadataAfterActivation: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ) : Bonus(), Parcelable {

        /**
         * copy() also keeps previousMetadata, so the clone can still roll back. Reassigning the
         * clone's metadata leaves the original's field unchanged.
         */
        override fun clone(): ContentFeedItemBonusAwardStart = copy()

        /**
         * The write order must match createFromParcel exactly, or the reader would decode fields
         * from the wrong bytes. flags is ignored and 0 is passed to each nested write.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, 0)
            metadataAfterActivation.writeToParcel(parcel, 0)
            nextBonusMetadataAfterActivation.writeToParcel(parcel, 0)
            // Writes 1 followed by the metadata, or 0 alone. The reader treats any non-zero int as
            // present.
            previousMetadata?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        /**
         * 0 declares that no file descriptors are among the parceled contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentFeedItemBonusAwardStart> = object : Parcelable.Creator<ContentFeedItemBonusAwardStart> {
                override fun newArray(size: Int): Array<ContentFeedItemBonusAwardStart?> = arrayOfNulls(size)

                // Arguments are evaluated in order, so each read consumes the parcel in the order
                // writeToParcel produced it.
                override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardStart = ContentFeedItemBonusAwardStart(
                    metadata = BonusMetadata.CREATOR.createFromParcel(parcel),
                    metadataAfterActivation = BonusMetadata.CREATOR.createFromParcel(parcel),
                    nextBonusMetadataAfterActivation = BonusMetadata.CREATOR.createFromParcel(parcel),
                    previousMetadata = if (parcel.readInt() != 0) BonusMetadata.CREATOR.createFromParcel(parcel) else null
                )
            }
        }
    }

    /**
     * Carries only the two fields shared by every variant, so its parcel is the metadata followed
     * by the flag.
     */
    data class ContentFeedItemBonusAwardTransact(
        override var metadata: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ): Bonus(), Parcelable {

        override fun clone(): ContentFeedItemBonusAwardTransact = copy()

        /**
         * Same layout as the other variants without extra fields: metadata, then a 1/0 flag and
         * the optional previous metadata.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, 0)
            previousMetadata?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentFeedItemBonusAwardTransact> = object : Parcelable.Creator<ContentFeedItemBonusAwardTransact> {
                override fun newArray(size: Int): Array<ContentFeedItemBonusAwardTransact?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardTransact = ContentFeedItemBonusAwardTransact(
                    metadata = BonusMetadata.CREATOR.createFromParcel(parcel),
                    previousMetadata = if (parcel.readInt() != 0) BonusMetadata.CREATOR.createFromParcel(parcel) else null
                )
            }
        }
    }

    /**
     * Same shape and parcel layout as the Transact variant. Only the class type tells them apart.
     */
    data class ContentFeedItemBonusAwardShare(
        override var metadata: BonusMetadata,
        override var previousMetadata: BonusMetadata? = null
    ): Bonus(), Parcelable {

        override fun clone(): ContentFeedItemBonusAwardShare = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, 0)
            previousMetadata?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentFeedItemBonusAwardShare> = object : Parcelable.Creator<ContentFeedItemBonusAwardShare> {
                override fun newArray(size: Int): Array<ContentFeedItemBonusAwardShare?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardShare = ContentFeedItemBonusAwardShare(
                    metadata = BonusMetadata.CREATOR.createFromParcel(parcel),
                    previousMetadata = if (parcel.readInt() != 0) BonusMetadata.CREATOR.createFromParcel(parcel) else null
                )
            }
        }
    }

    /**
     * Adds a cash-back amount, parceled between the current metadata and the previous-metadata
     * flag.
     */
    data class ContentFeedItemBonusAwardReward(
        override var metadata: BonusMetadata,
        val cashBack: CashBackMoneyDetails,
        override var previousMetadata: BonusMetadata? = null
    ): Bonus(), Parcelable {

        override fun clone(): ContentFeedItemBonusAwardReward = copy()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            metadata.writeToParcel(parcel, 0)
            // Read back through parcelize's generated creator, so this write must produce the
            // layout that creator expects.
            cashBack.writeToParcel(parcel, 0)
            previousMetadata?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentFeedItemBonusAwardReward> = object : Parcelable.Creator<ContentFeedItemBonusAwardReward> {
                override fun newArray(size: Int): Array<ContentFeedItemBonusAwardReward?> = arrayOfNulls(size)

                // The read order here is metadata, then cashBack, then the flag, matching
                // writeToParcel above.
                override fun createFromParcel(parcel: Parcel): ContentFeedItemBonusAwardReward = ContentFeedItemBonusAwardReward(
                    metadata = BonusMetadata.CREATOR.createFromParcel(parcel),
                    cashBack = parcelableCreator<CashBackMoneyDetails>().createFromParcel(parcel),
                    previousMetadata = if (parcel.readInt() != 0) BonusMetadata.CREATOR.createFromParcel(parcel) else null
                )
            }
        }
    }
}

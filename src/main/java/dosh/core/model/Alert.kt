/*
 * Marks an alert type that can be written to a Parcel.
 */
package dosh.core.model

import android.os.Parcelable

interface Alert : Parcelable

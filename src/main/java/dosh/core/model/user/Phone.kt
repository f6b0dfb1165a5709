/*
 * Phone number parts; @Parcelize generates the Parcelable code from the three constructor strings.
 */
package dosh.core.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Phone(
  val countryCode: String,
  val phoneNumber: String,
  val displayablePhoneNumber: String
) : Parcelable

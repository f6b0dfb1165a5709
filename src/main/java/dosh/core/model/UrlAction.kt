package dosh.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import dosh.core.deeplink.DeepLinkAction

/**
 * Wraps a deep-link action with optional analytics and parcels both in a fixed order. It can also
 * rewrite the action's raw URL so that it uses a different scheme.
 */
data class UrlAction(
        val deepLinkAction: DeepLinkAction,
        val analytics: UrlActionAnalytics?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deepLinkAction, flags)
        // Analytics carries a 1/0 presence flag ahead of its body, and createFromParcel checks
        // that flag before reading the body.
        if (analytics != null) {
            dest.writeInt(1)
            analytics.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UrlAction> {
        override fun createFromParcel(parcel: Parcel): UrlAction {
            // Arguments are read in write order, and the non-null assertion throws if the parcel
            // held a null action.
            return UrlAction(
                    parcel.readParcelable(UrlAction::class.java.classLoader)!!,
                    if (parcel.readInt() != 0) UrlActionAnalytics.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UrlAction?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Parses rawAction and replaces only its scheme, keeping the host, path and query as they are.
 */
fun UrlAction.getUriWithPoweredByDoshScheme(): Uri = Uri.parse(deepLinkAction.rawAction)
            .buildUpon()
            .scheme("poweredbydosh")
            .build()

/*
 * Resolves a colour through a Context, and says whether text on it should be dark.
 */
package dosh.core.model

import android.content.Context
import android.os.Parcelable

abstract class DynamicColor : Parcelable {
    abstract fun color(context: Context): Int
    abstract fun darkText(context: Context): Boolean
}

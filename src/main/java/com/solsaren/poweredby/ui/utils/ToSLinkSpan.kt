/*
 * A clickable text span that runs the given callback when tapped and draws its text without an
 * underline, in a medium font and a primary color read from the given context. It also declares
 * itself a ParcelableSpan, but its parcel-writing methods write no data.
 */
package com.solsaren.poweredby.ui.utils

import android.content.Context
import android.os.Parcel
import android.text.ParcelableSpan
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solsaren.poweredby.R

internal open class ToSLinkSpan(private val context: Context,
                           private val onClickHandler: () -> Unit) : ClickableSpan(), ParcelableSpan {

    override fun onClick(widget: View) {
        //Handle click event

        onClickHandler.invoke()
    }

    final override fun getSpanTypeIdInternal(): Int {
        return 999
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link color and turns on the underline; the lines below replace
        // both, so they must stay after it.
        super.updateDrawState(ds)

        // Handle span styling
        ds.isUnderlineText = false
        ds.typeface = ResourcesCompat.getFont(context, R.font.dosh_font_medium)
        ds.color = ContextCompat.getColor(context, R.color.dosh_core_primary)
    }

    override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcelInternal(dest: Parcel, flags: Int) {
        //Write any specific data to Parcel if needed
    }

    override fun getSpanTypeId(): Int {
        return 996
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}

/*
 * Binds one supported-card entry to a row view: the Image in the pair is loaded into the card
 * image view with Glide, and the Boolean picks between a full-opacity look and a dimmed look with
 * the strike-through overlay shown.
 */
package com.solsaren.poweredby.ui.brand.cards

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.visible

import dosh.core.model.Image

class BrandDetailsSupportedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    /**
     * Both views come from findViewById and are nullable, so bind skips all work when the image
     * view is missing and only the overlay call when the overlay is missing.
     */
    private val cardImageLayout: ImageView? = itemView.findViewById(R.id.supportedCardImage)
    private val cardStrikeThrough: FrameLayout? = itemView.findViewById(R.id.cardStrikeThrough)

    fun bind(cardImage: Pair<Image, Boolean>) {
        cardImageLayout?.apply {
            // Clips the loaded image to the view's outline, so the image follows the outline's
            // shape.
            clipToOutline = true

            val glideRequestBuilder = Glide.with(this)
                .load(cardImage.first.url)
                .setScaleMode(cardImage.first.scalingMode)

            glideRequestBuilder.into(this)

            // A false flag gives alpha 0.5 and shows the overlay; true resets both, which matters
            // because recycled holders keep the last row's values.
            if(cardImage.second.not()) {
                alpha = 0.5f
                cardStrikeThrough?.visible()
            } else {
                alpha = 1f
                cardStrikeThrough?.visibility = View.GONE
            }
        }
    }
}

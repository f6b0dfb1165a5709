package dosh.core

import android.os.Parcelable
import dosh.core.model.AspectRatio
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.CardText
import dosh.core.model.feed.WelcomeOfferDetails
import kotlinx.android.parcel.Parcelize

/**
 * Subclasses pass only id up. Those that override action return their own value, and the rest keep
 * the null default.
 */
sealed class SectionContentItem(open val id: String, open val action: UrlAction? = null) : PerformsDeepCopy<SectionContentItem> {
    
    data class ContentFeedItemImageCard(override val id: String,
                                        val analytics: List<Analytic>?,
                                        override val action: UrlAction?,
                                        val cardImage: Image,
                                        val cardText: CardText?
    ) : SectionContentItem(id)

    /**
     * This is the only item type here that is Parcelable, so it alone can go into a Bundle or
     * Intent as a parcel.
     */
    @Parcelize
    data class ContentFeedItemBonus(override val id: String, val bonus: Bonus?) : SectionContentItem(id), Parcelable
    
    data class ContentFeedItemImageCardFullWidth(override val id: String,
                                                 val analytics: List<Analytic>?,
                                                 override val action: UrlAction?,
                                                 val cardImage: Image,
                                                 val aspectRatio: AspectRatio
    ) : SectionContentItem(id)
    
    /**
     * This type does not override action, so action is always null. Its button uses buttonAction
     * instead.
     */
    data class ContentFeedItemWelcomeOffer(override val id: String,
                                           val offers: List<WelcomeOfferDetails>,
                                           val button: String?,
                                           val buttonAction: UrlAction?,
                                           val selectedOffer: WelcomeOfferDetails?,
                                           val subText: FormattedText?
    ) : SectionContentItem(id)
}

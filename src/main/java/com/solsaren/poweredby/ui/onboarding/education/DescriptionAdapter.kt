/*
 * Builds one view per pair in descriptionData for a ViewPager without using fragments; each pair's
 * first value is the title and its second the formatted subtitle.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import dosh.core.model.FormattedText

class DescriptionAdapter(context: Context, private val descriptionData: List<Pair<String?, FormattedText?>>) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.dosh_educational_alert_description_item, collection, false)
        // The page is attached before it is returned because the pager expects instantiateItem to
        // add its own view; destroyItem removes it again.
        collection.addView(view)
        view.findViewById<TextView>(R.id.title).text = descriptionData[position].first
        view.findViewById<TextView>(R.id.subtitle).setFormattedText(descriptionData[position].second)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, any: Any) {
        val view = any as? View ?: return
        collection.removeView(view)
    }

    override fun getCount(): Int {
        return descriptionData.size
    }

    /**
     * Each page's key is its own view, so an identity check pairs every view with its key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
}

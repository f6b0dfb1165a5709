/*
 * Shows a list of education content items, each with an optional image, title and formatted
 * description, as rows of a RecyclerView. onCreateViewHolder inflates one row layout, and the
 * holder looks up its three views once. onBindViewHolder fills those views from the item at the
 * given position, loading the image through Glide with the item's scaling mode. updateData
 * replaces the whole list and redraws every row.
 */
package com.solsaren.poweredby.ui.program_education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import dosh.core.model.FormattedText
import dosh.core.model.Image

/**
 * itemList is only ever replaced, never changed in place, so getItemCount and onBindViewHolder
 * always read the same current list.
 */
class EducationAlertListContentAdapter(
    private val context: Context,
    private var itemList: List<ProgramEducationContentItem>
) : RecyclerView.Adapter<EducationAlertListContentAdapter.ProgramEducationViewHolder>() {

    /**
     * Every field may be null; a null image clears the icon and a null title shows empty text.
     */
    data class ProgramEducationContentItem(
        var image: Image?,
        var title: String?,
        var description: FormattedText?
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgramEducationViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
         * layout params.
         */
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dosh_programm_education_item_content, parent, false)
        return ProgramEducationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ProgramEducationViewHolder, position: Int) {
        val item = itemList[position]
        item.image?.let { safeImage ->
            Glide.with(holder.programEducationIcon)
                .load(safeImage.url)
                .setScaleMode(safeImage.scalingMode)
                .into(holder.programEducationIcon)
        } ?: run {
            // A row without an image drops the icon a recycled holder may still show.
            Glide.with(holder.programEducationIcon).clear(holder.programEducationIcon)
            holder.programEducationIcon.setImageDrawable(null)
        }
        // An empty string instead of skipping the assignment, so a recycled row never keeps the
        // previous item's title.
        holder.programEducationTitle.text = item.title ?: ""
        holder.programEducationDescription.setFormattedText(item.description)
    }

    fun updateData(data: List<ProgramEducationContentItem>) {
        itemList = data
        // There is no diffing, so every visible row is rebound and no per-item change animations
        // run.
        notifyDataSetChanged()
    }

    class ProgramEducationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val programEducationIcon: ImageView = itemView.findViewById(R.id.programEducationIcon)
        val programEducationTitle: TextView = itemView.findViewById(R.id.programEducationTitle)
        val programEducationDescription: TextView =
            itemView.findViewById(R.id.programEducationDescription)
    }
}

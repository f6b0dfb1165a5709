/*
 * Renders one Check into a checklist row. The message always shows, and the status picks either
 * the spinner, the success icon, or the error icon with its error text. The check type decides
 * whether the row is enabled. Every row gets a click listener that opens PoweredByMainActivity.
 */
package com.solsaren.poweredby.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R

class CheckViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val checkStatusText = itemView.findViewById<TextView>(R.id.checkStatusText)
    private val checkErrorText = itemView.findViewById<TextView>(R.id.checkErrorText)
    private val checkStatusIcon = itemView.findViewById<ImageView>(R.id.checkStatusIcon)
    private val checkStatusLoading = itemView.findViewById<ProgressBar>(R.id.checkStatusLoading)

    fun bind(check: Check) {
        checkStatusText.text = check.message

        when (check.status) {
            CheckStatus.Loading -> checkStatusLoading.visibility = View.VISIBLE
            CheckStatus.Success -> updateStatusIconWith(R.drawable.dosh_ic_status_success)
            is CheckStatus.Error -> {
                val errorMessage = (check.status as CheckStatus.Error).message
                // An empty message leaves the error text view as it was. The default Error message
                // is non-empty, so a bare Error() still shows that hint.
                if (errorMessage.isNotEmpty()) {
                    checkErrorText.visibility = View.VISIBLE
                    checkErrorText.text = errorMessage
                }

                updateStatusIconWith(R.drawable.dosh_ic_status_error)
            }
            else -> checkErrorText.visibility = View.GONE
        }

        // THEME rows are enabled and JWT rows disabled. Any other type keeps whatever enabled
        // state the recycled view already had.
        when (check.type) {
            CheckType.THEME -> itemView.isEnabled = true
            CheckType.JWT -> itemView.isEnabled = false
            else -> {}
        }

        // The listener is attached for every type, but a disabled view does not fire click
        // listeners, so JWT rows do not open the activity.
        itemView.setOnClickListener {
            val context = itemView.context
            launchThemeActivity(context)
        }
    }

    /**
     * The spinner becomes INVISIBLE rather than GONE, so it keeps its layout space while the icon
     * takes over.
     */
    private fun updateStatusIconWith(@DrawableRes checkResId: Int) {
        checkStatusLoading.visibility = View.INVISIBLE
        val drawable = ContextCompat.getDrawable(itemView.context, checkResId)
        checkStatusIcon.setImageDrawable(drawable)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, which is not an Activity.
     */
    private fun launchThemeActivity(context: Context) {
        val intent = Intent(context, PoweredByMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)
    }
}

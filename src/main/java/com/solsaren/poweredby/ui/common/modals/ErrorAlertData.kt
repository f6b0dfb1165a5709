package com.solsaren.poweredby.ui.common.modals

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

/**
 * Optional data class that is used to pass data for the Error Alert to be displayed.
 *
 * @param cancelable - Optional, default = true.
 * @param title - Nullable, optional.
 * @param message - Error message to be displayed, nullable, optional.
 * @param imageResId - Resource for the image to be displayed, nullable, optional.
 * @param imageUrl - Url of the image to be displayed, nullable, optional.
 * @param primaryButtonText - The text for the primary button, nullable, optional.
 * @param secondaryButtonText - The text for the secondary button, nullable, optional.
 * @param draggable - Optional, default = true.
 * @param topLeftLabelText - Any text to display in the top left, nullable, optional.
 * @param isInChildFragmentManager - If the modal should be added to the host activity's fragment manager or the
 * host's fragment's child fragment manager.
 */
@Parcelize
data class ErrorAlertData(
    val cancelable: Boolean = true,
    val title: String? = null,
    val message: String? = null,
    @DrawableRes val imageResId: Int? = null,
    val imageUrl: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val draggable: Boolean = true,
    val topLeftLabelText: String? = null,
    var isInChildFragmentManager: Boolean = false
) : Parcelable

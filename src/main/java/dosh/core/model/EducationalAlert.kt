/*
 * Holds an educational alert's buttons, optional title and subtitle, cards, type and extra text;
 * @Keep retains it when code is shrunk.
 */
package dosh.core.model

import androidx.annotation.Keep

@Keep
data class EducationalAlert(
        val leftNavActionButton: ActionButton?,
        val rightNavActionButton: ActionButton?,
        val title: String?,
        val cards: List<EducationalAlertCard>,
        val primaryActionButton: ActionButton?,
        val subTitle: String? = null,
        val type: EducationAlertType,
        val additionalInfo: FormattedText? = null)

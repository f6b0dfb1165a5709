/*
 * One card of an educational alert, with every part nullable.
 */
package dosh.core.model

import androidx.annotation.Keep

@Keep
data class EducationalAlertCard(val image: Image?, val subtitle: String?, val body: FormattedText?)

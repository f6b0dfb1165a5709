/*
 * Turns a schema color fragment into a core color model. A hex variant keeps its hex string and
 * alpha, a theme variant becomes a color resource id with its alpha, and any other variant yields
 * null.
 */
package com.solsaren.network.apollo.mappers

import com.solsaren.services.R
import dosh.core.model.DynamicColor
import dosh.core.model.DynamicHexColor
import dosh.core.model.DynamicThemeColor
import dosh.schema.model.authed.fragment.DynamicColorDetails
import dosh.schema.model.authed.type.ThemeColor

object DynamicColorMapper {

	/**
	 * Converts from
	 * [dosh.schema.model.authed.fragment.DynamicColorDetails] to
	 * [dosh.core.model.DynamicColor].
	 *
	 */
	fun fromDynamicColorDetailsData(
		details: DynamicColorDetails,
	): DynamicColor? = when (details) {

		is DynamicColorDetails.AsHexColorType -> {
			// Alpha is passed through toFloat, so whatever numeric type the schema gives for alpha
			// reaches the model as a Float.
			DynamicHexColor(
				details.hexColor(),
				details.alpha().toFloat()
			)
		}

		is DynamicColorDetails.AsThemeColorType -> {
			DynamicThemeColor(
				details.themeColor().let {
					when (it) {
						ThemeColor.HEADER -> R.color.dosh_core_header
						ThemeColor.PRIMARY -> R.color.dosh_core_primary
						ThemeColor.INTERACTIVE -> R.color.dosh_core_interactive
						ThemeColor.LIGHT_GRAY -> R.color.dosh_core_light_gray
						ThemeColor.MEDIUM_GRAY -> R.color.dosh_core_medium_gray
						ThemeColor.DARK_GRAY -> R.color.dosh_core_dark_gray
						ThemeColor.BLACK -> R.color.dosh_core_black
						ThemeColor.NAV_BAR_TITLE -> R.color.dosh_core_navigation_bar_title
						// Apollo generates this value for enum entries the client schema does not
						// list. It falls back to the black resource, the same as BLACK.
						ThemeColor.`$UNKNOWN` -> R.color.dosh_core_black
					}
				},
				details.alpha().toFloat()
			)
		}

		else -> null
	}
}

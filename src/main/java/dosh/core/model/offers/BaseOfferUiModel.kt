/*
 * Empty marker type for offer UI models; it declares no members.
 */
package dosh.core.model.offers

interface BaseOfferUiModel

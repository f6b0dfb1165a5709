package dosh.cae.model

/**
 * One experiment and the variant the user is in, sent with each event.
 */
data class CAEVariant(
    val name: String,
    val variant: String
)

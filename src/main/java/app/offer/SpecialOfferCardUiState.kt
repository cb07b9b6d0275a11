package app.offer

/**
 * All fields have defaults, so an instance can be built with no arguments.
 */
data class SpecialOfferCardUiState(

    /**
     * Special offer image URL
     */
    val imageUrl: String = "",

    /**
     * Special offer name
     */
    val name: String = "",

    /**
     * Special offer description
     */
    val description: String = "",

    /**
     * Special offer expiration time in milliseconds
     */
    val expiresAtMs: Long = 0
)

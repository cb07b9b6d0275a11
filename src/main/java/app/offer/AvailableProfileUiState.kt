package app.offer

/**
 * Description of available profile used in UI
 */
data class AvailableProfileUiState(

    /**
     * Profile key
     */
    val key: String = "",

    /**
     * Profile image URL
     */
    val imageUrl: String = "",

    /**
     * Profile name
     */
    val name: String = "",

    /**
     * Profile plan value
     */
    val planValue: String = "",

    /**
     * Period the profile is valid for
     */
    val validFor: String = "",

    /**
     * Profile price
     */
    val price: String = ""
)

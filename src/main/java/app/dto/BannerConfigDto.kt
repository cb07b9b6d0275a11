package app.dto

/**
 * A banner's id, how many times it may be closed, and its texts per locale.
 */
data class BannerConfigDto(
    val id: String,
    val numberForClose: Int,
    val locales: List<BannerLocaleDto>
)

package app.dto

/**
 * locales is untyped (ArrayList<Any>), so each entry needs a cast before use.
 */
data class BannerConfigDto(
    val id: String,
    val numberForClose: Int,
    val locales: ArrayList<Any>
)

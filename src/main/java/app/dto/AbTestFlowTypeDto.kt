package app.dto

/** Flow variant of the features test (remote value control / banner_both_options). */
enum class AbTestFlowTypeDto {
    Control,
    BannerBothOptions,
}

/*
 * Holds the coverage, duration and pay-as-you-go phone country texts for the plan summary, with
 * tap flags for coverage and duration.
 */
package app.plan.details

data class PlanSummaryUiState(
    val coverageText: String = "",
    val isCoverageClickable: Boolean = false,
    val durationText: String = "",
    val isDurationClickable: Boolean = false,
    val showPayAsYouGoRows: Boolean = false,
    val phoneCountryName: String = "",
    val phoneFlagRes: Int = 0,
    val countryCoverageSubtitle: String = ""
)

package app.bonus.progress

/**
 * Presentation state for the bonus progress block. All amounts arrive as
 * already formatted strings.
 */
data class BonusProgressUiState(
    val formattedCurrent: String,
    val formattedThreshold: String,
    val formattedShortfall: String?,
    /** Fraction of the threshold reached. Drives the progress bar. */
    val progress: Float,
    /**
     * True once the threshold is reached; the subtitle then shows the achieved
     * message instead of the one naming [BonusProgressUiState.formattedThreshold].
     */
    val qualifies: Boolean,
)

/*
 * A media attachment given by URL, flagged as video or not.
 */
package app.hilt.fragment

internal data class MmsUiState(
    val url: String,
    val isVideo: Boolean,
)

/*
 * Display values for the price banner; every field defaults to empty, so a bare instance shows
 * blank text.
 */
package app.quavavo

import androidx.compose.ui.text.AnnotatedString

data class BestPriceBannerUiState(
    val id: String = "",
    val amount: AnnotatedString = AnnotatedString(""),
    val price: AnnotatedString = AnnotatedString(""),
    val regionAndDuration: String = "",
    val label: String = ""
)

package util

import androidx.compose.ui.Alignment

/** The alignments the state components (ErrorState, IconMessage) place their content with: centred. */
object AppAlignment {
    val Horizontal: Alignment.Horizontal = Alignment.CenterHorizontally

    object BoxAlignment {
        val Content: Alignment = Alignment.Center
    }
}

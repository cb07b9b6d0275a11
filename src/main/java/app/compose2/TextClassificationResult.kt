/*
 * Groups text, a selection TextRange and a TextClassification, with data-class value equality.
 */
package app.compose2

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

data class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification
)

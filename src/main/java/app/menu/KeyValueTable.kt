/*
 * Renders a vertical list of label–value rows from a map, after dropping entries whose key or
 * value is empty. The filtered map is computed on each composition; the caller's optional callback
 * is told at once whether anything is left to show. Each row puts the label on the left, a
 * single-space gap, and the value stretched to the right edge, with a spacer of the given height
 * between rows but not after the last one.
 */
package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Draws row table .
 *
 * @param tableMap Field data; entries with an empty key or value are skipped.
 * @param labelTextStyle Label text style from theme.
 * @param valueTextStyle Value text style from theme. If null default value style will be used.
 * @param dividerWidth Height of the space between rows.
 * @param onValueChange Called with true when no row is left to show.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun drawKeyValueTable(
    tableMap: Map<String, String>,
    labelTextStyle: TextStyle,
    valueTextStyle: TextStyle?,
    dividerWidth: Float,
    onValueChange: ((Boolean) -> Unit)? = null,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {

        // Values are filtered first, then keys. For example {"Fee": "", "": "5", "Total": "10"}
        // becomes {"Total": "10"}.
        val nonEmptyTableMap = tableMap
            .filterValues { !it.isNullOrEmpty() }
            .mapValues { it.value as String }
            .filterKeys { !it.isNullOrEmpty() }
            .mapKeys { it.key as String }
        // Runs on every composition, so the callback may fire repeatedly with the same result.
        // With the example above it receives false; an all-empty map gives true.
        onValueChange?.invoke(nonEmptyTableMap.isEmpty())

        // Lists of keys and values in iteration order, used only to recognise the final row.
        val tableMapKeys = nonEmptyTableMap.keys.toList()
        val tableMapValues = nonEmptyTableMap.values.toList()

        nonEmptyTableMap.forEach { (key, value) ->
            Row(
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is kept to one ellipsised line and tagged with its uppercased text.
                Text(
                    text = key,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(key.uppercase() + "_LABEL_TEXT"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelTextStyle
                )
                // A plain single space keeps the label and value apart even when the value fills
                // the row.
                Text(
                    text = " ",
                    modifier = Modifier.semantics { testTagsAsResourceId = true }
                )
                // weight(1f) gives the value all remaining width, and TextAlign.End pushes it to
                // the right edge.
                Text(text = value,
                    modifier = Modifier.weight(1f).testTag(value.uppercase() + "_VALUE_TEXT"),
                    textAlign = TextAlign.End,
                    style = valueTextStyle ?: LocalTextStyle.current
                )

            }
            // Map keys are unique, so this matches only the last entry: three rows get two
            // spacers, one row gets none.
            if (key == tableMapKeys.last() && value == tableMapValues.last()) {
            } else {
                Spacer(Modifier.height(dividerWidth.dp))
            }
        }
    }
}

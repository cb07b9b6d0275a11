/*
 * Renders label and value pairs as rows of a vertical table, skipping any pair whose label or
 * value is null or empty. Each row shows a one-line label, and the value fills the rest of the
 * width. The given spacing is placed only between rows. Through onEmptyChange, the caller learns
 * whether anything was left to show.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SDKTable(
    tableMap: Map<String?, String?>,
    labelTextStyle: TextStyle,
    valueTextStyle: TextStyle? = null,
    spacing: Dp,
    onEmptyChange: ((Boolean) -> Unit)? = null,
){
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Drop rows with an empty label or value
        val filtered = tableMap
            .filterValues { !it.isNullOrEmpty() }
            .mapValues { it.value as String }
            .filterKeys { !it.isNullOrEmpty() }
            .mapKeys { it.key as String }
        // This runs during every composition, not only when the result changes, so the callback
        // receives repeated calls with the same value.
        onEmptyChange?.invoke(filtered.isEmpty())
        filtered.entries.forEachIndexed { index, (label, value) ->
            Row(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {


                // The heading semantics let screen readers jump between labels. The test tag is
                // the uppercased text plus a suffix, so "Amount" gives AMOUNT_LABEL_TEXT.
                Text(
                    text = label,
                    modifier = Modifier.semantics(mergeDescendants = false) { heading() }.testTag("${label.uppercase()+"_LABEL_TEXT"}"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelTextStyle
                )
                // Gives a visible gap between label and value that screen readers skip.
                Text(text = " ", modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() })
                // The weight makes the value take the row width left after the label and the gap,
                // and it can wrap onto several lines.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("${value.uppercase()+"_VALUE_TEXT"}"),
                    text = value,
                    textAlign = TextAlign.Start,
                    style = valueTextStyle ?: TextStyle(),
                )
            }
            // Spacing goes only between rows, so three rows get two spacers.
            if (index < filtered.entries.size - 1) {
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}

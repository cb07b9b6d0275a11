/*
 * Renders a scrollable list of clickable rows, one per map entry whose key and value are both
 * non-null. The class holds its data and styling as constructor properties and is called like a
 * composable function. Each row is labelled with the entry's key, passes that key to onItemClick
 * when tapped, and is followed by a 1.dp divider whose colour comes from LocalsHolder.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.components.ScreenMenuDefaults
import app.payment.LocalsHolder
import java.util.TreeMap

class EntryListContent(
    val shape: Shape,
    val modifier: Modifier,
    val color: Color,
    val entries: TreeMap<String?, String?>,
    val brush: Shape,
    val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The outer Box does the clipping to shape, so the scrolling column's corners are cut to
        // that shape even though the column's own background is drawn with RectangleShape.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .clip(shape)
        ) {
            // The caller's modifier is applied to the column rather than to the Box, so any size
            // limits the caller sets are what bound the scrolling area.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .background(color = color, shape = RectangleShape)
            ) {
                // Rows follow the TreeMap's iteration order, which is ascending by its comparator
                // rather than by insertion order, so the keys "b" then "a" are shown as "a" first.
                for (entry in entries.entries) {

                    val key = entry.key
                    val text = entry.value

                    when {
                        // An entry with a null key or a null value emits nothing, not even a
                        // divider, so it leaves no gap in the list.
                        key == null || text == null -> {}

                        else -> {
                            // The label and the click argument are both the key, and the value is
                            // only checked for null and never shown.
                            ArrowButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = {
                                    Text(
                                        text = key,
                                    )
                                },
                                enabled = true,
                                shape = brush,
                                colors = ScreenMenuDefaults.arrowButtonColors(backgroundColor = color),
                                reverse = false,
                                onClick = { onItemClick(key) },
                            )

                            // divider between entries
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(
                                        color = LocalsHolder.current.divider,
                                        shape = RectangleShape
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

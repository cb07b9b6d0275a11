/*
 * Renders a selectable ruler of data sizes with a ring image stretched over it. Items become ruler
 * values whose ids are their list indexes as strings. The ruler's string callbacks are parsed back
 * into indexes before they reach the caller.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.indicator.RulerValue
import com.velrato.core.ui.compose.control.Ruler
import com.velrato.core.ui.compose.control.RulerHeight

/**
 * Default choices in display order. Only the last entry enables the info action, so a ruler built
 * from this list reacts to info taps at index 5 alone.
 */
val dataSizeItems = listOf(
    RulerItem("1 GB", false),
    RulerItem("3 GB", false),
    RulerItem("5 GB", false),
    RulerItem("10 GB", false),
    RulerItem("20 GB", false),
    RulerItem("UNLIMITED", true)
)

@Composable
fun DataSizeRuler(
    items: List<RulerItem>,
    index: Int,
    onSelected: (Int) -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier
) {
    val values = remember(items) {
        items.mapIndexed { idx, item ->
            RulerValue(idx.toString(), item.label, item.showInfo)
        }
    }
    // The selected id must match an id built in values; an index of 2 becomes "2", which selects
    // the third item.
    val selected = remember(index) { index.toString() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(RulerHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Ruler values are identified by their position in the list
        val onValueSelected = remember(onSelected) {
            { id: String -> onSelected(id.toInt()) }
        }
        // Info taps on items whose showInfo is false are ignored. Items is a remember key, so a
        // new list is checked instead of a stale one.
        val onValueInfoClick = remember(onInfoClick, items) {
            { id: String -> if (items[id.toInt()].showInfo) onInfoClick() }
        }
        Ruler(
            values = values,
            selected = selected,
            onSelected = onValueSelected,
            modifier = Modifier.fillMaxWidth(),
            onInfoClick = onValueInfoClick
        )
        Image(
            painter = painterResource(R.drawable.country_plan_selected_ring),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

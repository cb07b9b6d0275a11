/*
 * Shows a list of items in a dismissable popup, reusing the previous output when nothing relevant
 * changed. Bit flags record, for each argument, whether it changed. When every group reads as
 * unchanged and the composer is skipping, the body is skipped. Otherwise shape, brush and
 * background are resolved, from the theme unless defaults are still valid. They are then passed
 * with onDismissRequest and an EntryListContent lambda into the popup call. Finally
 * DropdownMenuRestart is stored on the restart scope so the call can rerun with the resolved
 * values.
 */
package app.menu

import J0.H0_2
import J0.i0_2
import androidx.compose.runtime.Composer
import java.util.TreeMap
import app.theme.LocalSwitchSpacing
import app.theme.Shapes
import app.theme.SwitchColors
import app.theme.SwitchDefaults
import v0.e_2

fun DropdownMenu(
    modifier: androidx.compose.ui.Modifier?,
    items: TreeMap<*, *>,
    shape: H0_2?,
    brush: H0_2?,
    background: Long,
    onDismissRequest: () -> Unit,
    onClickItem: (Any?) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val restartComposer = composer!!.j(-1945917403)
    // change flags of the parameters, as encoded by the Compose compiler
    var dirty = if (changed and 6 == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        // items is compared by instance, not equality: a new TreeMap sets 32 even with equal
        // contents, while the same one sets 16.
        dirty = dirty or if (restartComposer.changedInstance(items)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or 0x80
    }
    var dirtyFull = dirty or 0xc00
    if (changed and 0x6000 == 0) {
        dirtyFull = dirty or 0x2c00
    }
    if (0x30000 and changed == 0) {
        dirtyFull = dirtyFull or if (restartComposer.changedInstance(onDismissRequest)) 131072 else 65536
    }
    if (0x180000 and changed == 0) {
        dirtyFull = dirtyFull or if (restartComposer.changedInstance(onClickItem)) 1048576 else 524288
    }
    val resolvedShape: H0_2?
    val resolvedBrush: H0_2?
    var resolvedBackground = background
    // The 0x92493 mask keeps bit 0 and the low bit of each three-bit group. 599186 is 0x92492,
    // meaning every group reads unchanged and bit 0 is clear. For example, a new onClickItem sets
    // 1048576 instead of 524288, so the match fails and the body runs.
    if (dirtyFull and 0x92493 == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        resolvedShape = shape
        resolvedBrush = brush
    } else {
        restartComposer.startDefaults()
        val dialogFlags: Int
        // When bit 0 of changed is set and defaults are still valid, the caller's shape, brush and
        // background are kept.
        if (changed and 1 != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            resolvedBrush = brush
            // Clearing 0xe380 removes the flag groups at bits 7–9 and 13–15 before the flags are
            // passed on.
            dialogFlags = dirtyFull and 0xe380.inv()
            resolvedShape = shape
        } else {
            // shape and background come from the theme
            resolvedShape = (restartComposer.consume(LocalSwitchSpacing) as Shapes).radius12
            // Background is the theme switch colours' checkedThumbColor, read through its a field.
            resolvedBackground =
                ((restartComposer.consume(SwitchDefaults.LocalSwitchColors) as SwitchColors).checkedThumbColor.value as i0_2).a
            resolvedBrush = androidx.compose.ui.graphics.h_2.a
            dialogFlags = dirtyFull and 0xe380.inv()
        }
        restartComposer.x()
        androidx.compose.ui.window.a_2.a(
            onDismissRequest,
            null,
            e_2.b(
                -1681800146,
                EntryListContent(resolvedShape, modifier, resolvedBackground, items, resolvedBrush, onClickItem),
                restartComposer
            ),
            restartComposer,
            dialogFlags shr 15 and 0xe or 0x180,
            2
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the resolved values, not the raw shape, brush and background,
        // together with the original changed flags.
        scope.d = DropdownMenuRestart(
            modifier,
            items,
            resolvedShape,
            resolvedBrush,
            resolvedBackground,
            onDismissRequest,
            onClickItem,
            changed
        )
    }
}

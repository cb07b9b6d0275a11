/*
 * Acts as one function object standing in for several small callbacks. Kind picks the branch,
 * target is the value captured when the object is made, and p is the argument of each call.
 * Branches add the three element descriptors of a triple, place measured lazy-list items, draw a
 * moving shimmer gradient, forward search text as an event, and create a few state or wrapper
 * objects. Each call casts target and p to the types its branch expects, so a kind paired with the
 * wrong target fails with ClassCastException.
 */
package app.lambdas

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Placeable
import checks.Preconditions
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListContract.ContactsTab
import com.renbero.msdk.core.network.webSocket.PlatformWebSocketEngine
import contactslist.ContactsListState
import descriptors.SerialDescriptorBuilder
import drawing.DrawScope
import events.ScreenEvent
import graphics.Brush
import graphics.ColorValue
import kotlin.Unit
import lazylayout.MeasuredItem
import serializers.TripleSerializer
import state.MutableObservableState
import state.ObservableState
import app.esim.theme.AppColors
import units.IntOffsets
import websocket.EngineConfig

class ActionDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // Branches that only cause effects return Unit, so every kind can be used as a function
        // that returns a value.
        @Suppress("UNCHECKED_CAST") return when (kind) {
            0 -> { val t = target as Transition<*>; TransitionWrapper(t) }
            1 -> {
                val t = target as TripleSerializer<*, *, *>
                val b = p as SerialDescriptorBuilder
                // The three element descriptors are added in the order first, second, third, each
                // taken from the matching inner serializer.
                SerialDescriptorBuilder.element(b, "first", t.firstSerializer.descriptor)
                SerialDescriptorBuilder.element(b, "second", t.secondSerializer.descriptor)
                SerialDescriptorBuilder.element(b, "third", t.thirdSerializer.descriptor)
                Unit
            }
            2 -> {
                val t = target as ArrayList<MeasuredItem>
                val p0 = p as Placeable.PlacementScope
                for (i in t.indices) {
                    val h = t[i]
                    val placeables = h.placeables
                    val isVertical = h.isVertical
                    // An item whose main-axis layout size is still Int.MIN_VALUE has not been
                    // positioned, so placing it is refused with an IllegalStateException.
                    if (h.mainAxisLayoutSize == Int.MIN_VALUE) {
                        Preconditions.throwIllegalState("position() should be called first")
                    }
                    for (index in placeables.indices) {
                        val placeable = placeables[index]
                        val offsets = h.placeableOffsets
                        val i2 = index * 2
                        // x is shifted into the high 32 bits and y is masked to the low 32 bits,
                        // so a negative y cannot sign-extend over x; for index 1 the pair
                        // offsets[2], offsets[3] is used, and then the item's visual offset is
                        // added.
                        val x = offsets[i2]
                        // Offsets are stored as (x, y) pairs; pack them into one long
                        val offset = IntOffsets.plus(
                            (offsets[i2 + 1].toLong() and 4294967295L) or (x.toLong() shl 32),
                            h.visualOffset
                        )
                        // Orientation only picks which of the two placement calls is used; the
                        // offset passed is the same either way.
                        if (isVertical) {
                            Placeable.PlacementScope.B(p0, placeable, offset)
                        } else {
                            Placeable.PlacementScope.z(p0, placeable, offset)
                        }
                    }
                }
                Unit
            }
            3 -> PlatformWebSocketEngine.a(target as PlatformWebSocketEngine, p as EngineConfig<*>)
            4 -> {
                val t = target as ObservableState<*>
                val p0 = p as DrawScope
                // The draw size keeps the width's float bits in the high 32 bits, so the shift and
                // Float.fromBits recover the width.
                val w = p0.size() shr 32
                val width = Float.fromBits(w.toInt())
                // Draws a horizontal transparent, highlight, transparent gradient one width long
                // that starts at value times width, with both ends at y 0; for value 0.5 and width
                // 200 it runs from x 100 to x 300, so changing value slides the highlight along x.
                DrawScope.drawRect(p0, Brush.Companion.linearGradient(arrayOf(0.0f to ColorValue(ColorValue.Transparent), 0.5f to ColorValue(AppColors.shimmerHighlight), 1.0f to ColorValue(ColorValue.Transparent)),
                    (((t.value as Number).toFloat() * width).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 4294967295L),
                    (0.0f.toRawBits().toLong() and 4294967295L) or (((t.value as Number).toFloat() * width + width).toRawBits().toLong() shl 32)),
                    0L, 0L, 0.0f, null, null, 126)
                Unit
            }
            // Wraps the new text in a search-text-change event and passes it to the captured event
            // handler.
            5 -> { val t = target as (ScreenEvent) -> Unit; t(ScreenEvent.OnSearchTextChange(p as String)); Unit }
            6 -> { val t = target as ContactsTab; ContactsListState(t) }
            else -> { val t = target as MutableObservableState<*>; (t.value as (String) -> Unit)(p as String); Unit }
        }
    }
}

/*
 * Describes a draggable modifier as a value object: create builds a DraggableNode from the
 * constructor arguments, equals and hashCode compare all eight of them, and update copies new
 * values onto an existing node. A change to state, orientation or startDragImmediately sets the
 * flag passed to B2. The two callbacks and reverseDirection are replaced without setting it.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import callbacks.CanDragLambda
import coroutines.Continuation2
import kotlin.jvm.functions.Function3
import geometry.OffsetMath
import interaction.InteractionSource
import render.ModifierNodeElement
import scope.CoroutineScope

class DraggableElement(
    private val state: AuthResult2,
    private val orientation: Orientation,
    private val enabled: Boolean,
    private val interactionSource: InteractionSource?,
    private val reverseDirection: Boolean,
    private val onDragStarted: Function3<CoroutineScope, OffsetMath, Continuation2<Unit>, Any>,
    private val onDragStopped: Function3<CoroutineScope, Float, Continuation2<Unit>, Any>,
    private val startDragImmediately: Boolean
) : ModifierNodeElement<DraggableNode>() {
    /**
     * Orientation goes to the constructor and is also assigned to K; the same DefaultCanDrag
     * instance is used here and in update.
     */
    override fun create(): DraggableNode = DraggableNode(DefaultCanDrag, enabled, interactionSource, orientation).also {
        it.J = state
        it.K = orientation
        it.L = reverseDirection
        it.X = onDragStarted
        it.Y = onDragStopped
        it.Z = startDragImmediately
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass from counting as equal to this element.
        if (javaClass != other?.javaClass) return false

        other as DraggableElement

        if (state != other.state) return false
        if (orientation != other.orientation) return false
        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (reverseDirection != other.reverseDirection) return false
        if (onDragStarted != other.onDragStarted) return false
        if (onDragStopped != other.onDragStopped) return false
        if (startDragImmediately != other.startDragImmediately) return false

        return true
    }

    /**
     * Uses the same eight properties as equals, with 0 for a null interactionSource, so equal
     * elements hash alike.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + reverseDirection.hashCode()
        result = 31 * result + onDragStarted.hashCode()
        result = 31 * result + onDragStopped.hashCode()
        result = 31 * result + startDragImmediately.hashCode()
        return result
    }

    override fun update(node: DraggableNode) {
        // Starts false, so an update that changes only the callbacks or reverseDirection leaves
        // the flag unset.
        var resetPointerInputHandling = false
        if (node.J != state) {
            node.J = state
            resetPointerInputHandling = true
        }
        if (node.K != orientation) {
            node.K = orientation
            resetPointerInputHandling = true
        }
        if (node.Z != startDragImmediately) {
            node.Z = startDragImmediately
            resetPointerInputHandling = true
        }

        // These three are assigned unconditionally, and differing values never set the flag.
        node.X = onDragStarted
        node.Y = onDragStopped
        node.L = reverseDirection
        node.B2(
            DefaultCanDrag,
            enabled,
            interactionSource,
            orientation,
            resetPointerInputHandling
        )
    }

    companion object {
        /**
         * A single shared instance, so every node receives the same CanDragLambda object.
         */
        private val DefaultCanDrag = CanDragLambda(1)
    }
}

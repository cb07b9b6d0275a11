/*
 * Describes a clickable modifier as a set of plain values. create builds a ContentComposable node
 * from them, and update copies a later element's values into a node that already exists instead of
 * building a new one. equals and hashCode let callers tell whether two elements carry the same
 * values.
 */
package app.callbacks2

import androidx.compose.ui.Modifier
import interaction.InteractionSource
import render.ModifierNodeElement
import semantics.SemanticsBlock

/**
 * Modifier element that creates a clickable node and passes its values on to it when updated.
 */
internal class ClickableElement(
    val interactionSource: InteractionSource?,
    val indication: Indication?,
    val enabled: Boolean,
    val focusable: Boolean,
    val onClickLabel: String?,
    val role: SemanticsBlock?,
    val onClick: () -> Unit
): ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return ContentComposable(
            interactionSource,
            indication,
            enabled,
            focusable,
            onClickLabel,
            role,
            onClick
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ClickableElement

        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (focusable != other.focusable) return false
        if (onClickLabel != other.onClickLabel) return false
        if (role != other.role) return false
        // onClick is compared by reference, so two elements holding separately created lambdas
        // with the same body are never equal.
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (onClickLabel?.hashCode() ?: 0)
        // The role contributes to the hash through its value field.
        result = 31 * result + (role?.value?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun update(node: Modifier.Node) {
        // The cast assumes the node came from create; passing any other node type throws
        // ClassCastException.
        node as ContentComposable
        node.w2(
            interactionSource,
            indication,
            enabled,
            focusable,
            onClickLabel,
            role,
            onClick
        )
    }
}

/*
 * Holds the ten inputs of a text field's semantics in an immutable element that creates and
 * updates a TextFieldNode. e builds a fresh node holding every input and stores a link to it in
 * the selection manager. t overwrites an existing node's fields, and reaches into the node tree
 * only when a relevant input changed. equals and hashCode cover the same ten values.
 */
package app.textfield

import H0.s_2
import L.l0_2
import W8.c_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import render.D_2
import hashing.BooleanHashCombiner
import l1.i0_2
import q1.C_2
import q1.J_2
import q1.m_2
import q1.u_2
import render.FocusNodeUtils
import R.ControlState

class CoreTextFieldSemanticsModifier(
    val transformedText: J_2,
    val value: C_2,
    val state: ControlState,
    val readOnly: Boolean,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: u_2,
    val manager: TextFieldSelectionManager,
    val imeOptions: m_2,
    val focusRequester: s_2,
) : D_2<TextFieldNode>() {
    /**
     * All ten fields are assigned before manager.g receives an l0_2 built around the new node; t
     * later uses c_2 instead, and only when the manager changes.
     */
    override fun e(): TextFieldNode {
        val modifier = TextFieldNode()
        modifier.transformedText = transformedText
        modifier.value = value
        modifier.state = state
        modifier.readOnly = readOnly
        modifier.enabled = enabled
        modifier.isPassword = isPassword
        modifier.offsetMapping = offsetMapping
        modifier.manager = manager
        modifier.imeOptions = imeOptions
        modifier.focusRequester = focusRequester
        manager.g = l0_2(modifier, 2)
        return modifier
    }

    /**
     * Mixes the fields in the order equals checks them, multiplying by 31 between steps. The three
     * flags go through BooleanHashCombiner.combine, and focusRequester is added last with no
     * further multiply.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = BooleanHashCombiner.combine(31 * (31 * result + state.hashCode()), 31, readOnly)
        result = BooleanHashCombiner.combine(result, 31, enabled)
        result = BooleanHashCombiner.combine(result, 31, isPassword)
        result = 31 * (result + offsetMapping.hashCode())
        result = 31 * (result + manager.hashCode())
        result = 31 * (result + imeOptions.hashCode())
        result += focusRequester.hashCode()
        return result
    }

    /**
     * The old enabled, editable, password, imeOptions and manager values are captured before any
     * field is overwritten, because the checks below compare the new inputs against them.
     */
    override fun t(node: TextFieldNode) {
        val wasEnabled = node.enabled
        // Editable means enabled and not readOnly. For example, enabled true with readOnly true
        // counts as not editable, so flipping readOnly alone changes this flag.
        val wasActiveForValueChange = node.enabled && !node.readOnly
        val wasPassword = node.isPassword
        val previousImeOptions = node.imeOptions
        val previousManager = node.manager

        val isActiveForValueChange = enabled && !readOnly
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.readOnly = readOnly
        node.enabled = enabled
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester

        // U() is called on the node from FocusNodeUtils.nodeOf when enabled, editability,
        // imeOptions or password changes, or when value.b fails i0_2.c. Changes to
        // transformedText, state, offsetMapping or focusRequester alone do not trigger it.
        if (
            enabled != wasEnabled ||
            isActiveForValueChange != wasActiveForValueChange ||
            imeOptions != previousImeOptions ||
            isPassword != wasPassword ||
            !i0_2.c(value.b)
        ) {
            FocusNodeUtils.nodeOf(node).U()
        }
        // Only a manager that differs by equals gets its g slot set, to a c_2 around this node. An
        // unchanged manager keeps what e or an earlier update stored.
        if (manager != previousManager) {
            manager.g = c_2(node, 1)
        }
    }
    override fun toString(): String {
        return buildString {
            append("CoreTextFieldSemanticsModifier(")
            append("transformedText=$transformedText")
            append(", value=$value")
            append(", state=$state")
            append(", readOnly=$readOnly")
            append(", enabled=$enabled")
            append(", isPassword=$isPassword")
            append(", offsetMapping=$offsetMapping")
            append(", manager=$manager")
            append(", imeOptions=$imeOptions")
            append(", focusRequester=$focusRequester")
            append(')')
        }
    }

    /**
     * Checks the same ten values that hashCode mixes, so equal elements also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false
        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state != other.state) return false
        if (readOnly != other.readOnly) return false
        if (enabled != other.enabled) return false
        if (isPassword != other.isPassword) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager != other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

}

/*
 * Holds a zero-based index and a note, and toString prints index 2 with note "x" as "3. x".
 */
package com.renbero.msdk.ui.utils.extensions

private data class DebugState(
    val index: Int,
    val note: String? = null,
) {
    override fun toString(): String = "${index + 1}. $note"
}

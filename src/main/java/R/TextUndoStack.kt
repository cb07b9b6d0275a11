/*
 * Keeps text field history as a chain of nodes, newest first, linked through previous. recordEdit
 * ignores values equal to the newest, overwrites the newest when only non-text parts change, and
 * otherwise pushes a node, clears pending and adds the new text's length to a running total. Once
 * that total exceeds maxStoredCharacters, the oldest node is unlinked.
 */
package R

class TextUndoStack(i: Int) {
    constructor() : this(0)

    // The limit is fixed; the constructor argument is not used.
    val maxStoredCharacters = 100000

    var current: HistoryNode? = null
    var pending: HistoryNode? = null

    var length = 0

    var lastRecordTime: Long? = null
    var forceSnapshot: Boolean = false

    fun recordEdit(newValue: q1.C_2) {
        forceSnapshot = false
        // Equality here covers the whole value, so a change outside the text still goes on to the
        // next check.
        if (newValue != current?.value) {
            val v1 = newValue.a.b
            val v2 = current?.value?.a?.b
            // Same text: the newest node is updated in place, so changes that keep the text add no
            // history.
            if (v1 == v2) {
                current?.value = newValue
            } else {
                val previousNode = current
                current = HistoryNode(previous = previousNode, value = newValue)
                pending = null
                // The whole text length is added, not the edit size, so a 40-character text adds
                // 40 on each new snapshot.
                length += newValue.a.b.length
                if (length > maxStoredCharacters) {
                    // Drop the oldest entry
                    var current_v = current
                    if (current_v?.previous != null) {
                        // Stops at the second-oldest node: with nodes C → B → A it stops at B and
                        // clears B.previous, dropping A. A lone node is never dropped.
                        while (current_v?.previous?.previous != null) {
                            current_v = current_v.previous
                        }
                        current_v?.previous = null
                    }
                }
            }
        }
    }

    class HistoryNode(
        var previous: HistoryNode?,
        var value: q1.C_2,
    )
}

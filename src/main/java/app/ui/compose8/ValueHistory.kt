/*
 * Holds an empty String deque and a lastValue set from the constructor.
 */
package app.ui.compose8

class ValueHistory(lastValue: String) {
    @JvmField
    val history = ArrayDeque<String>()
    @JvmField
    var lastValue: String = ""

    init {
        this.lastValue = lastValue
    }
}

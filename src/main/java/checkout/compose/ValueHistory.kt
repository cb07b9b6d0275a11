/*
 * Holds a mutable current string and an initially empty deque of strings.
 */
package checkout.compose

class ValueHistory(
    var lastValue: String,
) {

    val history: ArrayDeque<String> = ArrayDeque()

}

/*
 * Passes value to delegate: kind 0 passes it as a String and returns Unit, while any other kind
 * passes the number's Long value divided by 1_000_000.
 */
package app.secondphone.ui2

class SwitchingFunction(
    val delegate: (Any?) -> Any?,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        0 -> { delegate(value as String); Unit }
        else -> delegate((value as Number).toLong() / 1_000_000)
    }
}

/*
 * Turns a no-argument onClick into a one-argument callback; in case 0 the argument must be a
 * KeyboardActionScope, otherwise the cast throws.
 */
package app.esim.ui3

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * 单参数回调：键盘动作或其他事件发生时调用 onClick。
 */
class ClickCallback(
    val caseIndex: Int,
    val onClick: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) = when (caseIndex) {
        0 -> { argument as KeyboardActionScope; onClick() }
        else -> onClick()
    }
}

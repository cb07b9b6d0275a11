/*
 * A one-argument callback whose behaviour, argument type and owner type are all chosen by
 * caseIndex. Case 0 runs owner as a plain lambda. Case 1 returns a copy of the text input state
 * with the title, uppercased limit label, placeholder and button text taken from the view model's
 * resources. Every other index treats the argument as a phone row and then does three things in
 * order: it reports the click, turns the header arrow down and closes search.
 */
package app.esim.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import app.textinput.UiState as TextInputState
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import com.velrato.feature_change_esim_badge.R
import java.util.Locale

/**
 * 按 caseIndex 分派的单参数回调：
 * 0 为键盘动作，1 为更换 eSIM 徽章弹窗的文案状态，其他为号码行点击。
 */
class PhoneHomeActions(
    val owner: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any mismatch between caseIndex and the owner or argument types throws ClassCastException.
     * Only case 1 returns a value; the other cases return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val lambda = owner as () -> Unit; p1 as KeyboardActionScope; lambda(); Unit }
        1 -> {
            val viewModel = owner as ChangeEsimBadgeViewModel
            val state = p1 as TextInputState
            val resp = viewModel.resources
            // The input state is not changed in place; the fields not listed here carry over from
            // the incoming state. The limit label is uppercased with the device's default locale.
            state.copy(
                title = resp.getCharSequence(R.string.settings_change_esim_actions_header).annotate(false),
                maxCharactersLabel = resp.getString(R.string.badge_change_esim_alert_max_characters).uppercase(Locale.getDefault()),
                placeholder = resp.getString(R.string.badge_change_esim_alert_placeholder),
                buttonText = resp.getString(R.string.new_text)
            )
        }
        else -> { (owner as SecondPhoneHomeScreenFragment).getHomeViewModel().reduce(SecondPhoneHomeAction.OnPhoneRowClick(p1 as String)); (owner as SecondPhoneHomeScreenFragment).getHeaderViewModel().dispatch(HeaderAction.OnArrowRotated(isUp = false)); (owner as SecondPhoneHomeScreenFragment).searchActive.value = false; Unit }
    }
}

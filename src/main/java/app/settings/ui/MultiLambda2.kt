/*
 * Four two-argument callbacks are chosen by kind. Kind 0 draws a SocialButton, kind 1 forwards a
 * contact click, kind 2 fills a text-selection context menu and the last kind draws a TextRow's
 * text. In kind 2, the default items and any text-classification items are added to the same
 * builder in a fixed order, and S.d_2.a runs last whenever text and a range exist.
 */
package app.settings.ui

import app.runtime.ChangedFlags

import D0.J_2
import H0.s_2
import I.x0_2
import T.a_2
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.k_2
import app.subscription.model.TextRowItem
import app.subscription.ui.TextRow
import app.theme.AppColors
import app.theme.ThemeLocals
import app.ui.modifier.styled
import app.compose2.Q_2
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction
import com.velrato.feature_settings.presentation.ui.SocialButton
import h0.c2_2
import l0.U0_2
import l1.i0_2
import nn.D_2

/** A two-argument callback whose behaviour is selected by [kind]. */
class MultiLambda2(val kind: Int, val captured: Any?, val captured2: Any?) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 0 with social and onClick as the two captured values.
     */
    constructor(social: SocialItem, onClick: () -> Unit, changed: Int) : this(0, social, onClick)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val social = captured as SocialItem
                val onClick = captured2 as () -> Unit
                // Always passes ChangedFlags.updateChangedFlags(1) as the changed value; p2 is not
                // read in this branch.
                SocialButton(social, onClick, p1 as androidx.compose.runtime.Composer, ChangedFlags.updateChangedFlags(1))
            }
            1 -> {
                val onAction = captured as (ChatDetailsAction.OnContactClick) -> Unit
                val controller = captured2 as s_2
                val number = p1 as String
                val name = p2 as String
                onAction(ChatDetailsAction.OnContactClick(number, name))
                // The contact action is sent first, and controller.a() runs after it.
                controller.a()
            }
            2 -> {
                val manager = captured as TextFieldSelectionManager
                val scope = captured2 as D_2
                val builder = p1 as a_2
                val context = p2 as Context
                val isEditable = manager.m()
                val annotatedString = manager.p()
                val textToInsert: String? = annotatedString?.b
                // manager.x packs start in the high 32 bits and end in the low 32. For example, (3
                // shl 32) or 7 gives 3 and 7, and each is passed through manager.b.f before
                // W0.o_2.a repacks them.
                val range: i0_2? = manager.x?.let {
                    val mapping = manager.b
                    i0_2(W0.o_2.a(mapping.f((it.a shr 32).toInt()), mapping.f((it.a and 0xffffffffL).toInt())))
                }

                val trySelectAll = manager.j
                // Built here but invoked later, so the default items land after any first
                // classification item.
                val defaultItems = k_2(manager, scope, context)
                // The classification path needs API 28 or higher, text, a range and a
                // PlatformSelectionBehaviorsImpl; in every other case only the fallback below
                // runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    textToInsert != null &&
                    range != null &&
                    trySelectAll != null &&
                    trySelectAll is PlatformSelectionBehaviorsImpl) {
                    val platformSelectAll = trySelectAll
                    val labelSource = platformSelectAll.h
                    val textClassificationJob = platformSelectAll.e
                    var richMenuTextClassificationResult: TextClassification? = null
                    // The stored result is read only when textClassificationJob.e() is true, and
                    // m(null) is called on the job in that same branch.
                    if (textClassificationJob.e()) {
                        val result = (platformSelectAll.g as U0_2).value as Q_2?
                        richMenuTextClassificationResult =
                            if (result != null && i0_2.b(range.a, result.b) && textToInsert == result.a) result.c else null
                        textClassificationJob.m(null)
                    }
                    if (richMenuTextClassificationResult == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // With actions, the item for index 0 comes first. Without actions, a
                        // single item at index −1 is added only when the result has an icon or
                        // label and also an intent or click listener. Otherwise no extra item is
                        // added.
                        if (richMenuTextClassificationResult.actions.isNotEmpty()) {
                            builder.a.g(U.i_2(labelSource, richMenuTextClassificationResult, 0))
                        } else if ((richMenuTextClassificationResult.icon != null ||
                                !TextUtils.isEmpty(richMenuTextClassificationResult.label)) &&
                            (richMenuTextClassificationResult.intent != null ||
                                richMenuTextClassificationResult.onClickListener != null)) {
                            builder.a.g(U.i_2(labelSource, richMenuTextClassificationResult, -1))
                        }
                        defaultItems.invoke(builder)
                        val actions = richMenuTextClassificationResult.actions
                        // The first action was added before the default items; the others follow them.
                        for (index in 0 until actions.size) {
                            // J_2.d runs on every action, index 0 included, even though index 0
                            // adds no new item here.
                            J_2.d(actions[index])
                            if (index > 0) {
                                builder.a.g(U.i_2(labelSource, richMenuTextClassificationResult, index))
                            }
                        }
                    }
                    // Runs after every menu item has been added, using the packed range.a.
                    S.d_2.a(builder, context, isEditable, textToInsert, range.a)
                } else {
                    defaultItems.invoke(builder)
                    // The default items are always added; S.d_2.a is called only when both text
                    // and range are present.
                    if (textToInsert != null && range != null) {
                        S.d_2.a(builder, context, isEditable, textToInsert, range.a)
                    }
                }
            }
            else -> {
                val item = captured as TextRowItem
                val row = captured2 as TextRow
                val composer = p1 as androidx.compose.runtime.Composer
                // changed is the bitmask the composer passes for this call.
                val changed = p2 as Int
                // When the low two bits of changed equal 2, false is passed; composer.skipToGroupEnd() then
                // runs instead of drawing.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws item.text with row.style, taking its colour from the textColor of
                    // ThemeLocals.localColors.
                    c2_2.c(item.text, styled(x0_2.j(androidx.compose.ui.Modifier, 0f, 0f, 4, 0f, 11)),
                        (composer.consume(ThemeLocals.localColors) as AppColors).textColor, 0L, 0L, null, 0L, 2, false, 2, 0,
                        row.style, composer, 0, 24960, 110584)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

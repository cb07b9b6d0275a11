/*
 * Renders one of several Compose screens, or forwards a click to a view model, from a two-argument
 * function object. The captured target and the contentType number chosen at construction decide
 * which case runs, and each case casts the target to the type it needs. Cases 0, 3, 4, 5 and the
 * default case take p1 as the composer and pass ChangedFlags.updateChangedFlags(1) instead of
 * reading p2. Cases 1 and 2 read p2 as the changed-flags Int and use it to decide whether to draw.
 * Case 6 is not composable: it gets data arguments.
 */
package app.composables

import androidx.compose.runtime.a_2
import androidx.compose.ui.d_2
import app.auth3.GooglePayButton
import app.runtime.ChangedFlags
import app.typography.LocalTypographySet
import app.typography.Text
import app.typography.TypographySet
import com.velrato.feature.mobile_data.api.ui.region_plans.RegionPlansFragment
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel
import com.velrato.feature.mobile_data.internal.ui.region_plans.ui.RegionPlansScreen
import com.velrato.feature.second_phone.api.ui.number.by_platform.SecondPhoneNumbersByPlatformFragment
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchFragment
import payment.fields.CompleteFieldsContent

class ContentLambda2(val target: Any, val contentType: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is dropped, so only target and contentType affect behaviour.
     */
    constructor(arity: Int, contentType: Int, target: Any) : this(target, contentType)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any contentType outside 0 to 6 runs the default branch, which casts target to
        // SecondPhoneNumbersByPlatformFragment. A target that does not match its case throws
        // ClassCastException.
        when (contentType) {
            0 -> {
                val modifier = target as d_2
                val composer = p1 as a_2
                // The cases that pass ChangedFlags.updateChangedFlags(1) never read p2.
                EmptyState(ChangedFlags.updateChangedFlags(1), composer, modifier)
            }
            1 -> {
                val fragment = target as RegionPlansFragment
                val composer = p1 as a_2
                val changed = p2 as Int
                // Gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed = 2 gives (0, false) and changed = 3 gives (1, true). The result decides
                // between drawing the screen and calling composer.O().
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    val viewModel = fragment.viewModel.value as RegionPlansViewModel
                    RegionPlansScreen(viewModel, null, composer, 0)
                } else {
                    composer.O()
                }
            }
            2 -> {
                val clickable = target as Function2<Any, Any?, Unit>
                val composer = p1 as a_2
                val changed = p2 as Int
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    // The value obtained for LocalTypographySet is cast to TypographySet, and its
                    // textStyle is passed to Text together with the captured clickable.
                    val current = composer.M(LocalTypographySet) as TypographySet
                    Text(current.textStyle, clickable, composer, 0)
                } else {
                    composer.O()
                }
            }
            3 -> {
                val clickAction = target as Function0<Unit>
                val composer = p1 as a_2
                GooglePayButton(clickAction, composer, ChangedFlags.updateChangedFlags(1))
            }
            4 -> {
                val commands = target as List<*>
                val composer = p1 as a_2
                CompleteFieldsContent(commands, composer, ChangedFlags.updateChangedFlags(1))
            }
            5 -> {
                val fragment = target as ContactsSearchFragment
                val composer = p1 as a_2
                fragment.ScreenContent(ChangedFlags.updateChangedFlags(1), composer)
            }
            6 -> {
                val vm = target as MobileDataMainViewModel
                // Here p1 and p2 are an id String and an ActionBtnType, not a composer and flags,
                // and they are wrapped into a single OnProfileActionClick.
                val id = p1 as String
                val action = p2 as ActionBtnType
                vm.handleAction(MobileDataAction.OnProfileActionClick(id, action))
            }
            else -> {
                val fragment = target as SecondPhoneNumbersByPlatformFragment
                val composer = p1 as a_2
                fragment.content(ChangedFlags.updateChangedFlags(1), composer)
            }
        }

        // Every case returns Unit, including the non-composable case 6.
        return Unit
    }
}

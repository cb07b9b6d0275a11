/*
 * A two-argument lambda that dispatches on mode. Mode 0 calls a() on the receiver and then stores
 * the offset's packed value into a Ref.LongRef. Mode 1 renders a ContactDetailsFragment with flags
 * from Le.g_2.b(1). Any other mode wraps a QuavaVoFragment's content in ThemeHost.ThemedContent.
 * target is cast for each mode, and every branch returns Unit.
 */
package app.compose2

import W0.s_2
import androidx.compose.runtime.Composer
import app.quavavo.FragmentContentLambda
import app.esim.theme.ThemeHost
import com.velrato.feature.mobile_data.api.ui.country_plans.QuavaVoFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment
import kotlin.jvm.internal.Ref

class ContentLambda(private val target: Any, private val mode: Int) : (Any?, Any?) -> Any? {
    // Always selects the contact details branch, whatever mode is passed.
    constructor(fragment: ContactDetailsFragment, unusedMode: Int) : this(fragment as Any, 1)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val ref = target as Ref.LongRef
                val receiver = p1 as s_2
                val offset = p2 as I0.d_2
                receiver.a()
                val packedValue = offset.a
                ref.element = packedValue
            }
            1 -> {
                val fragment = target as ContactDetailsFragment
                val composer = p1 as Composer
                val changedFlags = Le.g_2.b(1)
                fragment.renderContent(changedFlags, composer)
            }
            else -> {
                val fragment = target as QuavaVoFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                // Themed content is composed only when composer.t accepts bit 0 of changed and
                // whether its low two bits differ from 2; e.g. changed = 2 passes false as the
                // second argument, and a rejection goes to composer.O() instead.
                if (composer.t(changed and 1, (changed and 3) != 2)) {
                    ThemeHost.ThemedContent(true, v0.e_2.b(-144224223, FragmentContentLambda(fragment, 3), composer), composer, 54)
                } else {
                    composer.O()
                }
            }
        }
        return Unit
    }
}

/*
 * Column-scope content lambda that passes a wrapped SecondPhoneBoxContent, built from the held
 * fragment and view model, to u_2.a. When Compose allows skipping, it jumps to the group end
 * instead.
 */
package app.secondphone.compose

import I.u_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment
import l0.Y0_2
import v0.e_2

class SecondPhoneSheetContent(
    val fragment: SecondPhoneMainFragment,
    val viewModel: Y0_2,
) : Function3<ColumnScope, Composer, Int, Unit> {


    override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        // Masked value 16 means bit 16 is set and bit 1 clear, so false is passed and the composer
        // may skip.
        if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            u_2.a(
                null, null,
                e_2.b(
                    -1065496914,
                    SecondPhoneBoxContent(
                        fragment = fragment,
                        viewModel = viewModel
                    ),
                    composer
                ),
                composer, 3072, 7
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

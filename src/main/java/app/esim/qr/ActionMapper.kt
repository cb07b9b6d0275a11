/*
 * Packs three unrelated one-argument functions into one class: kind picks the branch and captured
 * supplies its fixed input. Each branch casts captured and arg to the types it needs, so a type
 * that does not match kind throws ClassCastException.
 */
package app.esim.qr

import androidx.compose.ui.graphics.asImageBitmap
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType
import l0.g0_2
import l0.n0_2

class ActionMapper(
    private val captured: Any?,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                // Returns a copy of the state holding the view model's bitmap converted to an
                // ImageBitmap, or a null qrCode when the view model has no bitmap.
                val vm = captured as QrCodeViewModel
                (arg as UiState).copy(qrCode = vm.qrBitmap?.asImageBitmap())
            }
            1 -> {
                // The result is a Boolean: whether the event's b equals captured.
                val event = arg as n0_2
                event.b == captured as g0_2
            }
            else -> {
                // Any kind other than 0 or 1 lands here; the field is changed in place and Unit is
                // returned.
                val args = captured as EcommpayLaunchArgs
                val field = arg as EcmpAdditionalField
                field.type = EcmpAdditionalFieldType.CUSTOMER_ZIP
                field.value = args.customer.zipCode
                Unit
            }
        }
    }
}

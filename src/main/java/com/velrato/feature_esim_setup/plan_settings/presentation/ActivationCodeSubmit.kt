/*
 * A (String) -> Unit callback that hands an activation code to the dialog's carrier service and
 * then opens the system eUICC activation screen; any exception is shown as a short toast.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import android.content.Intent
import android.widget.Toast

internal class ActivationCodeSubmit(private val planSettingsDialog: PlanSettingsDialog) :
	(String) -> Unit {

	override fun invoke(code: String) {
		try {
			// With no connected service, the code is not handed over, but the activation screen
			// still starts.
			planSettingsDialog.carrierService?.setActivationCode(code)
			val intent =
				Intent("android.telephony.euicc.action.START_EUICC_ACTIVATION")
			intent.putExtra("android.telephony.euicc.extra.USE_QR_SCANNER", false)

			planSettingsDialog.requireActivity().startActivityForResult(intent, 0)
		} catch (ex: Exception) {
			ex.printStackTrace()
			Toast.makeText(
				planSettingsDialog.requireActivity(),
				ex.message,
				Toast.LENGTH_SHORT
			).show()
		}
	}

}

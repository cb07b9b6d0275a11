/*
 * Popup dialog shown when verification fails. It logs a show event to analytics on creation,
 * clears the window's status bar colour, and routes taps on its title, message and icon to an
 * optional second-phone listener. The caller must assign that listener for the taps to have any
 * effect.
 */
package com.velrato.feature_verification.verification_failed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneActionLambda
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_verification.databinding.DialogVerificationFailedBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VerificationFailedPopupDialog : Hilt_VerificationFailedPopupDialog(0) {

    /**
     * Read at tap time, so it can be assigned after the view exists; while null, the three click
     * listeners do nothing.
     */
    var secondPhoneListener: SecondPhoneActionLambda? = null
    var savedStateOwner: SavedStateRegistryOwner? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding by FragmentViewBindingDelegate(DialogVerificationFailedBinding::class.java, this)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let {
            // A colour int of 0 is fully transparent, so the status bar shows what lies behind the
            // dialog.
            it.statusBarColor = 0
        }

        with(binding) {
            titleView.setOnClickListener { secondPhoneListener?.secondPhoneActionProceed() }
            messageView.setOnClickListener { secondPhoneListener?.secondPhoneActionProceed() }
            iconView.setOnClickListener { secondPhoneListener?.secondPhoneActionProceed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the event is logged each time the fragment is created, including
        // re-creation after a configuration change.
        analyticsManager.logEventWithoutParams("kyc_failed_popup_show")
    }

    companion object

}

/*
 * Returns a result chosen by kind. Kind 0 gives the page count, and kind 1 opens the coordinator's
 * lock file and hands its descriptor to a datastore call. Any other kind sends OnBuyClick to the
 * plan details view model.
 */
package app.ui.functions

import android.os.ParcelFileDescriptor

import androidx.datastore.core.MultiProcessCoordinator

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction

import java.io.File

import app.ui.onboarding.OnboardingUiState
import suppliers.PayloadSupplier

class SwitchSupplier0<O>(val payload: Any, val kind: Int) : () -> O {
    override fun invoke(): O = when (kind) {
        0 -> (payload as OnboardingUiState).pages.size
        1 -> (payload as MultiProcessCoordinator).let {
            val lockFile = PayloadSupplier(it, 7).invoke() as File
            var descriptor: ParcelFileDescriptor? = null
            try {
                // MODE_CREATE makes the lock file if it is absent.
                descriptor = ParcelFileDescriptor.open(
                    lockFile,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
                )
                androidx.datastore.core.j_2.a_2.a(descriptor!!)
            } finally {
                // The descriptor is closed even when opening or the following call throws; that
                // call's result becomes the return value.
                descriptor?.close()
            }
        }
        else -> {
            (payload as PlanDetailsFragment).viewModel.onAction(PlanDetailsAction.OnBuyClick)
            Unit
        }
    } as O
}

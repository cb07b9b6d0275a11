/*
 * Maps by kind: 0 passes a DI value to CommonInjector.B, 1 marks verification loading, and any
 * other kind resets the confirm cooldown to zero.
 */
package app.di

import com.renbero.msdk.core.di.CommonInjector
import org.kodein.di.DI
import verification.VerificationUiState
import app.auth.verification.copyWithCooldown
import app.auth.verification.ConfirmUiState

class DiMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> CommonInjector.B(value as DI.b_2)
        1 -> with(value as VerificationUiState) {
            copy(isLoading = true)
        }
        else -> (value as ConfirmUiState).copyWithCooldown(0)
    }
}

/*
 * Wraps a target and an integer kind into a zero-argument function that casts the target to the
 * type that kind expects and acts on it. Kinds 0 and 1 and any other value return Unit after a
 * back click, opening the Numbers main tab, or exiting search.
 */
package app.emailverification.ui

import app.secondphone.choose.ChooseByAction
import app.emailverify.ScreenEvents
import com.velrato.core.navigation.MainTab
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import okhttp3.Handshake
import java.security.cert.X509Certificate

/** Shared zero-argument action; [kind] selects what is done with [target]. */
class ActionThunk(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ScreenEvents).onBackClicked()
            Unit
        }
        1 -> {
            val svm = target as NoMatchViewModel
            svm.onboardingAbTest.openMainTab(svm.navigator, MainTab.Numbers)
            Unit
        }
        // Returns the handshake's peer certificates as X509Certificate, and throws
        // ClassCastException if any certificate is of another type.
        2 -> (target as Handshake).peerCertificates.map { it as X509Certificate }
        else -> {
            (target as SecondPhoneChooseByFragment).chooseByViewModel.onAction(ChooseByAction.OnExitSearch)
            Unit
        }
    }
}

/*
 * Packs two deferred actions into one no-argument callback whose three untyped slots are read
 * according to kind. Kind 0 puts a new plan coverage into the current selection and reports the
 * result to the onboarding listener. Any other kind runs a pinner's certificate chain cleaner over
 * the peer certificates for a host. The suppressions let the code reach the pinner's internal
 * cleaner and cast to a generic list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding.ui

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.CertificatePinner

/**
 * Shared callback: kind 0 applies a plan coverage to the current selection,
 * any other kind cleans a certificate chain for pinning.
 */
class OnboardingClickAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // The slots are cast when invoke runs, not at construction, so a wrong type throws
            // ClassCastException at that point. Only the selection may be null, and a null
            // selection skips the listener call.
            val selection = first as CoverageSelection.CoverageSelected?
            val listener = second as AdaptiveOnboardingListener
            val planCoverage = third as PlanCoverage
            when (selection) {
                is CoverageSelection.CoverageSelected.DataAmountItem ->
                    listener.onCoverageChanged(selection.copy(coverage = planCoverage))
                is CoverageSelection.CoverageSelected.PlanItem ->
                    listener.onCoverageChanged(selection.copy(coverage = planCoverage))
                null -> Unit
            }
            Unit
        }
        else -> {
            val pinner = first as CertificatePinner
            val peerCertificates = second as List<Certificate>
            val hostname = third as String
            // When the pinner has no cleaner, the peer list is returned as given. The map then
            // casts every entry, so any certificate that is not X509 throws.
            val cleaned = pinner.certificateChainCleaner?.clean(peerCertificates, hostname) ?: peerCertificates
            cleaned.map { it as X509Certificate }
        }
    }
}

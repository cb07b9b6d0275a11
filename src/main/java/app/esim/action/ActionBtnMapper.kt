package app.esim.action

import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType

/**
 * The when has no else branch, so adding a Profile subtype fails to compile until it gets a branch
 * here.
 */
fun actionTypeFor(profile: Profile): ActionBtnType {
    // First: decide core action type
    val base: ActionBtnType = when (profile) {
        // TopConnect → always Top-up
        is TopConnectProfile -> ActionBtnType.TopUp

        // MtxProfile → always Add more
        is MtxProfile -> ActionBtnType.AddMore

        // EsimGo with top-up available → Top-up, else Add more
        is EsimGoProfile -> {
            if (profile.data.topUpAvailable) ActionBtnType.TopUp
            else ActionBtnType.AddMore
        }

        // Bondio:
        // - If the activation id is null or empty → Activate
        // - If the activation id is a non-empty string → Add more
        is BondioProfile -> {
            val activationId = profile.data.activationId
            if (activationId.isNullOrEmpty()) {
                ActionBtnType.Activate
            } else {
                ActionBtnType.AddMore
            }
        }
    }

    // Overrides (not applied to TopConnect profiles):
    // - needs reactivation → Reactivate
    // - has an expiration  → Renew
    return if (profile is TopConnectProfile) {
        base
    } else when {
        // Checked before expiration, so a profile that both needs reactivation and has an
        // expiration gets Reactivate.
        profile.status().needsReactivation() -> ActionBtnType.Reactivate
        profile.expiration() != null          -> ActionBtnType.Renew
        else                                  -> base
    }
}

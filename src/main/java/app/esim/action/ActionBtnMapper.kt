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
            if (profile.isTopUpAvailable) ActionBtnType.TopUp
            else ActionBtnType.AddMore
        }

        // Bondio:
        // - If the profile is not activated yet → Activate
        // - Once it is active → Add more
        is BondioProfile -> {
            if (!profile.data.active) {
                ActionBtnType.Activate
            } else {
                ActionBtnType.AddMore
            }
        }
    }

    // Overrides (not applied to TopConnect profiles):
    // - expired (needs reactivation) → Reactivate
    // - has an end date              → Renew
    return if (profile is TopConnectProfile) {
        base
    } else when {
        // Checked before the end date, so a profile that is both expired and has an end date gets
        // Reactivate.
        profile.data.expired         -> ActionBtnType.Reactivate
        profile.data.endDate != null -> ActionBtnType.Renew
        else                         -> base
    }
}

/*
 * Routes the plan settings screen of an eSIM profile to installation, setup, the coverage dialog,
 * a top-up in plan details, and the reactivate plan screen. The NavController comes from
 * setNavController, and every call is a no-op while it is null. Reactivation results split two
 * ways: success opens plan details as a top-up for that profile, and an error opens the reactivate
 * screen with a reason derived from the error.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragmentArgs
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixFragmentArgs
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragmentArgs
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragmentArgs
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsNavigator
import com.velrato.feature_supported_countries.data.SupportedCountry
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialogArgs
import com.velrato.rep_profile.domain.Profile

class PlanSettingsNavigatorImpl: PlanSettingsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Installation reuses the QR code screen, passing it the whole profile.
     */
    override fun showPlanInstallation(profile: Profile) {
        navController?.navigate(com.velrato.navigation.R.id.planSettingsToEsimInstallation, QrCodeFragmentArgs(profile).toBundle())
    }

    /**
     * A deleted plan leads to the eSIM setup screen for the same profile.
     */
    override fun showPlanDeleted(profile: Profile) {
        navController?.navigate(com.velrato.navigation.R.id.planSettingsToZalviMex, ZalviMexFragmentArgs(profile).toBundle())
    }

    /**
     * The coverage list is built directly from the profile, copying id, country, code and amount
     * positionally into SupportedCountry. Prices are shown only when the profile is worldwide.
     */
    override fun openPlanDetails(profile: Profile) {
        navController?.navigate(
            com.velrato.navigation.R.id.supportedCountriesDialog,
            SupportedCountriesDialogArgs(
                countries = profile.data.coverage.map {
                    SupportedCountry(
                        it.id,
                        it.country,
                        it.code,
                        it.amount
                    )
                }.toTypedArray(),
                showPrices = profile.data.isWorldwide,
            ).toBundle()
        )
    }

    override fun showReactivateSuccess(preselectMb: Int, profileId: Int) {
        // The update carries the profile id and then the preselected MB, so profile 42 with 500
        // gives TopUp(42, 500).
        val update = ProfileUpdate.TopUp(profileId, preselectMb)

        // This reuses the plan type select to plan details action id and sets only source, which
        // is TopUp, and update; no esimBundle is given.
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToPlanDetails,
            PlanDetailsFragmentArgs(
                profileSource = AnalyticsManager.Source.TopUp,
                profileUpdate = update
            ).toBundle()
        )
    }

    override fun showReactivateError(
        profile: Profile,
        reactivateEsimError: ReactivateEsimUseCase.ReactivateEsimError
    ) {
        // The use case error is converted into the reason type that IxviNixFragmentArgs
        // takes.
        val reactivateReason = reactivateEsimError.toReactivateReason()

        navController?.navigate(
            com.velrato.navigation.R.id.ixviNixFragment,
            IxviNixFragmentArgs(profile, reactivateReason).toBundle()
        )
    }
}

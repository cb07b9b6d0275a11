/*
 * Turns the second-phone list screen's requests into NavController navigation. Each method either
 * builds a generated Args object and calls toBundle(), or fills a Bundle by hand under fixed keys
 * such as phone, withBack, number and source, then calls navigate with a fixed id; number details,
 * the countries to choose a number from and top-up go through the route navigator instead. The
 * NavController methods share the nullable navController, which the owner must assign first.
 * While it is null, such a call returns without doing anything. The hand-written keys are the only
 * link between the bundle and whatever reads it, so renaming one breaks that reader.
 */
package com.velrato.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneNumberArgs
import app.navigation.mapper.toVerificationNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropsSplashFragmentArgs
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneListNavigator
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.settings.presentation.SPSettingsFragmentArgs
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenFragmentArgs
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.toSecondPhoneNumber
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import java.io.Serializable

class SPListNavigatorImpl(private val routeNavigator: RouteNavigator) : SecondPhoneListNavigator {

    /**
     * Each method reads this once through ?.run. A null value therefore turns the call into a
     * silent no-op rather than an error.
     */
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Sends the phone with withBack set to true, packing the Bundle field by field instead of
     * through toBundle().
     */
    override fun openPhoneDetails(phone: SecondPhone) {
        navController?.run {
            SPSettingsFragmentArgs(phone, true)
            val bundle = Bundle()
            // The argument goes in as Parcelable or Serializable, whichever its type supports
            if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java)) {
                bundle.putParcelable("phone", phone as Parcelable)
            } else {
                // The check is made on the declared class SecondPhone, not on the runtime object,
                // so the same branch is taken on every call. If the type were neither Parcelable
                // nor Serializable, every call would throw UnsupportedOperationException before
                // navigate runs.
                if (!Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
                    throw UnsupportedOperationException(
                        SecondPhone::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("phone", phone as Serializable)
            }
            bundle.putBoolean("withBack", true)
            navigate(2131427462, bundle)
        }
    }
    /**
     * Packs the phone exactly as openPhoneDetails does, but stores openSettings as false and uses
     * a different navigation id.
     */
    override fun openPhoneSettings(phone: SecondPhone) {
        navController?.run {
            SpHomeScreenFragmentArgs(phone, false)
            val bundle = Bundle()
            // The argument goes in as Parcelable or Serializable, whichever its type supports
            if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java)) {
                bundle.putParcelable("phone", phone as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
                    throw UnsupportedOperationException(
                        SecondPhone::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("phone", phone as Serializable)
            }
            bundle.putBoolean("openSettings", false)
            navigate(2131427460, bundle)
        }
    }

    /**
     * Opens the choose-a-number route (its countries page first), which takes no arguments.
     */
    override fun openCountries() {
        routeNavigator.navigate(SecondPhoneRoute.ChooseBy())
    }

    /**
     * Opens the number's details route, both analytics sources set to ColdStart and no platform.
     */
    override fun openNumber(phone: SecondPhoneNumber) {
        routeNavigator.navigate(SecondPhoneRoute.Details(phone.toSecondPhoneNumberArgs(), SourceArgs.ColdStart, SourceArgs.ColdStart, null))
    }

    /**
     * Opens the same details screen as openNumber, by its old-graph id and Args, converting the
     * SecondPhone with toSecondPhoneNumber and passing its isExpired value. An expired phone gives true and an
     * active one gives false. The sources are Restore and RestoreNumber, the same Args that
     * SpHomeScreenNavigatorImpl.navigateToPhone builds.
     */
    override fun openPhoneRenewal(phone: SecondPhone) {
        navController?.run {
            navigate(
                2131427467,
                SPDetailsFragmentArgs(
                    phone.toSecondPhoneNumber(),
                    phone.isExpired,
                    AnalyticsManager.Source.Restore,
                    AnalyticsManager.Source.RestoreNumber,
                    null
                ).toBundle()
            )
        }
    }

    /**
     * Opens the start-verification route on the number.
     */
    override fun openVerification(number: VerificationNumber) {
        routeNavigator.navigate(VerificationRoute.StartVerification(number.toVerificationNumberArgs(), "verification_start_verification"))
    }

    /**
     * Despite its name, this opens the top-up route rather than going back, with SecondPhoneHome as
     * the source.
     */
    override fun navigateBack() {
        routeNavigator.navigate(TopUpBalanceRoute.TopUpBalance(SourceArgs.SecondPhoneHome))
    }

    /**
     * Stores the NySplashSource under the key source with the same Parcelable-or-Serializable
     * choice and adds nothing else.
     */
    override fun openSplash(source: NySplashSource) {
        navController?.run {
            NewYearDropsSplashFragmentArgs(source)
            val bundle = Bundle()
            // The argument goes in as Parcelable or Serializable, whichever its type supports
            if (Parcelable::class.java.isAssignableFrom(NySplashSource::class.java)) {
                bundle.putParcelable("source", source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NySplashSource::class.java)) {
                    throw UnsupportedOperationException(
                        NySplashSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("source", source as Serializable)
            }
            navigate(2131427442, bundle)
        }
    }
}

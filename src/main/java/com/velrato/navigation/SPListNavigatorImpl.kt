/*
 * Turns the second-phone list screen's requests into navigation: a number's home, settings and renewal, number
 * details, the countries to choose a number from and top-up go through the route navigator. The New Year splash has
 * no route: it fills a Bundle by hand under the key source and calls navigate with a fixed id on the nullable
 * navController, which the owner must assign first; while it is null, that call returns without doing anything.
 */
package com.velrato.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneArgs
import app.navigation.mapper.toSecondPhoneNumberArgs
import app.navigation.mapper.toVerificationNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropsSplashFragmentArgs
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneListNavigator
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import java.io.Serializable

class SPListNavigatorImpl(private val routeNavigator: RouteNavigator) : SecondPhoneListNavigator {

    /**
     * openSplash reads this once through ?.run. A null value therefore turns the call into a
     * silent no-op rather than an error.
     */
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Opens the number's settings route (the settings screen shows its back button).
     */
    override fun openPhoneDetails(phone: SecondPhone) {
        routeNavigator.navigate(SecondPhoneRoute.Settings(phone.toSecondPhoneArgs(), "second_phone_settings"))
    }

    /**
     * Opens the number's home route on its first tab (openSettings false).
     */
    override fun openPhoneSettings(phone: SecondPhone) {
        routeNavigator.navigate(SecondPhoneRoute.HomeScreen(phone.toSecondPhoneArgs(), false, "second_phone_home_screen"))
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
     * Opens the renewal route for the number from its menu; the details screen opens on the renew page when the
     * number has expired (the same arguments that SpHomeScreenNavigatorImpl.navigateToPhone sends).
     */
    override fun openPhoneRenewal(phone: SecondPhone) {
        routeNavigator.navigate(SecondPhoneRoute.RenewNumber(phone.toSecondPhoneArgs(), RenewalSourceArgs.NumberMenu, "second_phone_renew_number"))
    }

    /**
     * Opens the number's rename dialog (the type goes as its name).
     */
    override fun openChangeName(phone: SecondPhone) {
        routeNavigator.navigate(SecondPhoneRoute.ChangeName(phone.phone, phone.countryCode, phone.type.name, "second_phone_change_name"))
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

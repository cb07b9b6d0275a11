/*
 * The number details route back as the arguments the number details screen (SPDetailsFragment) works with: field by
 * field, the sources by name (SourceArgs and AnalyticsManager.Source hold the same values), the platform with its icon
 * picked from its code as the platforms list does. The route opens a number to buy, so it is never an expired one
 * (renewal has its own route); openCheckout has no place in the screen's arguments. The renewal route gives the
 * user's number with its expired flag (an expired number opens on the renew page) and the restore sources, as the
 * numbers list and the number's home sent them. The number info and prices routes give their screens the number the
 * same way (number info with its platform).
 */
package app.navigation.mapper

import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragmentArgs
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesFragmentArgs
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep.numbers.platforms.domain.iconResForCode
import com.velrato.rep_second_phone.domain.toSecondPhoneNumber

fun SecondPhoneRoute.Details.toSPDetailsFragmentArgs() = SPDetailsFragmentArgs(
    phoneNumber = phoneNumber.toSecondPhoneNumber(),
    isNumberExpired = false,
    numberSource = AnalyticsManager.Source.valueOf(numberSource.name),
    topUpSource = AnalyticsManager.Source.valueOf(topUpSource.name),
    platform = platform?.toPlatform()
)

fun SecondPhoneRoute.RenewNumber.toSPDetailsFragmentArgs() = SPDetailsFragmentArgs(
    phoneNumber = phone.toRepSecondPhone().toSecondPhoneNumber(),
    isNumberExpired = phone.isExpired,
    numberSource = AnalyticsManager.Source.Restore,
    topUpSource = AnalyticsManager.Source.RestoreNumber,
    platform = null
)

fun SecondPhoneRoute.NumberInfo.toSPNumberInfoFragmentArgs() = SPNumberInfoFragmentArgs(phoneNumber.toSecondPhoneNumber(), platform?.toPlatform())

fun SecondPhoneRoute.Prices.toSpPricesFragmentArgs() = SpPricesFragmentArgs(phoneNumber.toSecondPhoneNumber(), phoneCountry)

fun PlatformArgs.toPlatform() = Platform(
    name = name,
    code = code,
    icon = iconResForCode(code),
    isPopular = isPopular
)

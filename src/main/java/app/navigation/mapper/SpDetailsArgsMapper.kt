/*
 * The number details route back as the arguments the number details screen (SPDetailsFragment) works with: field by
 * field, the sources by name (SourceArgs and AnalyticsManager.Source hold the same values), the platform with its icon
 * picked from its code as the platforms list does. The route opens a number to buy, so it is never an expired one
 * (renewal has its own route); openCheckout has no place in the screen's arguments.
 */
package app.navigation.mapper

import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep.numbers.platforms.domain.iconResForCode

fun SecondPhoneRoute.Details.toSPDetailsFragmentArgs() = SPDetailsFragmentArgs(
    phoneNumber = phoneNumber.toSecondPhoneNumber(),
    isNumberExpired = false,
    numberSource = AnalyticsManager.Source.valueOf(numberSource.name),
    topUpSource = AnalyticsManager.Source.valueOf(topUpSource.name),
    platform = platform?.toPlatform()
)

fun PlatformArgs.toPlatform() = Platform(
    name = name,
    code = code,
    icon = iconResForCode(code),
    isPopular = isPopular
)

/*
 * Extension functions on RouteNavigator that open the second-phone screens and the balance top-up
 * screen. Each builds a typed route from domain models through arg mappers and calls navigate.
 * Several routes carry a fixed flowId string, and nullable platform values pass through as null
 * args.
 */
package app.secondphone.nav

import app.model3.PhoneNumber
import app.model3.PlatformEntry
import app.model3.SecondPhone
import app.nav.result.RouteNavigator
import app.navigation.mapper.toPlatformArgs
import app.navigation.mapper.toSecondPhoneArgs
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.toSourceArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.RenewalSourceArgs

/**
 * Unlike the other helpers, this one also passes ChooseBy as the popUpTo class.
 */
fun RouteNavigator.openSpUnavailable() = navigate(
    route = SecondPhoneRoute.SpUnavailable(),
    popUpTo = SecondPhoneRoute.ChooseBy::class
)

/**
 * Sends the raw phone fields and the enum name of the type rather than a mapped args object.
 */
fun RouteNavigator.openChangeName(phone: SecondPhone) = navigate(
    SecondPhoneRoute.ChangeName(
        phone = phone.phone,
        countryCode = phone.countryCode,
        phoneType = phone.type.name,
        flowId = "second_phone_change_name"
    )
)

fun RouteNavigator.openChooseBy() = navigate(SecondPhoneRoute.ChooseBy())

/**
 * freeIn goes into freeInboundSms unchanged, null included.
 */
fun RouteNavigator.openNumberInfo(
    number: PhoneNumber,
    platform: PlatformEntry?,
    freeIn: Int?,
) = navigate(
    SecondPhoneRoute.NumberInfo(
        number = number.toSecondPhoneNumberArgs(),
        platform = platform?.toPlatformArgs(),
        freeInboundSms = freeIn,
        flowId = "second_phone_number_info"
    )
)

/**
 * topUpSource is sent as cancelAutoRenewalSource.
 */
fun RouteNavigator.openDetails(
    number: PhoneNumber,
    numberSource: AnalyticsManager.Source,
    topUpSource: AnalyticsManager.Source,
    platform: PlatformEntry?,
) = navigate(
    SecondPhoneRoute.Details(
        number = number.toSecondPhoneNumberArgs(),
        numberSource = numberSource.toSourceArgs(),
        cancelAutoRenewalSource = topUpSource.toSourceArgs(),
        platform = platform?.toPlatformArgs()
    )
)

fun RouteNavigator.openRenewNumber(
    phone: SecondPhone,
    source: RenewalSourceArgs,
) = navigate(
    SecondPhoneRoute.RenewNumber(
        phone = phone.toSecondPhoneArgs(),
        renewalSource = source,
        flowId = "second_phone_renew_number"
    )
)

/**
 * The top-up route lives in TopUpBalanceRoute, not SecondPhoneRoute, and gets only the mapped
 * source.
 */
fun RouteNavigator.openTopUpBalance(source: AnalyticsManager.Source) = navigate(
    TopUpBalanceRoute.TopUpBalance(source.toSourceArgs())
)

/*
 * Converts navigation source arguments to analytics sources and back, using two mirrored `when`
 * expressions with eleven cases each. Both `when` blocks are expressions with no `else` branch, so
 * the compiler requires every case of the matched type to be handled. Adding a case to either type
 * therefore stops compilation until the matching mapping is written. Converting a value one way
 * and then back gives the starting value for each of the eleven cases.
 */
package com.velrato.core.analytics

import com.velrato.core.navigation.args.SourceArgs

fun SourceArgs.toAnalyticsSource(): AnalyticsManager.Source {
    return when (this) {
        SourceArgs.AddNewNumber -> AnalyticsManager.Source.AddNewNumber
        SourceArgs.Call -> AnalyticsManager.Source.Call
        SourceArgs.RestoreNumber -> AnalyticsManager.Source.RestoreNumber
        SourceArgs.SecondPhoneHome -> AnalyticsManager.Source.SecondPhoneHome
        SourceArgs.Promo -> AnalyticsManager.Source.Promo
        SourceArgs.TopUp -> AnalyticsManager.Source.TopUp
        SourceArgs.Reactivate -> AnalyticsManager.Source.Reactivate
        SourceArgs.Deeplink -> AnalyticsManager.Source.Deeplink
        SourceArgs.Restore -> AnalyticsManager.Source.Restore
        SourceArgs.ColdStart -> AnalyticsManager.Source.ColdStart
        SourceArgs.Search -> AnalyticsManager.Source.Search
    }
}

fun AnalyticsManager.Source.toSourceArgs(): SourceArgs {
    return when (this) {
        AnalyticsManager.Source.AddNewNumber -> SourceArgs.AddNewNumber
        AnalyticsManager.Source.Call -> SourceArgs.Call
        AnalyticsManager.Source.RestoreNumber -> SourceArgs.RestoreNumber
        AnalyticsManager.Source.SecondPhoneHome -> SourceArgs.SecondPhoneHome
        AnalyticsManager.Source.Promo -> SourceArgs.Promo
        AnalyticsManager.Source.TopUp -> SourceArgs.TopUp
        AnalyticsManager.Source.Reactivate -> SourceArgs.Reactivate
        AnalyticsManager.Source.Deeplink -> SourceArgs.Deeplink
        AnalyticsManager.Source.Restore -> SourceArgs.Restore
        AnalyticsManager.Source.ColdStart -> SourceArgs.ColdStart
        AnalyticsManager.Source.Search -> SourceArgs.Search
    }
}

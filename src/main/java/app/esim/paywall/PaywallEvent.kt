/*
 * Actions the paywall view model handles: bundle arguments arriving, and close or back clicks.
 */
package app.esim.paywall

import app.model3.EsimBundleEntry
import mvi.UiAction

sealed interface PaywallEvent : UiAction {


    data class OnArgsReceived(val esimBundle: EsimBundleEntry) : PaywallEvent
    
    data object OnCloseClick : PaywallEvent
    
    data object OnBackClick : PaywallEvent
}

package app.ui.checkbox

import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import app.nav.result.valuesOf

/**
 * Collects the results posted under [key] and forwards them to [listener].
 */
suspend fun collectValues(navigator: RouteNavigator, key: String, listener: MessageListener2) {
    // Suspends for as long as the flow emits. Each value reaches listener through a
    // PopupResultCollector.
    navigator.observeResult(key).valuesOf().collect(PopupResultCollector(listener))
}

package app.settings.ui

import androidx.compose.ui.semantics.b_2
import app.chat.GsonProvider
import format.PhoneNumbers
import supportchat2.WidgetConfig
import app.numbers.NumberUiState
import app.ui.compose7.SemanticsScope
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import kotlin.Unit
import kotlin.collections.K_2
import kotlin.jvm.functions.Function1

/**
 * One-argument callback selected by [kind] around the held [text]: sets it on a semantics scope,
 * builds a chat widget config script from it, or resets a number state to the given country.
 */
class ConfigTextLambda(val text: String, val kind: Int) :
    Function1<Any?, Any?> {

override fun invoke(p1: Any?): Any? =
    when (kind) {
        0 -> { val semantics = p1 as SemanticsScope ; b_2.f(semantics, text) ; Unit }
        1 -> { val self = p1 as WidgetConfig
    val gson2 = GsonProvider.gson
    val configJson = text
    // text is inserted unescaped, so it must be a valid object literal such as {"a":1}.
    // Object.assign keeps earlier keys it does not override.
    val configScript = "window.__esimChatConfig = Object.assign({}, window.__esimChatConfig, $configJson);"
    self.copy(widgetUrl = "https://support-tool.example/widget", widgetOrigin = "https://support-tool.example", configScript = configScript) }
        else -> { val state = p1 as NumberUiState
    val iso = text
    // text is a region code: "US" gives callingCode "1", and an unknown region gives "0".
    state.copy(tabs = CapabilityTabUiState.CallsAndSms, typeFilter = K_2.d(), countryIso = iso, callingCode = PhoneNumbers.phoneUtil.getCountryCodeForRegion(iso).toString(), isLoading = false, platformName = "") }
    }
}

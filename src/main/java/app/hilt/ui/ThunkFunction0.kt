/*
 * Each kind casts the target to its own type and performs one no-argument step. The steps are
 * opening the system security settings, collecting type-parameter descriptors from a generated
 * serializer, navigating to a country code route, sending a back click, running a wrapped
 * function, clearing a boolean flag, or creating Compose state from an initial value. Most
 * branches return Unit, but kind 1 returns an array, kind 4 returns true and the last branch
 * returns a new state object.
 */
package app.hilt.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.feature_auth.presentation.verification.VerificationAction
import com.velrato.feature_auth.presentation.verification.VerificationCodeViewModel
import com.velrato.feature_security.presentation.SecuritySettingsFragment
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel
import app.compose.holder.CountrySelectionUiState
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray
import uistate.MutableValueState

// Runs one of several merged actions, chosen by kind, on the given target
class ThunkFunction0(@JvmField val target: Any, @JvmField val kind: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Uses the hosting activity as the context, and requireActivity throws if the
                // fragment is not attached.
                val context: Context = (target as SecuritySettingsFragment).requireActivity()
                context.startActivity(Intent("android.settings.SECURITY_SETTINGS"), null)
                return Unit
            }
            1 -> {
                val serializers = (target as PluginGeneratedSerialDescriptor).generatedSerializer
                    ?.typeParametersSerializers()
                // When there is no generated serializer, the null from the safe calls is passed
                // straight to compactArray.
                return serializers?.map { it.descriptor }.compactArray()
            }
            2 -> {
                (target as MeldarexVerificationViewModel).navigator.navigate(
                    CountriesCodeRoute.CountryCode("meldarex_verification_country_code")
                )
                return Unit
            }
            3 -> {
                (target as VerificationCodeViewModel).onAction(VerificationAction.OnBackClick)
                return Unit
            }
            4 -> {
                (target as Function0<*>).invoke()
                // Returns true after the call, whatever the wrapped function itself returned.
                return true
            }
            5 -> {
                (target as MutableValueState<Boolean>).setValue(false)
                return Unit
            }
            else -> return mutableStateOf((target as CountrySelectionUiState).initialValue)
        }
    }
}

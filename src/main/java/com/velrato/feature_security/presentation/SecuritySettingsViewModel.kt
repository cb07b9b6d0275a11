/*
 * Holds the on and off state of the pin lock and biometric login switches on the security settings
 * screen. The first ViewState is read synchronously from the repository through the get use case
 * while the view model is being built. Later changes arrive as Action objects, and reduce copies
 * each one into a new state. The navigator and application context are public for the screen to
 * use, and messageEvent and resultEvent carry one-shot events.
 */
package com.velrato.feature_security.presentation

import android.annotation.SuppressLint
import android.content.Context
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_security.domain.GetCurrentSecuritySettingsUseCase
import com.velrato.feature_security.domain.SetSecuritySettingsUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The suppressed lint check concerns the stored Context, which is the application context and
 * therefore lives as long as the process.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class SecuritySettingsViewModel @Inject constructor(
    val navigator: SecurityNavigator,
    @ApplicationContext val context: Context,
    private val getCurrentSecuritySettingsUseCase: GetCurrentSecuritySettingsUseCase,
    private val setSecuritySettingsUseCase: SetSecuritySettingsUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<SecuritySettingsViewModel.ViewState, SecuritySettingsViewModel.Action>(
    SecuritySettingsViewModel.ViewState(
        isPinLockActive = getCurrentSecuritySettingsUseCase.repository.isPinLockActive(),
        isBiometricLoginActive = getCurrentSecuritySettingsUseCase.repository.isBiometricLoginActive(),
    )
) {

    val messageEvent = SingleLiveEvent<String>()
    val resultEvent = SingleLiveEvent<Any>()

    /**
     * Each action replaces only its own flag. For example, PinLockUpdatedAction(true) applied to
     * (false, true) gives (true, true).
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.PinLockUpdatedAction -> viewState.copy(isPinLockActive = viewAction.pinLockActive)
        is Action.BiometricLoginUpdatedAction -> viewState.copy(isBiometricLoginActive = viewAction.biometricLoginActive)
    }

    sealed class Action : MviAction {
        data class PinLockUpdatedAction(val pinLockActive: Boolean) : Action()
        data class BiometricLoginUpdatedAction(val biometricLoginActive: Boolean) : Action()
    }

    data class ViewState(
        val isPinLockActive: Boolean,
        val isBiometricLoginActive: Boolean,
    ) : MviViewState
}

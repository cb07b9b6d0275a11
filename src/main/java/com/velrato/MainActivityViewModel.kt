/*
 * Decides when the lock screen should appear and delivers loaded discounts and phone numbers to
 * observers once startup data allows. Values from the lock-state flow become actions that reduce
 * combines with login status, security settings and a one-time flag. A loaded discount waits in
 * pendingDiscount until the initial-data status reports Loaded, and the status collector then
 * releases it. Each delivered result schedules setLockStateAfterDelay, whose write returns through
 * the lock-state collector and runs reduce again.
 */
package com.velrato

import androidx.lifecycle.viewModelScope
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_auth.domain.binance.BinanceSignInManager
import com.velrato.feature_payment.domain.PayPalDeepLinkHandler
import com.velrato.feature_security.domain.GetCurrentSecuritySettingsUseCase
import com.velrato.feature_splash.domain.InitialDataStateManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_lock.domain.GetLockStateUseCase
import com.velrato.rep_lock.domain.SetLockStateUseCase
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.GetDiscountPlanUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainActivityViewModel @Inject constructor(
  val securitySettingsUseCase: GetCurrentSecuritySettingsUseCase,
  val userStatusUseCase: GetUserStatusUseCase,
  val lockStateUseCase: GetLockStateUseCase,
  val discountPlanUseCase: GetDiscountPlanUseCase,
  val phoneNumbersUseCase: GetPhoneNumbersUseCase,
  private val initialDataStateManager: InitialDataStateManager,
  private val setLockStateUseCase: SetLockStateUseCase,
  private val binanceSignInManager: BinanceSignInManager,
  val payPalDeepLinkHandler: PayPalDeepLinkHandler
): BaseViewModel<MainActivityViewModel.ViewState, MainActivityViewModel.Action>(ViewState(false)) {

  /**
   * Rewritten on every status emission, so it is true only while the latest status is Loaded.
   */
  private var initDataLoaded: Boolean = false
  /**
   * Holds a loaded discount until initial data is ready; it is cleared before delivery so each
   * discount goes out once.
   */
  private var pendingDiscount: Pair<EsimBundle, BundlesNetworkService.BundleDiscount>? = null
  var pendingAppDeepLink: Pair<String, String>? = null
  /**
   * Only ever set to true here, so the lock screen is shown at most once for the life of this view
   * model.
   */
  private var lockScreenShown = false

  val discountEvent = SingleLiveEvent<Pair<EsimBundle, BundlesNetworkService.BundleDiscount>>()
  val appDeepLinkEvent = SingleLiveEvent<Pair<String, String>>()
  val navigateEvent = SingleLiveEvent<Unit>()
  val phoneLoadedEvent = SingleLiveEvent<Pair<String, SecondPhoneNumber>>()

  /**
   * Both collectors run in viewModelScope until the view model is cleared.
   */
  init {
    viewModelScope.launch {
      lockStateUseCase.lockState.collect { locked ->
        dispatch(Action.LockStateChangedAction(locked))
      }
    }

    viewModelScope.launch {
      initialDataStateManager.statusFlow.collect {
        initDataLoaded = it is InitialDataStateManager.InitDataStatus.Loaded
        // Handles a discount that finished loading before startup data did.
        if (pendingDiscount != null && initDataLoaded) {
          pendingDiscount?.let {
            pendingDiscount = null
            discountEvent.postValue(it)
            setLockStateAfterDelay()
          }
        }
        // Uses the same deferral as the discount: the pair is delivered once, and only after a
        // Loaded status.
        if (pendingAppDeepLink != null && initDataLoaded) {
          pendingAppDeepLink?.let {
            pendingAppDeepLink = null
            appDeepLinkEvent.postValue(it)
            setLockStateAfterDelay()
          }
        }
      }
    }
  }

  sealed class Action : MviAction {
    data class LockStateChangedAction(val newStateValue: Boolean) : Action()
  }

  data class ViewState(val showLockScreen: Boolean) : MviViewState

  /**
   * Example: logged in, PIN active, lock screen not yet shown, value true gives true and sets
   * lockScreenShown; a later true gives false. A logged-out user always gets false.
   */
  override fun reduce(viewAction: Action): ViewState {
    return when (viewAction) {
      is Action.LockStateChangedAction -> {
        val isLoggedIn = userStatusUseCase.userRepository.isAuthorized
        // Security settings are only consulted for a logged-in user
        val showLockScreen = if (isLoggedIn) {
          val biometricActive = securitySettingsUseCase.repository.isBiometricLoginActive()
          val pinLockActive = securitySettingsUseCase.repository.isPinLockActive()
          (pinLockActive || biometricActive) && !lockScreenShown
        } else false
        // A false lock value always hides the lock screen, whatever the settings are.
        val result = viewAction.newStateValue && showLockScreen
        if (result) this.lockScreenShown = true
        viewState.copy(showLockScreen = result)
      }
    }
  }

  /**
   * Each call launches its own coroutine, so several calls each write true after one second, and
   * each write triggers reduce.
   */
  fun setLockStateAfterDelay() {
    viewModelScope.launch {
      delay(TimeUnit.SECONDS.toMillis(1L))
      setLockStateUseCase.lockStateRepository.setLocked(true)
    }
  }

  fun loadDiscount(bundleId: String) {
    viewModelScope.launch {
      val res = discountPlanUseCase.loadDiscountPlan(bundleId)
      if (res is OperationResult.ResultSuccess) {
        pendingDiscount = res.data
        pendingDiscount?.let {
            // If initial data is not ready, the discount stays pending and the status collector
            // delivers it later.
            if (initDataLoaded) {
              pendingDiscount = null
              discountEvent.postValue(it)
              setLockStateAfterDelay()
            }
        }
      } else Timber.e("Failed while loading discount bundle")
    }
  }

  /**
   * Unlike discounts, the phone result is passed on right away and does not wait for initial data.
   */
  fun loadPhoneAndNavigate(phoneDeepLink: String) {
    viewModelScope.launch {
      val res = phoneNumbersUseCase.getLastPhoneNumber(phoneDeepLink)
      if (res is OperationResult.ResultSuccess) {
        phoneLoadedEvent.postValue(phoneDeepLink to res.data)
        setLockStateAfterDelay()
      } else Timber.e("Failed while loading phone from deeplink")
    }
  }

  /**
   * Reports the Binance sign-in result: an error when [status] is set, otherwise a success when [token] is set.
   */
  fun processAppDeepLink(
    token: String,
    route: String,
    status: String,
    message: String
  ) {
    // Status is checked first, so an error wins when both are set; if both are empty, nothing is
    // emitted.
    viewModelScope.launch {
      when {
        status.isNotEmpty() -> binanceSignInManager.signInStatus.emit(BinanceSignInManager.SignInStatus.Error(status, message))
        token.isNotEmpty() -> binanceSignInManager.signInStatus.emit(BinanceSignInManager.SignInStatus.Success(token))
      }
    }
  }

}

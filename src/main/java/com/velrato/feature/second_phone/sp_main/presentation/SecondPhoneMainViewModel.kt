/*
 * Drives the second-phone main screen as an MVI view model: the first ViewState is built
 * synchronously from repository snapshots, then flows collected in init keep it current by
 * dispatching Actions that reduce folds into new immutable states. User commands such as refresh,
 * paging, phone clicks, renaming and the Ny splash check each launch a coroutine in viewModelScope
 * that calls a use case. Failures from those calls go to errorEvent as either the server message
 * or a localized fallback. Phones are kept as separate active and expired lists, and the reducer
 * derives tab-bar visibility and the selected tab from both lists together.
 */
package com.velrato.feature.second_phone.sp_main.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView
import com.velrato.feature.second_phone.available_numbers_offer.domain.usecases.GetShowServiceNoticeFlagUseCase
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import com.velrato.feature.second_phone.ny_drops.domain.usecases.ShouldShowNyBannerUseCase
import com.velrato.feature.second_phone.ny_drops.domain.usecases.ShouldShowNySplashUseCase
import com.velrato.feature.second_phone.sp_main.data.AvailableSecondPhone
import com.velrato.feature.second_phone.sp_main.domain.GetSpAvailableNumbersUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_coupons.domain.GetCouponsUpdateFlowUseCase
import com.velrato.rep_lock.domain.SetLockStateUseCase
import com.velrato.rep_second_phone.domain.ChangeSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.FetchVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.GetSPMultipleNumbersBuyingStatusUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhonesUseCase
import com.velrato.rep_second_phone.domain.GetStatusSPMultipleNumbersNetworkService
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_user.domain.GetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * getSpAvailableNumbersUseCase and getVerificationNumbersUseCase are plain constructor parameters
 * rather than properties, so only buildInitialState and the init block can use them, not the later
 * methods.
 */
@HiltViewModel
class SecondPhoneMainViewModel @Inject constructor(
  private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
  private val getSecondPhonesUseCase: GetSecondPhonesUseCase,
  private val setLockStateUseCase: SetLockStateUseCase,
  private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
  private val getUserStatusUseCase: GetUserStatusUseCase,
  private val changeSecondPhoneNameUseCase: ChangeSecondPhoneNameUseCase,
  internal val navigator: SecondPhoneListNavigator,
  private val resProvider: ResourceProvider,
  internal val analyticsManager: AnalyticsManager,
  private val getSPMultipleNumbersBuyingStatusUseCase: GetSPMultipleNumbersBuyingStatusUseCase,
  getSpAvailableNumbersUseCase: GetSpAvailableNumbersUseCase,
  private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
  private val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
  private val syneVikManager: SyneVikManager,
  getVerificationNumbersUseCase: GetVerificationNumbersUseCase,
  private val loadUserPhonesPageUseCase: LoadUserPhonesPageUseCase,
  private val getShowServiceNoticeFlagUseCase: GetShowServiceNoticeFlagUseCase,
  private val showNySplashUseCase: ShouldShowNySplashUseCase,
  private val showNyBannerUseCase: ShouldShowNyBannerUseCase,
  private val getCouponsUpdateFlowUseCase: GetCouponsUpdateFlowUseCase,
) : BaseViewModel<SecondPhoneMainViewModel.ViewState, SecondPhoneMainViewModel.Action>(
  initialState = buildInitialState(
    getSecondPhonesUseCase,
    getUserCoinsBalanceUseCase,
    getSpAvailableNumbersUseCase,
    getVerificationNumbersUseCase,
    showNyBannerUseCase
  )
) {

  // Every field changes only through reduce, via copy. multipleBuyingStatus holds (numbersAllowed,
  // numbersOwned) as filled in by refreshData, and showTabBar is derived, never set directly.
  data class ViewState(
    val activePhones: List<SecondPhone> = listOf(),
    val expiredPhones: List<SecondPhone> = listOf(),
    val selectedTab: ActiveExpiredSegmentView.Tab = ActiveExpiredSegmentView.Tab.ACTIVE,
    val showTabBar: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingActivePage: Boolean = false,
    val isLoadingExpiredPage: Boolean = false,
    val userCoinsBalance: Double = 0.0,
    val multipleBuyingStatus: Pair<Int, Int> = Pair(0, 0),
    val availableSp: List<AvailableSecondPhone> = listOf(),
    val isLoading: Boolean = false,
    val inVerification: List<VerificationNumber> = listOf(),
    val showNyBanner: Boolean = false,
  ) : MviViewState

  sealed class Action : MviAction {
    class UpdateCoinsBalance(val coinsBalance: Double) : Action()
    class ChangeRefreshing(val refreshing: Boolean) : Action()
    class UpdateMultipleBuyingStatus(val quantity: Pair<Int, Int>) : Action()
    class ChangeLoading(val loading: Boolean) : Action()
    class UpdateVerificationNumbers(val verifications: List<VerificationNumber>) : Action()
    /**
     * Carries one list tagged with its validity; reduce replaces only that list and keeps the
     * other from the previous state.
     */
    class UpdatePhones(val validity: PhoneValidity, val phones: List<SecondPhone>) : Action()
    class SetSelectedTab(val activeTab: ActiveExpiredSegmentView.Tab) : Action()
    /**
     * Tracks paging separately per validity, so loading the expired list leaves
     * isLoadingActivePage untouched.
     */
    class UpdateIsLoadingNextPage(val validity: PhoneValidity, val isLoading: Boolean) : Action()
    class UpdateNyBannerShowState(val showNyBanner: Boolean) : Action()
  }

  // Posted with postValue from coroutines, and a SingleLiveEvent delivers each value once, so an
  // error is not shown again after a configuration change.
  val errorEvent = SingleLiveEvent<String>()
  val messageEvent = SingleLiveEvent<String>()
  val verificationNumberEvent = SingleLiveEvent<VerificationNumber>()
  // Created without replay or buffer, so a click emitted while nothing is collecting is dropped
  // rather than stored.
  val phoneClickFlow = MutableSharedFlow<Unit>()

  var isLoggedIn = true

  companion object {
    /**
     * Lives in the companion because it must run before the instance exists, as the argument to
     * the BaseViewModel constructor. It can therefore only read synchronous snapshots from the
     * repositories, not flows.
     */
    private fun buildInitialState(
      secondPhonesUseCase: GetSecondPhonesUseCase,
      coinsBalanceUseCase: GetUserCoinsBalanceUseCase,
      getSpAvailableNumbersUseCase: GetSpAvailableNumbersUseCase,
      getVerificationNumbersUseCase: GetVerificationNumbersUseCase,
      showNyBannerUseCase: ShouldShowNyBannerUseCase,
    ): ViewState {
      val initialActivePhones =
        secondPhonesUseCase.repository.getPhonesByValidity(PhoneValidity.Active)
      val initialExpiredPhones =
        secondPhonesUseCase.repository.getPhonesByValidity(PhoneValidity.Expired)
      // getUserData can return null, for example before any user data is stored; the coins balance
      // then starts at 0.0.
      val balancePart = coinsBalanceUseCase.userRepository.userData
      val coins = balancePart?.coinsBalance ?: 0.0
      // Turns each remote-config phone into an AvailableSecondPhone, keeping country code, number
      // and price, and reducing each service to its image alone.
      val availableSp =
        getSpAvailableNumbersUseCase.esimRemoteConfigRepo.availablePhones.map { phone ->
          AvailableSecondPhone(
            phone.countryCode,
            phone.phoneNumber,
            phone.price,
            phone.services.map { AvailableSecondPhone.Images(it.image) })
        }
      val inVerification = getVerificationNumbersUseCase.getUnapprovedNumbers()
      val showNyBanner = showNyBannerUseCase.shouldShow()
      // selectedTab and showTabBar keep their defaults here, so showTabBar stays false even when
      // both cached lists are non-empty until the first UpdatePhones action passes through reduce.
      return ViewState(
        activePhones = initialActivePhones,
        expiredPhones = initialExpiredPhones,
        userCoinsBalance = coins,
        availableSp = availableSp,
        inVerification = inVerification,
        showNyBanner = showNyBanner,
      )
    }
  }

  init {
    viewModelScope.launch {
      getUserCoinsBalanceUseCase.userRepository.getUserDataFlow()
        .map { it?.coinsBalance ?: 0.0 }
        .collect { balance ->
          dispatch(Action.UpdateCoinsBalance(balance))
        }
    }

    // There is one collector per validity, so each emission carries a single list and reduce can
    // merge it with the other list already in state.
    viewModelScope.launch {
      getSecondPhonesUseCase.repository.getPhonesFlowByValidity(PhoneValidity.Active)
        .collect { phones ->
          dispatch(Action.UpdatePhones(PhoneValidity.Active, phones))
        }
    }

    viewModelScope.launch {
      getSecondPhonesUseCase.repository.getPhonesFlowByValidity(PhoneValidity.Expired)
        .collect { phones ->
          dispatch(Action.UpdatePhones(PhoneValidity.Expired, phones))
        }
    }

    viewModelScope.launch {
      getUserStatusUseCase.userRepository.events.collect { state ->
        if (state == UserRepository.LoginState.Authorized) {
          isLoggedIn = true
        }
      }
    }

    viewModelScope.launch {
      // The emitted value is ignored and the unapproved numbers are queried again, so
      // inVerification always holds the same filtered view that buildInitialState produced.
      getVerificationNumbersUseCase.repository.observeVerificationNumbers()
        .collect {
          dispatch(Action.UpdateVerificationNumbers(getVerificationNumbersUseCase.getUnapprovedNumbers()))
        }
    }

    viewModelScope.launch {
      // Any coupon update asks showNyBannerUseCase again rather than reading the emitted coupons,
      // so the banner flag is recomputed on every coupon change.
      getCouponsUpdateFlowUseCase.couponsRepository.observeCouponsWithStatus().collect {
        dispatch(Action.UpdateNyBannerShowState(showNyBannerUseCase.shouldShow()))
      }
    }
  }

  // Pure transition from the current state and one action; every branch returns a copy and never
  // mutates oldState.
  override fun reduce(viewAction: Action): ViewState {
    val oldState = viewState
    return when (viewAction) {
      is Action.UpdateCoinsBalance -> oldState.copy(userCoinsBalance = viewAction.coinsBalance)
      is Action.ChangeRefreshing -> oldState.copy(isRefreshing = viewAction.refreshing)
      is Action.UpdateMultipleBuyingStatus -> oldState.copy(multipleBuyingStatus = viewAction.quantity)
      is Action.ChangeLoading -> oldState.copy(isLoading = viewAction.loading)
      is Action.UpdateVerificationNumbers -> oldState.copy(inVerification = viewAction.verifications)
      is Action.UpdatePhones -> {
        // Example: with Expired and two phones, the pair becomes (old active list, those two
        // phones).
        val (newActivePhones, newExpiredPhones) = when (viewAction.validity) {
          PhoneValidity.Active -> viewAction.phones to oldState.expiredPhones
          PhoneValidity.Expired -> oldState.activePhones to viewAction.phones
        }

        // Determine whether to show tab bar and select a tab.
        val hasActive = newActivePhones.isNotEmpty()
        val hasExpired = newExpiredPhones.isNotEmpty()
        val showTabBar = hasActive && hasExpired
        // The selected tab is kept only while both tabs exist. Example: selected EXPIRED, then the
        // expired list empties while active holds 2, so showTabBar becomes false and the tab falls
        // back to ACTIVE. When both lists are empty the tab is ACTIVE.
        val newSelectedTab = when {
          showTabBar -> oldState.selectedTab
          hasActive -> ActiveExpiredSegmentView.Tab.ACTIVE
          hasExpired -> ActiveExpiredSegmentView.Tab.EXPIRED
          else -> ActiveExpiredSegmentView.Tab.ACTIVE
        }

        oldState.copy(
          activePhones = newActivePhones,
          expiredPhones = newExpiredPhones,
          selectedTab = newSelectedTab,
          showTabBar = showTabBar
        )
      }

      is Action.SetSelectedTab -> oldState.copy(selectedTab = viewAction.activeTab)
      is Action.UpdateIsLoadingNextPage -> when (viewAction.validity) {
        PhoneValidity.Active -> oldState.copy(isLoadingActivePage = viewAction.isLoading)
        PhoneValidity.Expired -> oldState.copy(isLoadingExpiredPage = viewAction.isLoading)
      }
      is Action.UpdateNyBannerShowState -> oldState.copy(showNyBanner = viewAction.showNyBanner)
    }
  }

  // The early return blocks overlapping refreshes only while isRefreshing is true. A call with
  // showLoader false never sets that flag, so it does not block a later call.
  fun refreshData(showLoader: Boolean) {
    val currentState = viewState
    if (currentState.isRefreshing) return

    if (showLoader) {
      dispatch(Action.ChangeRefreshing(true))
    }
    // When logged out (no session, not even a temporary user's), no network work starts and the
    // refreshing flag is cleared after a 100 ms delay.
    if (!getUserStatusUseCase.userRepository.hasSession()) {
      viewModelScope.launch {
        delay(100)
        dispatch(Action.ChangeRefreshing(false))
      }
      return
    }

    // Refresh phones for the currently selected tab
    viewModelScope.launch {
      // The tab is read when the coroutine runs, and only the phones of that validity are
      // refreshed; the other list keeps whatever the repository already holds.
      val selectedValidity = when (viewState.selectedTab) {
        ActiveExpiredSegmentView.Tab.ACTIVE -> PhoneValidity.Active
        ActiveExpiredSegmentView.Tab.EXPIRED -> PhoneValidity.Expired
      }
      // ResultError prefers the server message and falls back to the general error string;
      // ResultNetworkError always uses the fixed network string.
      when (val result = refreshUserFullDataUseCase.refreshUserPhoneData(selectedValidity)) {
        is OperationResult.ResultSuccess -> Unit
        is OperationResult.ResultError -> errorEvent.postValue(
          result.message ?: resProvider.getString(
            R.string.error_general
          )
        )

        is OperationResult.ResultNetworkError -> errorEvent.postValue(
          resProvider.getString(
            R.string.error_network
          )
        )
      }
      // Runs after every branch of the when, so the pull-to-refresh indicator clears whether the
      // refresh succeeded or failed.
      dispatch(Action.ChangeRefreshing(false))
    }

    // Refresh multiple numbers buying status
    viewModelScope.launch {
      // Runs at the same time as the phone refresh but is not tracked by isRefreshing. On any
      // non-success result the previous (allowed, owned) pair is kept and no error is posted.
      val result = getSPMultipleNumbersBuyingStatusUseCase.getBuyingStatus()
      if (result is OperationResult.ResultSuccess) {
        // Unchecked cast: success data from getBuyingStatus is assumed to be a
        // MultipleNumbersStatus.
        val data = result.data as GetStatusSPMultipleNumbersNetworkService.MultipleNumbersStatus
        dispatch(
          Action.UpdateMultipleBuyingStatus(
            Pair(
              data.numbersAllowed,
              data.numbersOwned
            )
          )
        )
      }
    }

    viewModelScope.launch {
      // The result is discarded, so a failed fetch posts no error event.
      fetchVerificationNumbersUseCase.fetchVerificationNumbers() // silently fetch verification numbers
    }
  }

  // The loaded page is not read here; the phone lists change only through the validity flows
  // collected in init. The paging flag for this validity is cleared after every outcome.
  fun loadNextPageIfNeeded(validity: PhoneValidity) {
    val isLoadingPage = when (validity) {
      PhoneValidity.Active -> viewState.isLoadingActivePage
      PhoneValidity.Expired -> viewState.isLoadingExpiredPage
    }
    if (isLoadingPage) return
    dispatch(Action.UpdateIsLoadingNextPage(validity, true))
    viewModelScope.launch {
      when (val result = loadUserPhonesPageUseCase.loadNextPage(validity)) {
        is OperationResult.ResultSuccess -> Unit
        is OperationResult.ResultError -> errorEvent.postValue(
          result.message ?: resProvider.getString(
            R.string.error_general
          )
        )

        is OperationResult.ResultNetworkError -> errorEvent.postValue(
          resProvider.getString(
            R.string.error_network
          )
        )
      }
      dispatch(Action.UpdateIsLoadingNextPage(validity, false))
    }
  }

  fun onAvailablePhoneClick(data: AvailableSecondPhone) {
    viewModelScope.launch {
      // Looks up the last phone number for the tapped country code and, only on success, passes it
      // to navigator.openNumber; isLoading is cleared afterwards in every case.
      when (val result = getPhoneNumbersUseCase.getLastPhoneNumber(data.countryCode)) {
        is OperationResult.ResultSuccess -> navigator.openNumber(result.data)
        is OperationResult.ResultError -> errorEvent.postValue(
          result.message ?: resProvider.getString(
            R.string.error_general
          )
        )

        is OperationResult.ResultNetworkError -> errorEvent.postValue(
          resProvider.getString(
            R.string.error_network
          )
        )
      }
      dispatch(Action.ChangeLoading(false))
    }
  }

  fun onDeleteTitleClick(phone: SecondPhone) {
    viewModelScope.launch {
      // Passing null as the new name clears the phone's title. Success posts nothing, and only
      // failures produce an error event.
      when (val result = changeSecondPhoneNameUseCase.changeName(phone.phone, null)) {
        is OperationResult.ResultSuccess -> {}
        is OperationResult.ResultError -> errorEvent.postValue(
          result.message ?: resProvider.getString(
            R.string.error_general
          )
        )

        is OperationResult.ResultNetworkError -> errorEvent.postValue(
          resProvider.getString(
            R.string.error_network
          )
        )
      }
    }
  }

  fun onPhoneClick() {
    viewModelScope.launch {
      // emit suspends until the collectors have received the value, which is why it runs inside a
      // coroutine instead of on the caller's thread.
      phoneClickFlow.emit(Unit)
    }
  }

  fun onViewCreated() {
    viewModelScope.launch {
      // Waits 16 ms before deciding, then shows the splash only when Ny is enabled in remote
      // config and the splash has not been shown yet.
      delay(16)
      val showSplash = showNySplashUseCase.esimRemoteConfigRepo.isShowNewYearBanner &&
              !showNySplashUseCase.nyDropsPreferences.isSplashSeen
      if (showSplash) {
        // Looks up a fixed coupon key in the coupon map. The splash opens when that coupon is
        // absent or its second flag is true, so a present coupon whose flag is false suppresses
        // it.
        val nyCoupon = showNySplashUseCase.couponsRepository.getCouponsMap().get("NYGIFT2026")
        if (nyCoupon == null || nyCoupon.second) {
          navigator.openSplash(NySplashSource.SessionStart)
        }
      }
    }
  }
}

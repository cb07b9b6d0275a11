/*
 * Applies a coupon code for the coupon screen (settings) and the paywalls' coupon fields. The code
 * typed so far is kept in the state; applying it asks ApplyCouponUseCase with the source the
 * screen set. A user without an account first gets a temporary user token. Outcomes leave through
 * fieldState, errorEvent, navigationEvent, howToGetCouponEvent and loadingState; the applied coupon is kept in the state.
 */
package com.velrato.feature_coupons.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_coupons.domain.ApplyCouponUseCase
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.domain.GetUserStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The source sent with every code defaults to Settings and is used by requestCoupon, so a screen
 * that never calls start, setCouponSource or setSource applies its coupons as Settings.
 */
@HiltViewModel
class CouponViewModel @Inject constructor(
    val navigator: CouponNavigator,
    private val applyCouponUseCase: ApplyCouponUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val tempUserAuthorizationVMHelper: TempUserAuthorizationVMHelper,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<CouponViewModel.ViewState, CouponViewModel.Action>(ViewState()) {

    /**
     * The field state is kept outside ViewState: onCodeChanged switches between None and Initial,
     * showError sets Error, and clearCoupon returns it to None; applyCoupon's own ChangeCode
     * dispatch leaves it as it is.
     */
    sealed class FieldState {
        /** A code is typed and can be applied. */
        data object Initial : FieldState()
        /** The field is empty. */
        data object None : FieldState()
        /** The last code was refused. */
        data object Error : FieldState()
    }

    /**
     * IncorrectCoupon is chosen whenever showError gets no message, which covers a failed
     * temporary user fetch and any result that is not a ResultError.
     */
    sealed class Error {
        data object IncorrectCoupon : Error()
        data class Message(val message: String?) : Error()
    }

    sealed class Navigation {
        data object Back : Navigation()
    }

    /**
     * Every ChangeCode and CouponApplied clears errorMessage, so typing one more character after a
     * refusal removes the shown message.
     */
    data class ViewState(
        val code: String = "",
        val source: Coupon.CouponSource = Coupon.CouponSource.Settings,
        val isLoading: Boolean = false,
        val appliedCoupon: Coupon? = null,
        val errorMessage: String? = null
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangeSource(val source: Coupon.CouponSource) : Action()
        class ChangeCode(val code: String) : Action()
        class ChangeLoading(val isLoading: Boolean) : Action()
        class CouponApplied(val coupon: Coupon?) : Action()
        class ChangeError(val message: String?) : Action()
    }

    /**
     * loadingState mirrors ViewState.isLoading, because both are written only through setLoading.
     */
    val fieldState = MutableLiveData<FieldState>(FieldState.None)
    val errorEvent = SingleLiveEvent<Error>()
    val navigationEvent = SingleLiveEvent<Navigation>()
    val loadingState = MutableLiveData(false)
    val howToGetCouponEvent = SingleLiveEvent<Unit>()

    /**
     * Each action returns a copy of the current state with one or two fields changed; nothing else
     * happens here.
     */
    override fun reduce(viewAction: Action): ViewState = when (viewAction) {
        is Action.ChangeSource -> viewState.copy(source = viewAction.source)
        is Action.ChangeCode -> viewState.copy(code = viewAction.code, errorMessage = null)
        is Action.ChangeLoading -> viewState.copy(isLoading = viewAction.isLoading)
        is Action.CouponApplied -> viewState.copy(appliedCoupon = viewAction.coupon, errorMessage = null)
        is Action.ChangeError -> viewState.copy(errorMessage = viewAction.message)
    }

    /**
     * start and setCouponSource do the same thing as setSource.
     */
    fun start(couponSource: Coupon.CouponSource) = setSource(couponSource)

    fun setCouponSource(source: Coupon.CouponSource) = setSource(source)

    fun setSource(source: Coupon.CouponSource) {
        dispatch(Action.ChangeSource(source))
    }

    /**
     * For example, "" gives None and "A" gives Initial; the state always receives the raw text,
     * including whitespace.
     */
    fun onCodeChanged(code: String) {
        dispatch(Action.ChangeCode(code))
        fieldState.value = if (code.isEmpty()) FieldState.None else FieldState.Initial
    }

    fun onCouponChanged(coupon: String) = onCodeChanged(coupon)

    fun onApplyClick() = applyCoupon(viewState.code)

    /**
     * Blank codes such as "  " return without any change, and so do calls made while a request is
     * loading. The requested code is written to the state first, so that the state matches what is
     * sent. The temporary user fetch runs before the coupon request, and a failed fetch ends as
     * IncorrectCoupon.
     */
    fun applyCoupon(code: String) {
        if (code.isBlank() || viewState.isLoading) return
        if (code != viewState.code) dispatch(Action.ChangeCode(code))
        tempUserAuthorizationVMHelper.fetchTempUser(
            viewModelScope = viewModelScope,
            successCallback = { requestCoupon(code) },
            errorCallback = { showError(null) },
            loadingCallback = ::setLoading
        )
    }

    fun clearCoupon() {
        dispatch(Action.ChangeCode(""))
        dispatch(Action.CouponApplied(null))
        fieldState.value = FieldState.None
    }

    fun onHowToGetCouponClick() {
        howToGetCouponEvent.value = Unit
    }

    /**
     * Loading is switched off before the result is examined, so an error or the Back navigation
     * arrives with the spinner already hidden. On success, result.data is stored as the applied
     * coupon.
     */
    private fun requestCoupon(code: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = applyCouponUseCase.applyCoupon(code, viewState.source)
            setLoading(false)
            when (result) {
                is OperationResult.ResultSuccess -> {
                    dispatch(Action.CouponApplied(result.data))
                    navigationEvent.value = Navigation.Back
                }
                is OperationResult.ResultError -> showError(result.message)
                else -> showError(null)
            }
        }
    }

    /**
     * The order is state, then field, then event, so an observer of errorEvent already sees
     * errorMessage and the Error field state.
     */
    private fun showError(message: String?) {
        dispatch(Action.ChangeError(message))
        fieldState.value = FieldState.Error
        errorEvent.value = if (message == null) Error.IncorrectCoupon else Error.Message(message)
    }

    private fun setLoading(isLoading: Boolean) {
        dispatch(Action.ChangeLoading(isLoading))
        loadingState.value = isLoading
    }
}

/*
 * Backs a screen that sets a title for a second phone number. Arguments supply the phone, which is
 * kept in a field and used to prefill the name, first from the stored phone list and otherwise
 * from a lookup by number. Analytics parameters built from the same arguments are reused by the
 * submit event. Name edits go through StateUpdater. The add press starts a delayed job that sends
 * the current name with the stored phone to the rename use case. Success and close both leave
 * through the router, while failures clear loading and emit ShowError.
 */
package com.velrato.feature_change_sp_name

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.ChangeSecondPhoneNameUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model3.Result2
import app.navigation.OneShotNavigator
import app.verification.usecase.SecondPhoneFetcher
import app.common.contract.ResourceProvider
import app.nav.result.RouteNavigator
import app.analytics2.AttributionValue
import app.textinput.StateUpdater
import app.textinput.UiState
import app.ui.compose5.SpannedTextConverter
import java.util.Locale
import app.ui3.MviViewModel

class ChangeSpNameViewModel(
    private val changeSecondPhoneNameUseCase: ChangeSecondPhoneNameUseCase,
    private val getSecondPhoneNameUseCase: SecondPhoneFetcher,
    private val resources: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, ChangeSpNameAction, ChangeSpNameEffect>(initialState = UiState()) {

    /**
     * Overwritten on every OnArgsReceived, including with null; the submit job reads it and stops
     * early when it is null.
     */
    private var phone: String? = null
    /**
     * Lets the prefill run only once per view model, after arguments with a non-null phone arrive;
     * later arguments still replace phone and analytics.
     */
    private var argsHandled = false

    /**
     * The latest submit job; while it is active, further add presses are ignored.
     */
    private var addTitleJob: Job? = null

    private val router = OneShotNavigator(navigator)
    /**
     * Logs, at debug level, any exception thrown inside the prefill or submit coroutines.
     */
    private val exceptionHandler = CoroutineExceptionHandler {_, throwable ->
        Timber.d(throwable)
    }

    /**
     * Stays empty until arguments arrive, so an earlier add press tracks its event with no
     * parameters.
     */
    private var analyticsParams: Map<String, AttributionValue> = emptyMap()

    init {
        // The sheet's texts, as the dialog's lowered init update fills them (app/esim/ui3/PhoneHomeActions, case 1).
        updateState {
            copy(
                title = SpannedTextConverter.convert(resources.getCharSequence(R.string.settings_change_esim_actions_header), false),
                maxCharactersLabel = resources.getString(R.string.badge_change_esim_alert_max_characters).uppercase(Locale.getDefault()),
                placeholder = resources.getString(R.string.badge_change_esim_alert_placeholder),
                buttonText = resources.getString(R.string.new_text),
                isAddEnabled = false,
            )
        }
        updateState { copy(name = "") }
    }

    override fun onAction(action: ChangeSpNameAction) {
        when (action) {
            is ChangeSpNameAction.OnArgsReceived -> {
                phone = action.phone
                // A null geoCode is recorded as the text "null"; the map is replaced on each
                // arguments action, not merged.
                analyticsParams = mapOf(
                    "geo_code" to AttributionValue.StringValue(action.geoCode ?: "null"),
                    "type" to AttributionValue.StringValue(action.phoneType.serverName),
                )
                // Tracked on every arguments action, so a repeated delivery logs the show event
                // again.
                analyticsManager.trackEvent("add_phone_title_show", analyticsParams)
                if (!argsHandled && action.phone != null) {
                    argsHandled = true
                    viewModelScope.launch(exceptionHandler) {
                        // Use the stored name of the phone if there is one, else fetch it
                        val repository = getSecondPhoneNameUseCase.repository
                        // A list entry with this phone and a non-null name wins; otherwise the
                        // remote fetch runs, and a non-Success result gives null and leaves the
                        // name unchanged.
                        val name = repository.getPhoneList().firstOrNull { it.phone == action.phone }?.name
                            ?: (repository.fetchPhoneByNumber(action.phone) as? Result2.Success)?.value?.name
                        name?.let { storedName ->
                            updateState { copy(name = storedName) }
                        }
                    }
                }
            }
            is ChangeSpNameAction.OnNameChange -> {
                // The result is cast to UiState, so StateUpdater must return that type here.
                updateState { StateUpdater(action.name, 0).invoke(this) as UiState }
            }
            ChangeSpNameAction.OnAddTitleClick -> {
                // True when there is no job or the last one has finished; a press during a running
                // submit is dropped, together with its analytics event.
                if (addTitleJob?.isActive != true) {
                    analyticsManager.trackEvent("add_phone_title_complete", analyticsParams)
                    addTitleJob = viewModelScope.launch(exceptionHandler) {
                        // Waits 500 ms before reading phone and name, so text typed in that window
                        // is what gets sent.
                        delay(500)
                        // With no phone, the job ends here without showing loading or an error.
                        val currentPhone = phone ?: return@launch
                        updateState { copy(isLoading = true) }
                        val result = changeSecondPhoneNameUseCase.changeName(currentPhone, currentState.name)
                        when (result) {
                            is OperationResult.ResultError -> {
                                updateState { copy(isLoading = false) }
                                // Uses the server message if present, otherwise the
                                // internal_error2 text.
                                val error = result.message ?: resources.getString(R.string.internal_error2)
                                sendEffect( ChangeSpNameEffect.ShowError(error) )
                            }

                            is OperationResult.ResultSuccess -> {
                                // Loading is left true here, since the screen is closed.
                                router.navigateOnce()
                            }
                            is OperationResult.ResultNetworkError -> {
                                updateState { copy(isLoading = false) }
                                // Network failures always show the generic internal_error text
                                // rather than any server message.
                                sendEffect( ChangeSpNameEffect.ShowError(resources.getString(R.string.internal_error)) )
                            }
                        }
                    }
                }
            }
            ChangeSpNameAction.OnCloseClick -> {
                router.navigateOnce()
            }
        }
    }
}

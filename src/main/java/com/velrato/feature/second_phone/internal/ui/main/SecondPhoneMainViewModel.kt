/*
 * Drives the screen that lists the user's second phone numbers: owned active and expired numbers,
 * numbers awaiting verification, numbers for sale by country, the coin balance and a pending bonus
 * arrival. The init block first fills the state with synchronous reads. It then starts one
 * collector per repository flow, and these keep private mirror lists and the UI state in step.
 * Screen events arrive through handleAction, which navigates, sends one-shot effects, or launches
 * use-case calls whose Result2 outcomes become error effects. Lookups by id read the mirror lists,
 * not the UI state. refreshData is shared by resume, swipe-to-refresh and a failed delete.
 */
package com.velrato.feature.second_phone.internal.ui.main

import app.user.GetUserCoinsBalanceUseCase
import app.user.UserAuthUseCase
import analyticslog.logEvent
import analyticsparams.AnalyticsParam
import androidx.lifecycle.viewModelScope
import app.country.AvailableNumberRowUiState
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core.domain.usecase.bonus.AcknowledgeBonusArrivalUseCase
import com.velrato.core.domain.usecase.bonus.ObserveBonusArrivalUseCase
import com.velrato.core.domain.usecase.secondphone.ChangeSecondPhoneNameUseCase
import com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase
import com.velrato.core.domain.usecase.secondphone.LoadNextPhonesPageUseCase
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.domain.entry.AvailableNumberEntry
import com.velrato.feature.second_phone.internal.domain.usecase.purchase.GetSPMultipleNumbersBuyingStatusUseCase
import com.velrato.feature.second_phone.internal.domain.usecase.settings.DeleteExpiredSecondPhoneUseCase
import com.google.i18n.phonenumbers.PhoneNumberUtil
import customerio.CustomerIoEvent
import analytics.events.ResultCallback
import app.model3.BonusArrivalEntry
import app.model3.ProviderType
import app.model3.Result2
import app.model3.SecondPhone
import format.CurrencyFormatter
import app.locale.PhoneNumberMasking
import gate.ActionGate
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.phone.validation.MainUiState
import app.phone.validation.OwnedNumberRowUiState
import app.phone.validation.PhoneTextFormatter
import app.ui3.MviViewModel
import app.nav.result.MainTabNavigator
import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneArgs
import app.navigation.mapper.toVerificationNumberArgs
import app.secondphone.domain.AvailablePhoneNumbersUseCase
import app.secondphone.domain.EsimEnabledUseCase
import phoneformat.ExpirationFormatter
import app.call.ui.PhoneNumberFormatter
import app.verification.usecase.PendingVerificationNumbers
import app.verification.usecase.SecondPhoneValidityCheck
import app.verification.usecase.SecondPhonesByValidity
import app.verification.usecase.SecondPhonesByValidityFlow
import app.verification.usecase.VerificationNumbersFlow
import app.common.contract.ResourceProvider
import app.secondphone.nav.openChangeName
import app.secondphone.nav.openChooseBy
import app.secondphone.nav.openRenewNumber
import app.secondphone.nav.openTopUpBalance
import app.usecase.SetLockStateUseCase
import app.usecase.invoke

/**
 * getSecondPhonesByValidityUseCase and getVerificationNumbersUseCase are plain constructor
 * parameters, so only the init block can use them. The starting coinsBalance comes from the cached
 * user, or 0.0 when there is none, until the balance flow emits.
 */
class SecondPhoneMainViewModel(
	private val observeVerificationNumbersUseCase: VerificationNumbersFlow,
	private val getUserCoinsBalanceUseCase: GetUserCoinsBalanceUseCase,
	getSecondPhonesByValidityUseCase: SecondPhonesByValidity,
	private val observeSecondPhonesByValidityUseCase: SecondPhonesByValidityFlow,
	private val setLockStateUseCase: SetLockStateUseCase,
	private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
	private val getUserStatusUseCase: UserAuthUseCase,
	private val changeSecondPhoneNameUseCase: ChangeSecondPhoneNameUseCase,
	private val resProvider: ResourceProvider,
	private val analyticsManager: AnalyticsManager,
	private val getSPMultipleNumbersBuyingStatusUseCase: GetSPMultipleNumbersBuyingStatusUseCase,
	private val observeAvailableNumbersUseCase: AvailablePhoneNumbersUseCase,
	private val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase,
	private val loadNextPhonesPageUseCase: LoadNextPhonesPageUseCase,
	private val isLastPhonesPageReachedUseCase: SecondPhoneValidityCheck,
	private val getShowServiceNoticeFlagUseCase: EsimEnabledUseCase,
	private val customerIoManager: ResultCallback,
	private val displayResolver: PhoneTextFormatter,
	private val observeBonusArrivalUseCase: ObserveBonusArrivalUseCase,
	private val acknowledgeBonusArrivalUseCase: AcknowledgeBonusArrivalUseCase,
	private val deleteExpiredSecondPhoneUseCase: DeleteExpiredSecondPhoneUseCase,
	private val mainTabsSignals: MainTabNavigator,
	private val navigator: RouteNavigator,
	private val supportChat: MessageListener2,
	getVerificationNumbersUseCase: PendingVerificationNumbers,
) : MviViewModel<MainUiState, SecondPhoneEvent, SecondPhoneEffect>(
    MainUiState(
        coinsBalance = getUserCoinsBalanceUseCase.userRepository.getCachedUser()?.coinsBalance ?: 0.0,
    ),
) {

	// Every launch in this class passes this handler, so an exception from a collector or a
	// use-case call is logged through Timber instead of being rethrown from viewModelScope.
	private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
		Timber.e(throwable)
	}

	// Domain copies of the owned numbers. Only updatePhones writes them. findPhoneById searches
	// them, and the delete handler rebuilds rows from them without waiting for a new emission.
	private var activePhones: List<SecondPhone> = emptyList()
	private var expiredPhones: List<SecondPhone> = emptyList()
	// Written at init and on each verification-flow emission. The verification click handlers look
	// up numbers here by uuid.
	private var verificationNumbers: List<VerificationNumber> = emptyList()

	// Latest value from the bonus-arrival flow. OnSelectCountryClick acknowledges it, and while it
	// is null that event does nothing.
	private var bonusArrival: BonusArrivalEntry? = null

	// Starts true, so the first OnScreenResumed after creation does not refresh, because init has
	// already loaded the data. Each Authorized login-state emission sets it back to true, so the
	// next resume after a login is also skipped.
	private var skipFirstRefresh = true

	// Only its isTriggered flag is used here. It allows one available_numbers_show event until
	// OnPageVisited clears it.
	private val actionGate = ActionGate()
	// Numbers with a delete in flight. add() returns false for a number already present, which is
	// how the double-tap guard works, and toPhoneItem reads this set to mark rows as deleting.
	private val deletingPhoneIds = LinkedHashSet<String>()

	init {
		val phonesRepository = getSecondPhonesByValidityUseCase.repository
		// These reads are synchronous, so the first state already holds both lists before any flow
		// emits. After this first call showTabs is computed against an empty expired list; the
		// second call recomputes it with both lists.
		updatePhones(
			PhoneValidity.Active,
			phonesRepository.getPhonesByValidity(PhoneValidity.Active),
		)
		updatePhones(
			PhoneValidity.Expired,
			phonesRepository.getPhonesByValidity(PhoneValidity.Expired),
		)

		// The same use case is called again on every emission of the verification flow below, so
		// this first read only seeds the state.
		val initialNumbers = getVerificationNumbersUseCase()
		verificationNumbers = initialNumbers
		updateState { it.copy(verificationNumbers = initialNumbers) }

		// Each balance emission overwrites coinsBalance, replacing the cached value used at
		// construction.
		viewModelScope.launch(coroutineErrorHandler) {
			getUserCoinsBalanceUseCase.observeCoinsBalance().collect { balance ->
				updateState {
					it.copy(
						coinsBalance = balance,
					)
				}
			}
		}

		// Active and expired lists are collected separately. Each emission replaces only its own
		// list, and updatePhones then rebuilds both row lists and showTabs.
		viewModelScope.launch(coroutineErrorHandler) {
			observeSecondPhonesByValidityUseCase.repository
				.getPhonesFlowByValidity(PhoneValidity.Active)
				.collect { phones -> updatePhones(PhoneValidity.Active, phones) }
		}
		viewModelScope.launch(coroutineErrorHandler) {
			observeSecondPhonesByValidityUseCase.repository
				.getPhonesFlowByValidity(PhoneValidity.Expired)
				.collect { phones -> updatePhones(PhoneValidity.Expired, phones) }
		}
		// Only the Authorized state has an effect here; any other login state leaves the flag
		// unchanged.
		viewModelScope.launch(coroutineErrorHandler) {
			getUserStatusUseCase.userRepository.observeLoginState().collect { state ->
				if (state == UserRepository.LoginState.Authorized) {
					skipFirstRefresh = true
				}
			}
		}
		viewModelScope.launch(coroutineErrorHandler) {
			// The emitted value is not read. The emission only signals a change, and the list is
			// fetched again through getVerificationNumbersUseCase.
			observeVerificationNumbersUseCase().collect {
				val numbers = getVerificationNumbersUseCase()
				verificationNumbers = numbers
				updateState { state -> state.copy(verificationNumbers = numbers) }
			}
		}
		viewModelScope.launch(coroutineErrorHandler) {
			// Each emission rebuilds every row from scratch, and the whole availableNumbers list
			// in state is replaced.
			observeAvailableNumbersUseCase().collect { offers ->
				val rows = offers.map { entry ->
					val countryIso = entry.countryIso
					val phoneNumberUtil = PhoneNumberMasking.phoneNumberUtil
					// libphonenumber expects upper-case region codes, so an ISO code such as "gb"
					// becomes "GB".
					val regionCode = countryIso.uppercase()
					// Masked example number of the country, e.g. "+1 XXX XXX XXXX"
					var maskedNumber: String? = null
					// If there is no mobile example, the fixed-line one is tried. Any exception is
					// logged and gives null, and the row then falls back to entry.phoneNumber.
					val example = try {
						phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
							?: phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.FIXED_LINE)
					} catch (e: Exception) {
						Timber.w(e, "getMaskedNumberPlaceholder: no example for %s", countryIso)
						null
					}
					if (example != null) {
						// The mask is built only when the international form starts with
						// "+<country code>". Otherwise maskedNumber stays null and the raw number
						// is shown.
						val countryCodePrefix = "+${example.countryCode}"
						val international = phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
						if (international.startsWith(countryCodePrefix)) {
							// Digits become 'X', whitespace and dashes become spaces, anything else is dropped
							val mask = StringBuilder()
							// Example: if the international form were "+44 7400 123456", removing
							// "+44" leaves " 7400 123456", which becomes " XXXX XXXXXX". After
							// trimming, the result is "+44 XXXX XXXXXX".
							for (char in international.removePrefix(countryCodePrefix)) {
								if (char.isDigit()) {
									mask.append('X')
								} else if (char.isWhitespace() || char == '-') {
									mask.append(' ')
								}
							}
							// Matches of PhoneNumberMasking.whitespaceRegex collapse to one space.
							// A mask with no digits comes out empty and is discarded, so the raw
							// number is used.
							val collapsedMask = PhoneNumberMasking.whitespaceRegex.replace(mask.toString().trim(), " ")
							if (collapsedMask.isNotEmpty()) {
								maskedNumber = "$countryCodePrefix $collapsedMask"
							}
						}
					}

					// Split in two rows by the first space
					val previewTrimmed = (maskedNumber ?: entry.phoneNumber).trim()
					// With "+44 XXXX XXXXXX", titleCode is "+44" and titleRest is "XXXX XXXXXX". A
					// string with no space goes entirely into titleCode, and titleRest is "".
					val spaceIndex = previewTrimmed.indexOf(' ')
					val (titleCode, titleRest) = if (spaceIndex < 0) {
						previewTrimmed to ""
					} else {
						previewTrimmed.substring(0, spaceIndex) to previewTrimmed.substring(spaceIndex + 1)
					}

					val countryName = displayResolver.getCountryName(countryIso)
					val flagRes = displayResolver.getFlagRes(countryIso)

					// The price is always formatted as USD with two decimals. The raw price is
					// also passed, and isPriceLoading is true only for entries in the Loading
					// state.
					val priceText = CurrencyFormatter.format(entry.price, "USD", 2)
					val isPriceLoading = entry.state == AvailableNumberEntry.State.Loading

					AvailableNumberRowUiState(
						countryIso,
						countryName,
						flagRes,
						titleCode,
						titleRest,
						priceText,
						entry.price,
						isPriceLoading,
					)
				}
				updateState { it.copy(availableNumbers = rows) }
			}
		}

		viewModelScope.launch(coroutineErrorHandler) {
			// A null emission clears the stored arrival, so a later OnSelectCountryClick returns
			// early.
			observeBonusArrivalUseCase(Unit).collect { arrival ->
				bonusArrival = arrival
				updateState { it.copy(bonusArrival = arrival) }
			}
		}
	}

	// Single entry point for screen events. Handlers that take a phone id return without doing
	// anything when findPhoneById finds no match.
	override fun handleAction(action: SecondPhoneEvent) {
        when (action) {
			SecondPhoneEvent.OnScreenShown -> {
                // Besides the analytics and Customer.io events, opening the screen sets the lock
                // state to locked.
                logEvent("tab_name", AnalyticsParam.StringValue("phone_numbers"), analyticsManager, "tab_screen_show")
	            customerIoManager.accept(CustomerIoEvent.UserNumbersScreenViewed)
	            setLockStateUseCase.lockStateRepository.setLocked(true)
            }

			SecondPhoneEvent.OnStartWithCountriesRequested -> {
				// This path checks that the Numbers tab is enabled. OnAddNewNumberClick and
				// OnShowMoreNumbersClick open the same chooser without that check.
				if (mainTabsSignals.isTabEnabled(MainTab.Numbers)) {
					navigator.openChooseBy()
				}
			}

            SecondPhoneEvent.OnScreenResumed -> {
                if (skipFirstRefresh) skipFirstRefresh = false else refreshData(isSwipeToRefresh = false)
            }

            SecondPhoneEvent.OnSwipeToRefresh -> refreshData(isSwipeToRefresh = true)

            SecondPhoneEvent.OnTopUpClick -> navigator.openTopUpBalance(AnalyticsManager.Source.SecondPhoneHome)

            SecondPhoneEvent.OnAddNewNumberClick,
            SecondPhoneEvent.OnShowMoreNumbersClick -> navigator.openChooseBy()

            SecondPhoneEvent.OnAvailableBannerClick -> sendEffect(SecondPhoneEffect.ScrollToAvailableNumbers)

			is SecondPhoneEvent.OnTabSelected -> updateState { it.copy(selectedTab = action.tab) }

			is SecondPhoneEvent.OnLoadNextPage -> {
				// Each tab has its own loading flag, so a page request is dropped while that tab
				// already has one running, and the other tab is not blocked.
				val validity = when (action.tab) {
					ActiveExpiredTabUiState.ACTIVE -> PhoneValidity.Active
					ActiveExpiredTabUiState.EXPIRED -> PhoneValidity.Expired
				}
				val isLoading = when (validity) {
					PhoneValidity.Active -> uiState.isLoadingActivePage
					PhoneValidity.Expired -> uiState.isLoadingExpiredPage
				}
				if (!isLoading) {
					viewModelScope.launch(coroutineErrorHandler) {
						// The last-page check comes before the flag is set, so no loading
						// indicator appears when there is nothing more to load.
						if (isLastPhonesPageReachedUseCase.repository.isLastPageReached(validity)) return@launch
						updateState { setPageLoading(it, validity, true) }
						// Success needs no handling here. Failure shows its message, or the common
						// error when the message is null, and NetworkFailure shows the network
						// error string.
						when (val result = loadNextPhonesPageUseCase(validity)) {
							is Result2.Success -> Unit
							is Result2.Failure -> showErrorMessage(result.message)
							is Result2.NetworkFailure -> sendEffect(SecondPhoneEffect.ShowError(resProvider.getString(R.string.network_error_key)))
						}
						// The flag is cleared after every outcome, so a failed load does not block
						// later requests.
						updateState { setPageLoading(it, validity, false) }
					}
				}
			}

			is SecondPhoneEvent.OnPhoneClick -> {
				val phone = findPhoneById(action.phone) ?: return
				// An expired, renewable number opens renewal before the service-notice check. An
				// expired number that cannot be renewed falls through to the notice or the home
				// screen.
				if (phone.isExpired && phone.isRenewAvailable) {
					navigator.openRenewNumber(phone, RenewalSourceArgs.NumberMenu)
					return
				}
				if (getShowServiceNoticeFlagUseCase()) {
					sendEffect(SecondPhoneEffect.ShowServiceNotice)
					return
				}
				navigator.navigate(
					SecondPhoneRoute.HomeScreen(phone.toSecondPhoneArgs(), false, "second_phone_home_screen"),
				)
			}

            is SecondPhoneEvent.OnPhoneMoreClick -> {
                // PhoneOptions receives whether a non-empty custom title exists, along with the
                // expired and renewable flags.
                val phone = findPhoneById(action.phone) ?: return
                navigator.navigate(
                    SecondPhoneRoute.PhoneOptions(
                        phone.number,
                        "second_phone_phone_options",
                        !phone.customTitle.isNullOrEmpty(),
                        phone.isExpired,
                        phone.isRenewAvailable,
                    ),
                )
            }

			is SecondPhoneEvent.OnPhoneCopyClick -> sendEffect(SecondPhoneEffect.CopyToClipboard("+" + action.phone))

			is SecondPhoneEvent.OnPhoneSettingsClick -> {
				val phone = findPhoneById(action.phone) ?: return
				navigator.navigate(
					SecondPhoneRoute.Settings(phone.toSecondPhoneArgs(), "second_phone_settings"),
				)
			}

			is SecondPhoneEvent.OnPhoneRenewClick -> {
                val phone = findPhoneById(action.phone) ?: return
                navigator.openRenewNumber(phone, RenewalSourceArgs.NumberMenu)
            }

			is SecondPhoneEvent.OnPhoneChangeTitleClick -> {
                val phone = findPhoneById(action.phone) ?: return
                navigator.openChangeName(phone)
            }

			is SecondPhoneEvent.OnPhoneDeleteTitleClick -> {
                val phone = findPhoneById(action.phone) ?: return
                viewModelScope.launch(coroutineErrorHandler) {
                    // A null name in Params clears the custom title. Only errors are reported back
                    // to the screen.
                    val params = ChangeSecondPhoneNameUseCase.Params(phone.number, null)
                    when (val result = changeSecondPhoneNameUseCase(params)) {
                        is Result2.Success -> Unit
                        is Result2.Failure -> showErrorMessage(result.message)
                        is Result2.NetworkFailure -> sendEffect(SecondPhoneEffect.ShowError(resProvider.getString(R.string.network_error_key)))
                    }
                }
            }

			is SecondPhoneEvent.OnPhoneDeleteClick -> {
                // The id is the phone number, and it is the key of deletingPhoneIds.
                val phone = findPhoneById(action.phone) ?: return
                // Guard against double-tap: if already deleting, ignore
                if (!deletingPhoneIds.add(phone.number)) return
                // Rows are rebuilt from the mirror lists so toPhoneItem picks up the new entry in
                // deletingPhoneIds and shows the row as deleting.
                updateState {
                    it.copy(
                        activeNumbers = activePhones.map { item -> item.toPhoneItem() },
                        expiredNumbers = expiredPhones.map { item -> item.toPhoneItem() },
                    )
                }

                viewModelScope.launch(coroutineErrorHandler) {
                    val result = deleteExpiredSecondPhoneUseCase(phone)
                    // The id is removed and the rows rebuilt after any result, so the deleting
                    // mark never stays on a row once the call returns.
                    deletingPhoneIds.remove(phone.number)
                    updateState {
                        it.copy(
                            activeNumbers = activePhones.map { item -> item.toPhoneItem() },
                            expiredNumbers = expiredPhones.map { item -> item.toPhoneItem() },
                        )
                    }
	                // Failure and NetworkFailure get the same generic error, followed by a
	                // non-swipe refresh. That refresh is skipped if a swipe refresh is already
	                // running.
	                if (result !is Result2.Success) {
		                sendEffect(SecondPhoneEffect.ShowError(resProvider.getString(R.string.sm_something_went_wrong_key)))
                		refreshData(isSwipeToRefresh = false)
                	}
                }
            }

			is SecondPhoneEvent.OnAvailableNumberClick -> {
                // The event's countryCode is the country ISO taken from the row, and it is passed
                // on as is.
                val countryIso = action.countryCode

                navigator.navigate(
	                SecondPhoneRoute.Numbers(countryIso, "second_phone_numbers"),
                )
			}

			SecondPhoneEvent.OnAvailableNumbersShown -> {
				val rows = uiState.availableNumbers
				// Reported only once until the page is visited again
				if (rows.isNotEmpty() && !actionGate.isTriggered) {
					actionGate.isTriggered = true
					logEvent(
						"count",
						AnalyticsParam.StringValue(rows.size.toString()),
						analyticsManager,
						"available_numbers_show",
					)
				}
			}

			// Reopens the gate so the next OnAvailableNumbersShown logs again.
			SecondPhoneEvent.OnPageVisited -> actionGate.isTriggered = false

			is SecondPhoneEvent.OnRequiredVerificationClick -> {
				val verificationNumber = findVerificationNumberById(action.uuid) ?: return
				val provider = verificationNumber.provider
				// The start event is logged before the provider is checked, so it is also sent for
				// providers that only get the error.
				logEvent("provider", AnalyticsParam.StringValue(provider.name), analyticsManager, "kyc_verification_started")
				// Only Meldarex and Twilio numbers have a verification flow. Every other provider
				// shows the common error.
				when (provider) {
					ProviderType.Meldarex ->
						navigator.navigate(
							SecondPhoneRoute.MeldarexVerification(
								verificationNumber.toVerificationNumberArgs(),
								"second_phone_meldarex_verification",
							),
						)

					ProviderType.Twilio ->
						navigator.navigate(
							VerificationRoute.StartVerification(
								verificationNumber.toVerificationNumberArgs(),
								"verification_start_verification",
							),
						)

					// The cases cover every provider explicitly, so a new ProviderType value
					// causes a compile error here instead of being ignored.
					ProviderType.Melbevex,
					ProviderType.DirectConnect,
					is ProviderType.UnknownProvider,
					-> sendEffect(SecondPhoneEffect.ShowError(resProvider.getString(R.string.common_error_key)))
				}
			}

			is SecondPhoneEvent.OnFailedVerificationClick -> {
				// An unknown uuid returns before logging. Otherwise the provider is logged and the
				// support chat opens with a null argument.
				val verificationNumber = findVerificationNumberById(action.uuid) ?: return
				logEvent(
					"provider",
					AnalyticsParam.StringValue(verificationNumber.provider.name),
					analyticsManager,
					"kyc_failed_support_show",
				)
				supportChat.openChat(null)
			}

			SecondPhoneEvent.OnSelectCountryClick -> {
                // The local bonusArrival field is not cleared here; it changes only when the flow
                // emits.
                val arrival = bonusArrival ?: return
                viewModelScope.launch(coroutineErrorHandler) {
                    acknowledgeBonusArrivalUseCase(arrival)
                }
            }
        }
	}

	// Called on resume, on swipe and after a failed delete. Only a swipe sets isRefreshing, so the
	// guard below only blocks calls made while a swipe refresh is running.
	fun refreshData(isSwipeToRefresh: Boolean) {
		// Skip while a refresh is already running
		if (uiState.isRefreshing) return

		if (isSwipeToRefresh) updateState { it.copy(isRefreshing = true) }
		val isLoggedIn = getUserStatusUseCase.sessionState.isLoggedIn()
		// When logged out, nothing is fetched, and the spinner is cleared after 100 ms.
		if (!isLoggedIn) {
			viewModelScope.launch(coroutineErrorHandler) {
				delay(100)
				updateState { it.copy(isRefreshing = false) }
			}
			return
		}

		// The three launches run in parallel. isRefreshing is cleared when the user-data refresh
		// for the selected tab finishes, without waiting for the other two.
		viewModelScope.launch(coroutineErrorHandler) {
			val validity = when (uiState.selectedTab) {
				ActiveExpiredTabUiState.ACTIVE -> PhoneValidity.Active
				ActiveExpiredTabUiState.EXPIRED -> PhoneValidity.Expired
			}
			when (val result = refreshUserFullDataUseCase(validity = validity)) {
				is Result2.Success -> Unit
				is Result2.Failure -> showErrorMessage(result.message)
				is Result2.NetworkFailure -> sendEffect(SecondPhoneEffect.ShowError(resProvider.getString(R.string.network_error_key)))
			}
			updateState { it.copy(isRefreshing = false) }
		}

		viewModelScope.launch(coroutineErrorHandler) {
			// Only Success updates isMulNumbersBuyingAvail. On failure the previous value stays.
			when (val result = getSPMultipleNumbersBuyingStatusUseCase(Unit)) {
				is Result2.Success ->
					updateState {
						it.copy(isMulNumbersBuyingAvail = result.data.isEligible)
					}
				is Result2.Failure,
				is Result2.NetworkFailure,
				-> Unit
			}
		}

		viewModelScope.launch(coroutineErrorHandler) {
			// The result is not read here.
			fetchVerificationNumbersUseCase()
		}
	}

	// A null message falls back to the common error string.
	private fun showErrorMessage(message: String?) {
		sendEffect(SecondPhoneEffect.ShowError(message ?: resProvider.getString(R.string.common_error_key)))
	}

	// Returns a copy with only the flag for the given validity changed, so it can be used inside
	// updateState.
	private fun setPageLoading(state: MainUiState, validity: PhoneValidity, isLoading: Boolean): MainUiState {
		return when (validity) {
			PhoneValidity.Active -> state.copy(isLoadingActivePage = isLoading)
			PhoneValidity.Expired -> state.copy(isLoadingExpiredPage = isLoading)
		}
	}

	fun findPhoneById(id: String): SecondPhone? {
		// Phones are matched on number. The active list comes first, so if a number appears in
		// both lists the active entry is returned.
		return (activePhones + expiredPhones).firstOrNull { it.number == id }
	}

	// Returns null for an unknown uuid, and callers then return without acting.
	fun findVerificationNumberById(uuid: String): VerificationNumber? {
		return verificationNumbers.firstOrNull { it.uuid == uuid }
	}

	// Replaces one list, then rebuilds both row lists from the current pair. For example, 3 active
	// and 0 expired give showTabs = false; once an expired number arrives it becomes true.
	fun updatePhones(
		validity: PhoneValidity,
		phones: List<SecondPhone>,
	) {
		when (validity) {
			PhoneValidity.Active -> activePhones = phones
			PhoneValidity.Expired -> expiredPhones = phones
		}
		val active = activePhones
		val expired = expiredPhones
		// Tabs are only needed when both lists have numbers
		val showTabs = active.isNotEmpty() && expired.isNotEmpty()
        updateState {
            it.copy(
                activeNumbers = active.map { phone -> phone.toPhoneItem() },
                expiredNumbers = expired.map { phone -> phone.toPhoneItem() },
                showTabs = showTabs,
            )
        }
	}

	// Builds one row from a domain phone. The last argument is true while the number is in
	// deletingPhoneIds, so rows must be rebuilt whenever that set changes.
	fun SecondPhone.toPhoneItem(): OwnedNumberRowUiState {
        val phone = number
        val iso = countryIso
        val flagRes = displayResolver.getFlagRes(iso)
        val title = displayResolver.getTitle(this)
        val typeLabel = displayResolver.getTypeLabel(this)
        val fullNumber = PhoneNumberFormatter.format(phone, iso, false, false)
        val expirationLabel = ExpirationFormatter.format(expiresAt)
        when (val phoneProvider = provider) {
            ProviderType.Meldarex,
            ProviderType.Twilio,
            ProviderType.DirectConnect,
            ProviderType.Melbevex,
            -> Unit
            is ProviderType.UnknownProvider -> phoneProvider.name.take(2)
        }
        return OwnedNumberRowUiState(
            phone,
            flagRes,
            title,
            typeLabel,
            fullNumber,
            expirationLabel,
            isPending,
            isCanceled,
            isExpired,
            callsEnabled,
            smsEnabled,
            isBonus,
            deletingPhoneIds.contains(phone),
        )
    }
}

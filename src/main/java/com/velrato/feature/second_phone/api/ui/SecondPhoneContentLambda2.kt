/*
 * Compose body written as a three-argument function that reads the main, header and offer states
 * and passes them, with action handlers, to the fragment's renderContent. Each run takes snapshot
 * values from the three State objects. The handler references are kept in the composer's
 * remembered slots in a fixed order: main, then header, then offer. That order of rememberedValue
 * calls must stay the same on every run, or each slot would give back another view model's
 * handler.
 */
package com.velrato.feature.second_phone.api.ui

import androidx.compose.runtime.Composer
import app.ui.compose3.ContactsFilter
import app.offer.ui2.OfferUiState
import app.phone.validation.MainUiState
import app.userheader.UiState
import com.velrato.core.user_header.presentation.UserHeaderContract
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainContract
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferContract
import functions.TriFunction
import androidx.compose.runtime.State

class SecondPhoneContentLambda2(
    private val fragment: SecondPhoneMainFragment,
    private val autoRenewAllowed: Boolean,
    private val uiState: State<MainUiState>,
    private val scaffoldState: State<UiState>,
    private val offerState: State<OfferUiState>
) : TriFunction<ContactsFilter, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(filter: ContactsFilter, composer: Composer, changed: Int) {
        // The first argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives 16 and lets the composer skip when it may. A value of 0 or 17 does
        // not match 16, so the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The bonus-arrival flag stays true only when auto-renew is also allowed; copy leaves
            // every other field of the main state as it was read.
            val viewState = uiState.value.copy(showBonusArrival = uiState.value.showBonusArrival && autoRenewAllowed)
            val scaffoldViewState = scaffoldState.value

            // Each handler reference is remembered until its view model changes
            val mainViewModel = fragment.mainViewModel
            val mainViewModelChanged = composer.changed(mainViewModel)
            var handleAction = composer.rememberedValue()
            // Composer.Empty means the slot has never been filled, so the first run stores the
            // reference. After that, it is replaced only when changed() reports a view model that
            // differs from the one recorded last time.
            if (mainViewModelChanged || handleAction == Composer.Empty) {
                handleAction = mainViewModel::handleAction
                composer.updateRememberedValue(handleAction)
            }

            val userHeaderViewModel = fragment.userHeaderViewModel
            val userHeaderViewModelChanged = composer.changed(userHeaderViewModel)
            var handleScaffoldAction = composer.rememberedValue()
            if (userHeaderViewModelChanged || handleScaffoldAction == Composer.Empty) {
                handleScaffoldAction = userHeaderViewModel::handleAction
                composer.updateRememberedValue(handleScaffoldAction)
            }

            val offerValue = offerState.value

            val offerViewModel = fragment.offerViewModel
            val offerViewModelChanged = composer.changed(offerViewModel)
            var handleOfferAction = composer.rememberedValue()
            if (offerViewModelChanged || handleOfferAction == Composer.Empty) {
                handleOfferAction = offerViewModel::handleAction
                composer.updateRememberedValue(handleOfferAction)
            }

            // The casts hold because each slot was filled with the handleAction reference of the
            // matching view model. The final 0 is passed as renderContent's change flags.
            fragment.renderContent(
                viewState = viewState,
                scaffoldViewState = scaffoldViewState,
                handleAction = handleAction as (SecondPhoneMainContract.Actions) -> Unit,
                handleScaffoldAction = handleScaffoldAction as (UserHeaderContract.Actions) -> Unit,
                offerState = offerValue,
                handleOfferAction = handleOfferAction as (AvailableNumbersOfferContract.Actions) -> Unit,
                composer,
                0
            )
        } else {
            // When skipping, the composer keeps what this group emitted on the previous run.
            composer.skipToGroupEnd()
        }
    }
}

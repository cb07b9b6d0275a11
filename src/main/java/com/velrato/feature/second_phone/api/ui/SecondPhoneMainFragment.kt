/*
 * Hosts the second-phone screen as a Compose fragment that ties three fragment-scoped view models
 * to a bottom sheet scaffold. onCreate sends lifecycle-driven events to the main view model: a
 * refresh around resume, a screen-left event, and a tab event each time the Numbers tab is
 * selected while resumed. ComposeContent collects the three states and turns one-shot effects from
 * the main and offer view models into toasts, a success message, a clipboard copy, and expanding
 * or hiding the sheet. It also mirrors the sheet's target value into the parent page host's
 * visibility, and draws the screen body through content only while the lifecycle is at least
 * STARTED.
 */
package com.velrato.feature.second_phone.api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.lib_android_base.BaseComposeFragment
import com.velrato.lib_android_base.copyToClipboard
import com.velrato.core.navigation.MainTab
import com.velrato.core.user_header.presentation.UserHeaderAction
import com.velrato.core.user_header.presentation.UserHeaderViewModel
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEffect
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import com.velrato.feature.second_phone.internal.ui.main.phoneOptionActions
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferAction
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferSheet
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.internal.ui.offer.SecondPhoneOfferAction
import dagger.hilt.android.AndroidEntryPoint
import app.swipe.showSuccess
import app.navigation.runOnceOutsideTabs
import app.navigation.whenResumed
import header.ParentScreen
import headerstate.UiState
import pages.PageHost
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import app.offer.ui2.OfferUiState
import palette.ScreenBackground
import app.secondphone.ui2.SecondPhoneScreen
import app.nav.result.MainTabNavigator
import app.esim.theme.ThemeHost
import app.phone.validation.MainUiState

@AndroidEntryPoint
class SecondPhoneMainFragment : BaseComposeFragment() {
    /**
     * Hilt injects this before onCreate runs, which matters because the resumed collector in
     * onCreate reads selectedTabs from it.
     */
    @Inject
    lateinit var mainTabsSignals: MainTabNavigator

    /**
     * All three view models are scoped to this fragment, so onCreate and ComposeContent talk to
     * the same instances.
     */
    val mainViewModel: SecondPhoneMainViewModel by viewModels()
    internal val offerViewModel: AvailableNumbersOfferViewModel by viewModels()
    internal val userHeaderViewModel: UserHeaderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the header view model which parent screen it belongs to before any composition
        // reads its state.
        userHeaderViewModel.onAction(UserHeaderAction.OnParentTabChanged(ParentScreen.SecondPhone))
        whenResumed { mainViewModel.onAction(SecondPhoneEvent.Refresh) }
        runOnceOutsideTabs { mainViewModel.onAction(SecondPhoneEvent.ScreenLeft) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Because repeatOnLifecycle(RESUMED) cancels this collection on pause and restarts
                // it on resume, tab selections made while paused are not seen here. Any tab other
                // than Numbers is ignored.
                mainTabsSignals.selectedTabs.collect { tab ->
                    if (tab == MainTab.Numbers) {
                        mainViewModel.onAction(SecondPhoneEvent.OnNumbersTabSelected)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs inside the STARTED block, so it is cancelled on stop and invoked again on
                // the next start.
                mainViewModel.phoneOptionActions()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, separately from the Refresh registered through whenResumed in
        // onCreate.
        mainViewModel.onAction(SecondPhoneEvent.OnResume)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    override fun ComposeContent() {
        val state by mainViewModel.state.collectAsStateWithLifecycle()
        val header by userHeaderViewModel.state.collectAsStateWithLifecycle()
        val offerState by offerViewModel.state.collectAsStateWithLifecycle()

        // Collecting currentStateFlow as state makes every lifecycle transition recompose, which
        // keeps the body's lifecycle check below current.
        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

        // confirmValueChange rejects PartiallyExpanded, so the sheet only moves between Hidden and
        // Expanded. skipHiddenState must stay false so the Hidden initial value and the hide()
        // call in the offer collector are allowed.
        val sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            confirmValueChange = { it != SheetValue.PartiallyExpanded },
            skipHiddenState = false,
        )
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        // The expand and hide calls are suspending animations. Launching them in this scope keeps
        // the action collectors free to take the next effect straight away.
        val scope = rememberCoroutineScope()
        val lifecycleOwner = viewLifecycleOwner

        // Keyed on the view lifecycle owner, so the collector restarts with a new view and only
        // collects while the view is at least STARTED.
        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.actions.collect { action ->
                    when (action) {
                        is SecondPhoneEffect.ShowError -> {
                            // The isAdded check comes first because requireContext throws when the
                            // fragment is detached.
                            if (isAdded) {
                                Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
                            }
                        }

                        SecondPhoneEffect.PurchaseSuccess -> {
                            if (isAdded) {
                                showSuccess(this@SecondPhoneMainFragment, getString(2131886746))
                            }
                        }

                        is SecondPhoneEffect.CopyToClipboard -> {
                            copyToClipboard(requireActivity(), action.phone)
                            Toast.makeText(requireActivity(), 2131886193, Toast.LENGTH_SHORT).show()
                        }

                        SecondPhoneEffect.OpenBuyNumbersPage -> {
                            // OpenBuyNumbersPage opens the offer sheet. Its later CloseSheet
                            // action from the offer view model hides the sheet again.
                            scope.launch { scaffoldState.bottomSheetState.expand() }
                        }
                    }
                }
            }
        }

        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                offerViewModel.actions.collect { action ->
                    when (action) {
                        // CloseSheet is the only offer action handled, and it is the counterpart
                        // of the expand above.
                        SecondPhoneOfferAction.CloseSheet -> {
                            scope.launch { scaffoldState.bottomSheetState.hide() }
                        }
                    }
                }
            }
        }

        ThemeHost(true) {
            // Shows the bottom bar of the parent while the sheet is hidden and hides it while expanded
            LaunchedEffect(sheetState) {
                // targetValue changes when an animation starts, so visibility flips before the
                // sheet finishes moving. distinctUntilChanged drops repeats. For example, going
                // from Hidden to Expanded emits Expanded once, which calls
                // setPageVisibility(false).
                snapshotFlow { sheetState.targetValue }
                    .distinctUntilChanged()
                    .collect { value ->
                        Timber.d("BottomSheet targetValue: $value")
                        when (value) {
                            SheetValue.Hidden -> {
                                (parentFragment as? PageHost)?.setPageVisibility(this@SecondPhoneMainFragment, true)
                            }

                            SheetValue.Expanded -> {
                                (parentFragment as? PageHost)?.setPageVisibility(this@SecondPhoneMainFragment, false)
                            }

                            // confirmValueChange never lets the sheet settle here, so this branch
                            // only makes the when exhaustive.
                            SheetValue.PartiallyExpanded -> Unit
                        }
                    }
            }

            BottomSheetScaffold(
                sheetContent = {
                    AvailableNumbersOfferSheet(state = offerState, onAction = offerViewModel::onAction)
                },
                scaffoldState = scaffoldState,
            ) {
                // The screen body is drawn while the lifecycle is at least STARTED, so it stays
                // visible when paused; once stopped, the scaffold keeps the sheet but its body is empty.
                when {
                    // With a single branch and no else, the scaffold body composes nothing when
                    // the lifecycle drops below STARTED, while the sheet content stays composed.
                    lifecycleState.isAtLeast(Lifecycle.State.STARTED) -> content(
                        state,
                        header,
                        mainViewModel::onAction,
                        userHeaderViewModel::onAction,
                        offerState,
                        offerViewModel::onAction
                    )
                }
            }
        }
    }

    /**
     * Passes state and callbacks through to SecondPhoneScreen unchanged, wrapping it in a
     * full-size column painted with ScreenBackground and centered horizontally.
     */
    @Composable
    internal fun content(
        mainState: MainUiState,
        userHeaderState: UiState,
        mainIntent: (SecondPhoneEvent) -> Unit,
        userHeaderIntentDispatcher: (UserHeaderAction) -> Unit,
        offerState: OfferUiState,
        offerAction: (AvailableNumbersOfferAction) -> Unit,
    ) {
        Column(
            modifier = Modifier.background(ScreenBackground).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SecondPhoneScreen(mainState, userHeaderState, mainIntent, userHeaderIntentDispatcher, offerState, offerAction)
        }
    }
}

/*
 * Hosts the mobile data screen. On creation it registers this screen with the user header view
 * model, requests a country reload whenever the tab navigator signals the MobileData tab while the
 * fragment is resumed, and lets the main view model collect its results while started. Each resume
 * sends a resume action. Its Compose content turns one-off effects into a profile options bottom
 * sheet or a toast, and the option picked in the sheet goes back to the view model with the
 * profile's ICC.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.navigation.MainTab
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog.ButtonType
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog.Option
import com.velrato.widget.user_header.domain.UserHeaderParentScreen
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import com.velrato.feature_esim_setup.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.plans.HiltMobileDataMainFragment
import app.nav.result.MainTabNavigator
import app.esim.theme.ThemeHost

@AndroidEntryPoint
class MobileDataMainFragment : HiltMobileDataMainFragment() {

    private val mainViewModel: MobileDataMainViewModel by viewModels()

    private val userHeaderViewModel: UserHeaderViewModel by viewModels()

    @Inject
    lateinit var mainTabsSignals: MainTabNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userHeaderViewModel.dispatch(UserHeaderViewModel.Action.ChangeCurrentScreen(UserHeaderParentScreen.MobileData))
        lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again when it returns,
            // so tab signals are handled only while this screen is in the foreground.
            repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                mainTabsSignals.searchFlow().collect {
                    // Signals for other tabs are ignored.
                    if (it == MainTab.MobileData) {
                        mainViewModel.handleAction(MobileDataAction.OnStartWithCountriesRequested)
                    }
                }
            }
        }

        // This needs its own coroutine because repeatOnLifecycle suspends until the lifecycle is
        // destroyed. Placed after the block above in the same coroutine, it would never run.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                mainViewModel.collectResults()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen.
        mainViewModel.handleAction(MobileDataAction.OnScreenResumed)
    }

    @Composable
    override fun ComposeContent() {
        val lifecycleOwner = viewLifecycleOwner
        // Keyed on the view lifecycle owner, so effect collection ends with the view rather than
        // the fragment and restarts for a new view.
        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                mainViewModel.effects.collect {
                    when (it) {
                        is SetupEffect.ShowBundleOptions -> {
                            val profile = it.profile
                            // The ICC is read now so the dialog listener can send it with whatever
                            // option is chosen later.
                            val profileId = profile.data.icc

                            // Option ids: 1 (set name) when there is no custom name, otherwise 3
                            // (edit) and 2 (remove). Then 4 (show all) always, and 5 (delete) only
                            // for expired profiles. For example, a named, expired profile gives 3,
                            // 2, 4, 5.
                            val items = arrayListOf<Option>()
                            if (profile.data.customName.isNullOrEmpty()) {
                                items += Option(1, ButtonType.White, getString(R.string.dialog_profile_actions_profile_set_name))
                            } else {
                                items += Option(3, ButtonType.White, getString(R.string.dialog_profile_actions_profile_set_name_edit))
                                items += Option(2, ButtonType.Red, getString(R.string.dialog_profile_actions_profile_set_name_remove))
                            }
                            items += Option(4, ButtonType.White, getString(R.string.dialog_profile_actions_show_all))
                            if (profile.data.expired) {
                                items += Option(5, ButtonType.Red, getString(R.string.dialog_profile_actions_delete))
                            }

                            val dialog = OptionsBottomSheetDialog()
                            dialog.optionButtons.addAll(items)
                            dialog.listener = OptionsBottomSheetDialog.Listener { optionId ->
                                mainViewModel.handleAction(MobileDataAction.OnProfileOptionSelected(profileId, optionId))
                            }
                            dialog.show(childFragmentManager, "OptionsBottomSheetDialog")
                        }
                        is SetupEffect.ShowError -> {
                            // The toast is shown only when canDismiss() returns true, and is
                            // otherwise dropped.
                            if (canDismiss()) {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        ThemeHost.ThemedContent(true) {
            PlanSettingsMainContent(mainViewModel = mainViewModel)
        }
    }

}

/*
 * Shows a Compose screen about the POST_NOTIFICATIONS permission and wires it to
 * NotificationPermissionViewModel. A tap calls onContinueClicked, which either emits on
 * requestPermissionEvents, collected here to launch the system request, or navigates on. Back
 * presses are caught by BackPressedCallback and also navigate on, until a finishEvents emission
 * turns that callback off and performs a real back press.
 */
package com.velrato.feature_notifications.notification_permission

import android.Manifest
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.velrato.lib_android_base.isAccessAvailable
import kotlinx.coroutines.launch
import notifications.PermissionEventListener
import notifications.PermissionResultHandler
import app.ui.compose5.BrushPalette
import app.notifications.ui.Content
import app.esim.theme.ThemeHost

class NotificationPermissionFragment : Hilt_NotificationPermissionFragment() {

    val viewModel: NotificationPermissionViewModel by viewModels()

    @Composable
    fun ScreenContent(
        state: NotificationPermissionViewModel.ViewState,
        listener: PermissionEventListener
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BrushPalette.primaryBrush)
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Content(state, listener)
        }
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState yields null until the LiveData has a value; ViewState is a single object,
        // so the fallback matches the view model's initial state.
        val state = viewModel.state.observeAsState().value ?: NotificationPermissionViewModel.ViewState
        val eventListener = object : PermissionEventListener {
            override fun onEvent() {
                // Read at tap time, outside the throttle; the launch is needed because
                // onContinueClicked suspends on emit.
                val isAllowed = requireActivity().isAccessAvailable()
                viewModel.throttleClick { viewModel.viewModelScope.launch { viewModel.onContinueClicked(isAllowed) } }
            }
        }

        // Each collector starts once for this composition; the shared flows replay nothing, so
        // emissions made before collection starts are dropped.
        LaunchedEffect(Unit) {
            viewModel.finishEvents.collect {
                // Disabled first so onBackPressed goes past this callback instead of navigating
                // next again.
                backPressedCallback.isEnabled = false
                requireActivity().onBackPressed()
            }
        }

        LaunchedEffect(Unit) {
            viewModel.requestPermissionEvents.collect {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        ThemeHost.ThemedContent(true) {
            ScreenContent(state, eventListener)
        }
    }

    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.throttleClick { viewModel.navigator.navigateNext() }
        }
    }

    private val backPressedCallback = BackPressedCallback()

    /**
     * As a property initializer this registers during construction, before STARTED, as the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(this))

    override fun onViewCreated(view: View) {
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewModel.analyticsManager.logEventWithoutParams("push_prepermission_show")
        if (requireActivity().isAccessAvailable()) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

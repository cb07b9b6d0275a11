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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.secondphone.countries.ClickHandler
import notifications.NotificationPermissionFragmentBase
import notifications.PermissionEventListener
import notifications.PermissionResultHandler
import app.ui.compose5.BrushPalette
import permissions.NotificationsChecker
import app.notifications.ui.NotificationPermissionScreen
import app.esim.theme.ThemeHost

class NotificationPermissionFragment : NotificationPermissionFragmentBase() {

    private val viewModel: NotificationPermissionViewModel by viewModels()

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
            NotificationPermissionScreen.Content(state, listener)
        }
    }

    @Composable
    override fun ComposeContent() {
        // State may be null, so the single ViewState object stands in until a value arrives.
        val state = viewModel.state.collectAsState().value ?: NotificationPermissionViewModel.ViewState
        val eventListener = object : PermissionEventListener {
            override fun onEvent() {
                // Notification status is read on every click rather than once, so a change made in
                // system settings is seen.
                viewModel.throttleClick(ContinueClickAction(viewModel, NotificationsChecker.isEnabled(requireActivity())))
            }
        }

        LaunchedEffect(Unit) {
            viewModel.finishEvents.collect {
                // Disable first so the dispatcher skips this callback and the back press leaves
                // the screen instead of coming back into throttleClick.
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

    /**
     * Created enabled, so system back is intercepted from the start and routed through
     * throttleClick.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.throttleClick(ClickHandler(viewModel, 3))
        }
    }

    private val backPressedCallback = BackPressedCallback()

    /**
     * Registered as a property so it happens before the fragment is started, as the Activity
     * Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(this))

    override fun onViewCreated(view: View) {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        viewModel.analyticsManager.logSimpleEvent("push_prepermission_show")
        if (NotificationsChecker.isEnabled(requireActivity())) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

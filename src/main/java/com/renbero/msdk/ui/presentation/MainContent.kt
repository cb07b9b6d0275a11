package com.renbero.msdk.ui.presentation

import android.graphics.Color
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.ui.PaymentActivity
import screens.ScreenState
import payment.CheckoutMethodsRepository
import com.renbero.msdk.ui.theme.SDKTheme
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Main content composable that handles the payment UI with a bottom drawer.
 * 
 * Features:
 * 1. Bottom drawer that expands when the activity is resumed and closes on other lifecycle events
 * 2. Handling of drawer states and lifecycle events
 * 3. Theming and localization support
 *
 * @param activity The current activity instance
 * @param paymentOptions Repository for payment configuration
 * @param msdkSession Session data for the payment flow
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MainContent(
    activity: PaymentActivity,
    paymentOptions: CheckoutMethodsRepository,
    msdkSession: MSDKCoreSession
) {
    // UI state management
    val isAppBarVisible = remember { mutableStateOf(false) }
    // Remembered so that changes PaymentContent makes to these holders survive recomposition.
    val isPaymentAllowed = remember { mutableStateOf(false) }
    val selectedPaymentMethod = remember { mutableStateOf<CpmBase?>(null) }

    // Drawer state reference shared with the lifecycle observer and the drawer content
    val drawerState = Ref.ObjectRef<BottomDrawerState>()
    // rememberBottomDrawerState returns the same state on every recomposition, so the Ref captured
    // by the observer keeps pointing at the state this drawer uses, even though a new Ref is made
    // each time.
    drawerState.element = rememberBottomDrawerState(BottomDrawerValue.Closed)

    // Initialize navigation and error state
    val navigationController = remember { ScreenState() }

    // Common context and utilities
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The payment info's language code is passed on to PaymentContent as its locale.
    val locale = paymentOptions.paymentInfo.languageCode

    // Get the coroutine scope for drawer operations
    val coroutineScope = rememberCoroutineScope()

    // Set up lifecycle observer for drawer
    DisposableEffect(lifecycleOwner) {
        val observer = DrawerLifecycleObserver(coroutineScope, drawerState)
        // On registration the lifecycle replays the events up to its current state. An already
        // resumed activity therefore sends ON_CREATE and ON_START, which close the drawer, and
        // then ON_RESUME, which expands it.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Without removal the lifecycle would keep the observer and launch drawer coroutines
            // for this composable after it is gone.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Configure theme colors
    val theme = paymentOptions.isDarkTheme
    // A blank or unparsable string, such as "#12" (parseColor throws), gives null and is passed on
    // as null to the theme. "#1E88E5" parses to a colour.
    val primaryColor = paymentOptions.primaryColor?.takeIf { it.isNotEmpty() }?.let {
        try {
            ComposeColor(Color.parseColor(it))
        } catch (e: Exception) {
            null
        }
    }
    // Parsed by the same rule as primaryColor: empty or invalid gives null.
    val secondaryColor = paymentOptions.secondaryColor?.takeIf { it.isNotEmpty() }?.let {
        try {
            ComposeColor(Color.parseColor(it))
        } catch (e: Exception) {
            null
        }
    }

    // Apply theme to all content
    SDKTheme(
        isDark = theme,
        primary = primaryColor,
        secondary = secondaryColor
    ) {
        // Set up bottom drawer with the main content
        BottomDrawer(
            drawerState = drawerState.element,
            gesturesEnabled = true,
            drawerContent = {
                PaymentContent(
                    drawerState = drawerState.element,
                    paymentOptions = paymentOptions,
                    msdkSession = msdkSession,
                    navigation = navigationController,
                    activity = activity,
                    isAppBarVisible = isAppBarVisible,
                    isPaymentAllowed = isPaymentAllowed,
                    selectedPaymentMethod = selectedPaymentMethod,
                    context = context,
                    locale = locale
                )
            },
        ) {
            // The main content of the bottom drawer
        }
    }
}

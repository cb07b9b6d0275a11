/*
 * Hosts the app's single navigation graph and turns launch intents, push extras and view-model
 * effects into navigation, popups, toasts and system-bar styling. In flavors other than the two
 * named ones, onCreate shows only a store redirect card and the lifecycle callbacks return early.
 * Otherwise onCreate installs an AppNavigator and a FragmentHost in the shared NavigationHost,
 * drains its queued commands, collects view-model effects while started, and routes the launch
 * intent, while onNewIntent routes later intents the same way. The NavigationHost is shared state:
 * onStart drains it again, onResume may queue the active-call screen, and onDestroy detaches this
 * instance's navigator from it.
 */
package com.velrato.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import activecall.ActiveCallDependencies
import com.appsflyer.AppsFlyerLib
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SplashRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs
import com.google.android.play.core.review.ReviewManagerFactory
import app.common.callback.DeeplinkFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import navigation.command.NavigationCommand
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.NavigationHost
import app.navigation.routeHashCode
import navigation.hilt.AppNavigator
import androidx.navigation.NavController
import navigation.hilt.FragmentHost
import feature.storeredirect.StoreRedirectCard
import app.nav.result.MessageListener2
import app.swipe.ToastManager
import app.swipe.ToastView
import app.swipe.linesToHtml
import payment.ActionContent
import app.ui3.ComposeViews
import app.ui3.SlideAnimFragment
import app.locale.KeyboardUtils
import app.locale.openUrl
import app.di3.BackStackChangeListener
import app.di3.DeepLinkListenerImpl
import app.di3.FragmentLifecycleListener
import app.di3.InjectableActivity

/**
 * Implements ActionContent through applyFragmentStyle, which lets a sliding fragment restyle the
 * system bars.
 */
class MainActivity : InjectableActivity(), ActionContent {
    @Inject lateinit var navigationHost: NavigationHost
    @Inject lateinit var deeplinkRouteMapper: DeeplinkFactory
    @Inject lateinit var supportChat: MessageListener2
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var secondPhoneCallLauncher: ActiveCallDependencies

    internal val viewModel by viewModels<MainActivityViewModel>()
    private var pendingStart = false
    private var callRouted = false
    /**
     * Holds the navigator this instance installed, so onDestroy can tell whether the shared host
     * still points at it.
     */
    private var navigator: AppNavigator? = null

    /**
     * The non-null assertion throws if the layout has no such fragment, so this must only be read
     * after setContentView(R.layout.activity_main); the store-card path never reads it.
     */
    internal val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    }

    /**
     * True for every flavor except the two listed; then the activity shows only the store card and
     * onStart, onResume, onStop and onNewIntent skip their work.
     */
    private val useComposeLayout: Boolean by lazy {
        BuildConfig.FLAVOR != "nature" && BuildConfig.FLAVOR != "nature3"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (useComposeLayout) {
            // Passing null instead of the saved state keeps the framework from restoring fragments
            // into a content view that has no fragment container.
            super.onCreate(null)
            val onOpenStoreClick = {
                openUrl(this@MainActivity, "https://play.google.com/store/apps/details?id=$packageName")
            }
            val view = ComposeViews.createComposeView(this) {
                StoreRedirectCard(onOpenStoreClick)
            }
            setContentView(view)
            return
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Deep links delivered by AppsFlyer go to a listener built on this activity.
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkListenerImpl(this))

        // Register a destination listener; it is also told the destination already on top (for
        // example after recreation), if any. The first destination other than the splash tells the
        // view model, once, that the app has left the splash (deep links may be dispatched then).
        var leftSplash = false
        val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            currentFocus?.clearFocus()
            if (!leftSplash && destination.id != SplashRoute.Splash::class.routeHashCode()) {
                leftSplash = true
                viewModel.handleAction(AppEvent.OnLeftSplash)
            }
        }
        (navHostFragment as NavHostFragment).navController.addOnDestinationChangedListener(destinationListener)

        // Back-stack changes and fragment attachments inside the nav host are reported to
        // listeners built on this activity.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))
        navHostFragment.childFragmentManager.addFragmentOnAttachListener(FragmentLifecycleListener(this))

        // The host gets both its navigator and its fragment host before drainCommands, so commands
        // queued while no activity was attached run against this controller.
        val nav = AppNavigator(this, (navHostFragment as NavHostFragment).navController)
        val dialogs = FragmentHost(this)
        navigationHost.activeHost = nav
        navigationHost.fragmentHost = dialogs
        navigationHost.drainCommands()
        navigator = nav

        // Styles the bars for whatever fragment is already on top, such as one restored after
        // recreation.
        applyTopFragmentStyle()

        // repeatOnLifecycle cancels this collection on stop and restarts it on the next start, so
        // effects are only handled while the activity is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(::handleSideEffect)
            }
        }

        // Popup button actions for the full-screen intent dialog are fed back into the view model
        // as actions.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigator.fullScreenIntentPopupActions()
                    .collect { action -> viewModel.handleAction(action) }
            }
        }

        val intent = intent
        // Runs on every create, including recreation, so the launch intent's extras are mapped
        // again each time.
        handleIncomingIntent(intent)
    }

    /**
     * The last fragment in the nav host's child manager counts as the top one; a SlideAnimFragment
     * supplies its own colors, while any other fragment, or none, gets a black navigation bar and
     * the light status-bar branch.
     */
    fun applyTopFragmentStyle() {
        val topFragment = navHostFragment.childFragmentManager.fragments.lastOrNull()
        if (topFragment is SlideAnimFragment) {
            applyFragmentStyle(topFragment)
        } else {
            setSystemBarColors(android.graphics.Color.BLACK, true)
        }
    }

    private fun handleSideEffect(effect: UiEffect) {
        when (effect) {
            is UiEffect.ShowSupportChat -> supportChat.onMessage(effect.threadId)
            is UiEffect.OpenWeb -> openUrl(this, effect.url)
            UiEffect.ShowRating -> requestReviewFlow()
            UiEffect.ShowFullScreenPermissionDialog -> showFullScreenPermissionDialogIfNeeded()
            UiEffect.OpenFullScreenIntentSettings -> openFullScreenIntentSettings()
            is UiEffect.ShowNotice -> {
                // Errors get the error background and the error flag; the text is converted from
                // its lines to HTML before display.
                val toast = ToastView.create(
                    this@MainActivity,
                    effect.text.linesToHtml(true, false),
                    if (effect.isError) R.drawable.bg_toast_error else R.drawable.bg_toast,
                    effect.isError
                )
                // The toast is attached to the window's content view, offset by the dp8 dimension.
                ToastManager.show(toast, this@MainActivity.findViewById(android.R.id.content), false,
                    toast.resources.getDimensionPixelSize(R.dimen.dp8))
            }
        }
    }

    /**
     * Maps the intent's extras to a deeplink and forwards it to [viewModel].
     */
    private fun handleIncomingIntent(intent: Intent) {
        val uri = intent.data
        val action = intent.action
        val extras = intent.extras
        Logger2.d("handleIncomingIntent: data=$uri action=$action extras=${extras?.keySet()}")

        // The whole intent always goes to the view model first; the extra mapping below only adds
        // a pending navigation on top.
        viewModel.handleAction(AppEvent.OnAppDeepLink(intent))

        // Every known extra key is read as a string, so an absent key maps to null. Example:
        // EXTRA_ACTION set to EXTRA_ACTION_OPEN_WEB with EXTRA_OPEN_LINK present yields an
        // ExternalRoute.Url, while the same action without a link yields null and nothing is
        // queued.
        val keys = DeeplinkFactory.extraKeys.associateWith { intent.getStringExtra(it) }
        val extraAction = keys["EXTRA_ACTION"]
        // An EXTRA_ACTION of either known value takes precedence; push keys are read only when it
        // matches neither.
        val mapped = when {
            extraAction == "EXTRA_ACTION_OPEN_SMS" -> {
                val myPhone = keys["EXTRA_MY_PHONE"]
                val friendPhone = keys["EXTRA_FRIEND_PHONE"]
                if (myPhone != null && friendPhone != null) DeeplinkFactory.fromRoute(SecondPhoneRoute.ChatDetails(myPhone, friendPhone, null, "second_phone_chat_details")) else null
            }
            extraAction == "EXTRA_ACTION_OPEN_WEB" -> {
                val link = keys["EXTRA_OPEN_LINK"]
                if (link != null) DeeplinkFactory.fromRoute(ExternalRoute.Url(link, "external_url")) else null
            }
            else -> {
                val phone = keys["phone"]
                val friendPhone = keys["friendPhone"]
                val pushType = keys["pushType"]
                when {
                    // A message push needs both phones and an openLink push needs url. Example:
                    // pushType message with phone set but friendPhone missing gives null.
                    pushType == "message" && phone != null && friendPhone != null ->
                        DeeplinkFactory.fromRoute(SecondPhoneRoute.ChatDetails(phone, friendPhone, null, "second_phone_chat_details"))
                    pushType == "openLink" && keys["url"] != null ->
                        DeeplinkFactory.fromRoute(ExternalRoute.Url(keys["url"]!!, "external_url"))
                    else -> null
                }
            }
        }
        // Only URL routes are logged to analytics, and the route is handed to the view model as a
        // pending navigation instead of being opened here.
        if (mapped != null) {
            when (mapped.route) {
                is ExternalRoute.Url -> analyticsManager.logEvent("push_survey_click")
                else -> Unit
            }
            viewModel.handleAction(AppEvent.OnPendingNavigation(MainNavigation.Open(mapped)))
        }
    }

    /**
     * For a light status bar the bar is made transparent through KeyboardUtils; otherwise the
     * stable and fullscreen layout flags are cleared and the status bar takes colorPrimary. The
     * navigation bar color is set in both cases.
     */
    private fun setSystemBarColors(navBarColor: Int, isLightStatusBar: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        if (isLightStatusBar) {
            KeyboardUtils.setTransparentStatusBar(this)
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            window.statusBarColor = resources.getColor(R.color.colorPrimary, null)
        }
        window.navigationBarColor = navBarColor
    }

    override fun applyFragmentStyle(fragment: SlideAnimFragment) {
        // The fragment's scrim color becomes the navigation bar color, and slideHorizontal selects
        // the status-bar branch.
        setSystemBarColors(fragment.getScrimColor(), fragment.slideHorizontal)
    }

    private fun requestReviewFlow() {
        val onUnavailable = {
            openUrl(this@MainActivity, "https://play.google.com/store/apps/details?id=$packageName")
        }
        val context = applicationContext ?: this
        val manager = ReviewManagerFactory.create(context)
        Logger2.d("InAppReview: requestReviewFlow()...")
        // A failed review-info request falls back to opening the app's store page; a successful
        // one launches the flow on this activity.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(this, task.result)
            else onUnavailable()
        }
    }

    private fun showFullScreenPermissionDialogIfNeeded() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Nothing is shown while notifications are disabled; below Android 14 full-screen intents
        // count as usable, so the popup can only appear on 14 and later.
        if (!notificationManager.areNotificationsEnabled()) return
        var canUseFullScreenIntent = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            canUseFullScreenIntent = manager.canUseFullScreenIntent()
        }
        // The tag lookup keeps a second copy of the popup from being stacked when the effect
        // repeats; the host shows a route dialog under its request key.
        if (!canUseFullScreenIntent &&
            supportFragmentManager.findFragmentByTag("main_full_screen_intent") == null
        ) {
            val popupArgs = PopupArgs(
                PopupTextArgs.Raw(getString(2131886356)),
                PopupTextArgs.Raw(getString(2131886355)),
                2131231812,
                PopupButtonArgs(PopupTextArgs.Raw(getString(2131886203)), null),
                null,
                PopupButtonArgs(PopupTextArgs.Raw(getString(2131886354)), 2131100637)
            )
            // The tag given to the route is the one looked up above.
            val popup = CommonRoute.Popup(popupArgs, "main_full_screen_intent")
            navigationHost.enqueue(NavigationCommand.NavigateCommand(popup, NavMode.Push))
        }
    }

    /**
     * Opens the system page for this package's full-screen intent permission; on older versions
     * nothing happens, and runCatching drops any failure to start the page, such as no activity
     * handling the action.
     */
    private fun openFullScreenIntentSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val uri = Uri.parse("package:$packageName")
            val settingsIntent = Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { startActivity(settingsIntent) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (useComposeLayout) return
        // Storing the new intent makes onResume's extra checks read it rather than the launch
        // intent.
        setIntent(intent)
        Logger2.d("onNewIntent, action: ${intent.action}")
        handleIncomingIntent(intent)
    }

    override fun onDestroy() {
        val nav = navigator
        // The host is cleared only if it still points at this instance's navigator, so a host
        // installed by another instance is left in place. The current tab is kept in storedId
        // first.
        if (nav != null && navigationHost.activeHost === nav) {
            navigationHost.storedId = nav.currentId
            navigationHost.activeHost = null
            navigationHost.fragmentHost = null
        }
        navigator = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (useComposeLayout) return
        callRouted = false
        // While a call is active, resuming queues the active-call screen unless the current intent
        // carries an SMS or web action or any pushType, since those intents route elsewhere.
        // Example: a message push with pushType set leaves the call screen unqueued.
        if (secondPhoneCallLauncher.activeCallRepository.stateFlow.value != null) {
            val action = intent.getStringExtra("EXTRA_ACTION")
            val pushType = intent.getStringExtra("pushType")
            val isOtherAction = when (action) {
                "EXTRA_ACTION_OPEN_SMS",
                "EXTRA_ACTION_OPEN_WEB" -> true
                else -> false
            } || (pushType != null)

            if (!isOtherAction && !callRouted) {
                callRouted = true
                navigationHost.enqueue(
                    NavigationCommand.NavigateCommand(
                        CallRoute.ActiveCall(),
                        NavMode.Push
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (useComposeLayout) return
        // Draining again on every start runs commands queued while the activity was stopped,
        // before the view model is told of the start.
        navigationHost.drainCommands()
        viewModel.handleAction(AppEvent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground locks the app; a configuration change is no leaving.
        if (!useComposeLayout && !isChangingConfigurations) viewModel.handleAction(AppEvent.OnStop)
    }

    companion object
}

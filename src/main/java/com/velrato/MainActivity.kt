/*
 * Hosts the app's navigation graph and bottom bar, and routes incoming intents (push payloads,
 * in-app actions and appesim deep links) into the view model or the browser. onCreate must inflate
 * the layout before the lazy properties are read, because each of them looks up a view or fragment
 * by id. It then wires listeners to the nav host's child fragment manager and hands the
 * NavController to every injected holder. System bar colours and bottom bar visibility are set
 * through applySystemBars, first from the starting fragment and then through
 * applyBaseFragmentStyle. onNewIntent repeats the intent handling for intents delivered to the
 * running activity.
 */
package com.velrato

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.velrato.app.R
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_synevik.SyneVikManager
import com.velrato.feature_payment.domain.PayPalFlowTracker
import com.velrato.lib_android_base.BaseFragment
import com.velrato.lib_android_base.Intents
import com.velrato.lib_android_base.domain.BottomBarController
import com.velrato.lib_android_base.makeStatusBarTransparent
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.widget_bottom_bar.BottomBar
import com.blongho.country_data.World
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * setBottomBarVisible, required by BottomBarController, is implemented here by showing or hiding
 * the bottom bar view.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BottomBarController {

    /**
     * Each holder receives the same NavController in onCreate, after the nav host exists.
     */
    @Inject
    lateinit var navControllerHolders: Array<@JvmSuppressWildcards NavControllerHolder>

    @Inject
    lateinit var syneVikManager: SyneVikManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Resolved on first use, so it requires setContentView to have run.
     */
    val navController: NavController by lazy { navHostFragment.navController }

    /**
     * The cast fails if the nav_host_fragment container does not hold a NavHostFragment.
     */
    val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /**
     * Read only after setContentView, since before that there is no bottom_bar view to find.
     */
    private val bottomBar: BottomBar by lazy {
        findViewById(R.id.bottom_bar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated, so fragments created by setContentView can already
        // use the country data.
        World.init(applicationContext)

        setContentView(R.layout.activity_main)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.nav_host_fragment), BottomSheetDismissListener(this))

        // The list holds items with ids 0, 1, 3 and 4, while item 2 is passed separately as the
        // second argument.
        bottomBar.setItems(
            listOf(
                BottomBar.Item(0, R.string.menu_main, R.drawable.ic_menu_main),
                BottomBar.Item(1, R.string.menu_history, R.drawable.ic_menu_history),
                BottomBar.Item(3, R.string.menu_settings, R.drawable.ic_menu_settings),
                BottomBar.Item(4, R.string.extra_title, R.drawable.ic_menu_extra),
            ),
            BottomBar.Item(2, R.string.buy_number_title, R.drawable.ic_menu_settings)
        )
        bottomBar.setItemSelectListener(FragmentItemClickListener(this, 5))

        // The same listener class also serves as the window insets listener above.
        AppsFlyerLib.getInstance().subscribeForDeepLink(BottomSheetDismissListener(this))

        // Both listeners observe the nav host's child fragment manager, which holds the navigation
        // destinations.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(CheckoutClickListener(this))
        navHostFragment.childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        // navController is first read here, which also resolves navHostFragment.
        navControllerHolders.forEach { it.setNavController(navController) }

        // Styles from whichever fragment is already attached. If there is none, or it is not a
        // BaseFragment, the fallback gives a black navigation bar, a transparent status bar and a
        // hidden bottom bar (isLightNavBar false).
        navHostFragment.childFragmentManager.fragments.firstOrNull()?.let { fragment ->
            if (fragment is BaseFragment) {
                applyBaseFragmentStyle(fragment)
            } else {
                applySystemBars(Color.BLACK, isLightStatusBar = true, isLightNavBar = false)
            }
        } ?: applySystemBars(Color.BLACK, isLightStatusBar = true, isLightNavBar = false)

        // Observing with the activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        viewModel.state.observe(this, FragmentItemClickListener(this, 0))
        viewModel.discountEvent.observe(this, FragmentItemClickListener(this, 1))
        viewModel.appDeepLinkEvent.observe(this, FragmentItemClickListener(this, 2))
        viewModel.navigateEvent.observe(this, FragmentItemClickListener(this, 3))
        viewModel.phoneLoadedEvent.observe(this, FragmentItemClickListener(this, 4))

        // On launch both handlers run on the same intent: checkAction reads its scheme and data,
        // and handlePushIntent reads its extras.
        checkAction(intent)
        handlePushIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent)
        // Deep link handling runs for every new intent, before the EXTRA_ACTION branches.
        checkAction(intent)

        val action = intent.getStringExtra("EXTRA_ACTION")

        Timber.d("New intent, action: $action")
        Timber.d("Intent extras : ${intent.extras?.keySet()?.map { key -> key to intent.extras?.get(key) }}")

        // The SMS action only queues the phone pair when both extras are present. A missing one
        // leaves pendingAppDeepLink unchanged.
        if (action == "EXTRA_ACTION_OPEN_SMS"){
            val phone = intent.getStringExtra("EXTRA_MY_PHONE")
            val friendPhone = intent.getStringExtra("EXTRA_FRIEND_PHONE")
            if (phone != null && friendPhone != null) {
                viewModel.pendingAppDeepLink = phone to friendPhone
            }
        } else if (action == "EXTRA_ACTION_OPEN_WEB"){
            val url = intent.getStringExtra("EXTRA_OPEN_LINK")
            if (url != null) {
                analyticsManager.logEventWithoutParams("push_survey_click")
                Intents.openWeb(this, url)
            }
        } else {
            // Push payload handling is reached only when EXTRA_ACTION is absent or is neither
            // known action.
            handlePushIntent(intent)
        }
    }

    /**
     * Reads push extras. A "message" push with both phones sets the pending deep link, and an
     * "openLink" push opens its url. Any other pushType, or none, does nothing.
     */
    private fun handlePushIntent(intent: Intent) {
        val phone = intent.getStringExtra("phone")
        val friendPhone = intent.getStringExtra("friendPhone")
        when (intent.getStringExtra("pushType")) {
            "message" -> {
                if (phone != null && friendPhone != null) {
                    viewModel.pendingAppDeepLink = phone to friendPhone
                }
            }

            "openLink" -> {
                // Without a url the method returns early, so no analytics event is logged.
                val url = intent.getStringExtra("url") ?: return
                analyticsManager.logEventWithoutParams("push_survey_click")
                Intents.openWeb(this, url)
            }
        }
    }

    /**
     * Acts only when the intent has both a non-empty scheme and a data URI, and only the "appesim"
     * scheme is handled. The URI host picks the action.
     */
    fun checkAction(intent: Intent) {
        val scheme = intent.scheme
        val uri = intent.data
        if (!scheme.isNullOrEmpty() && uri != null) {
            when (scheme) {
                "appesim" -> {
                    when (uri.host) {
                        "support" -> {
                            // Clears any pending navigation event before the lock state is
                            // scheduled.
                            viewModel.navigateEvent.value = null
                            viewModel.setLockStateAfterDelay()
                        }
                        "buy-number" -> {
                            try {
                                val countryCodeParam = uri.getQueryParameter("countryCode")
                                    ?: throw IllegalArgumentException("Missing countryCode")
                                viewModel.loadPhoneAndNavigate(countryCodeParam)
                            } catch (e: Exception) {
                                Timber.e(e, "Failed to handle buy-number deep link")
                            }
                        }
                        "oauth-binance" -> {
                            // Absent parameters become empty strings, so processAppDeepLink always
                            // receives four non-null values.
                            val code = uri.getQueryParameter("code") ?: ""
                            val state = uri.getQueryParameter("state") ?: ""
                            val error = uri.getQueryParameter("error") ?: ""
                            val errorDescription = uri.getQueryParameter("errorDescription") ?: ""
                            viewModel.processAppDeepLink(code, state, error, errorDescription)
                        }
                        "paypal-return" -> {
                            viewModel.payPalDeepLinkHandler.apply {
                                // The flag is set for every paypal-return link, whatever its path.
                                PayPalFlowTracker.vaultFlowActive = true
                                // The first path segment tells which PayPal flow returned
                                val type = uri.pathSegments.firstOrNull()
                                // For a path whose first segment is "sp-1", isAddFunds is true and
                                // isPurchase is false, so handlePurchaseReturn gets the token
                                // parameter with isPurchase false.
                                val isAddFunds = type?.contains("sp") == true
                                val isPurchase = type?.contains("md") == true
                                val isVault = type?.contains("sub-md") == true
                                if (isAddFunds || isPurchase) {
                                    val orderId = uri.getQueryParameter("token")
                                    Timber.d("PayPal:Payment approved, orderId: $orderId, source: $type")
                                    handlePurchaseReturn(
                                        intent,
                                        orderId,
                                        isPurchase,
                                    )
                                } else if (isVault) {
                                    // Vault returns carry approval_token_id rather than token.
                                    val vaultSetupTokenId = uri.getQueryParameter("approval_token_id")
                                    Timber.d("PayPal:Payment subscription approved, vaultSetupTokenId: $vaultSetupTokenId, source: $type")
                                    handleVaultReturn(
                                        intent,
                                        vaultSetupTokenId,
                                    )
                                } else {
                                    Timber.d("PayPal:Payment error, unknown source: $type")
                                }
                            }
                        }
                        else -> Timber.i("Unhandled deep link: $uri")
                    }
                }
                else -> Timber.w("Can't handle scheme=$scheme")
            }
        }
    }

    /**
     * Fragments that are not BaseFragment are ignored, leaving the bars as they were.
     */
    fun applyBaseFragmentStyle(fragment: Fragment) {
        if (fragment is BaseFragment) {
            val isLayoutEnabled = fragment.isLayoutEnabled
            val isFullScreen = fragment.isFullScreen()
            val systemBarsColor = fragment.getBackgroundColor()
            applySystemBars(
                systemBarsColor = systemBarsColor,
                isLightStatusBar = isLayoutEnabled,
                isLightNavBar = isFullScreen,
            )
        }
    }

    /**
     * isLightStatusBar picks between a transparent status bar and a solid hazelnut_85 one.
     * isLightNavBar controls bottom bar visibility, and systemBarsColor colours the navigation
     * bar.
     */
    fun applySystemBars(systemBarsColor: Int, isLightStatusBar: Boolean, isLightNavBar: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Taken together with the next line, the light status bar flag always ends up cleared.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        if (isLightStatusBar) {
            makeStatusBarTransparent()
        } else {
            // Removing the stable and fullscreen layout flags keeps content below the status bar
            // instead of drawing behind it.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            window.statusBarColor = resources.getColor(R.color.hazelnut_85, null)
        }

        setBottomBarVisible(isLightNavBar)

        // The navigation bar is recoloured on every call, whichever status bar branch ran.
        window.navigationBarColor = systemBarsColor
    }

    override fun setBottomBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object
}

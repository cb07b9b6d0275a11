package start

import android.app.Application
import android.os.Bundle
import android.content.Intent

import android.net.Uri
import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.webkit.WebView
import bridge.AndroidChatBridge
import com.velrato.app.App
import com.velrato.app.AppEvent
import com.velrato.app.DaggerApp_HiltComponents_SingletonC
import com.velrato.feature_support.presentation.SupportEvent
import com.velrato.feature_support.presentation.SupportViewModel
import com.velrato.feature_support_chat.api.SupportChatFragment
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import supportchat2.WidgetConfig

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.model3.CountryCodeEntry
import app.model3.Result2
import app.nav.result.NavigationResult
import com.velrato.core.navigation.args.CountryCodeResultArgs
import backend.creditBalance
import backend.creditCoins
import com.velrato.core_network.data.body.SpBuyNumberBody
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import com.velrato.feature_payment.domain.PayPalStatusPaymentManager
import com.velrato.feature_security.presentation.SecurityUnlockFragment
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel
import com.velrato.feature_settings.presentation.SettingsFragment
import com.velrato.feature_settings.presentation.SettingsViewModel
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel
import com.velrato.rep_user.data.UserNetworkServiceImpl
import com.velrato.rep_user.domain.UserRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.onboarding.OnboardingAction
import app.navigation.mapper.toEsimBundleArgs
import backend.markPaid
import backend.payments

import com.velrato.app.MainActivity
import com.velrato.app.tabs.MainTabsFragment
import com.velrato.core.navigation.AdaptiveOnboardingRoute
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SecurityRoute
import com.velrato.core.navigation.SupportRoute
import com.velrato.core.navigation.UserStatusRoute
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.feature_top_up_balance.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.databinding.FragmentTopUpBalanceBinding
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.ui.widgets.AddMenuDialog
import com.velrato.core.ui.widgets.BottomMenuAction
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragment
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallFragment
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.NumberFunction
import com.velrato.feature.adaptive_onboarding.data.PhoneCountry
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallFragment
import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import app.api.ApiConfig
import com.velrato.core_network.EsimApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import com.velrato.navigation.ChatDetailsNavigatorImpl
import com.velrato.rep.numbers.domain.NumberType as RepNumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordFragment
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signup.SignUpFragment
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment
import com.velrato.feature_auth.presentation.verification.VerificationCodeViewModel
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectFragment
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragment
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.feature_payment.payment_dialog.presentation.widgets.PaymentVariantItemView
import com.velrato.feature_buy_mobile_data.presentation.CountryBundlePlansFragment
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragment
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragment
import com.velrato.feature_countries_code.presentation.CountryCodeFragment
import com.velrato.feature_notifications.presentation.NotificationsAction
import com.velrato.feature_notifications.presentation.NotificationsScreenFragment
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.velrato.feature_second_phone.settings.presentation.SPSettingsFragment
import com.velrato.feature_second_phone.settings.presentation.SPSettingsViewModel
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByFragment
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelFragment
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelViewModel
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformFragment
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragment
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragment
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformFragment
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsFragment
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionFragment
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionInfoItemView
import com.velrato.feature_security.presentation.SecuritySettingsFragment
import com.velrato.feature_support.presentation.SupportFragment
import com.velrato.feature_user_status.presentation.UserStatusProgressDialogFragment
import com.velrato.rep_second_phone.domain.SecondPhone as RepSecondPhone
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationFragment
import com.velrato.feature_auth.presentation.signin.SignInFragment
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment
import com.velrato.feature_onboarding.onboarding.OnboardingFragment
import com.velrato.feature_onboarding.welcome.WelcomeViewModel
import com.velrato.feature_onboarding.onboarding.ui.OnboardingActionHandler
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import app.hilt.fragment.DateUiState
import app.hilt.fragment.MessageUiState
import app.navigation.requireRouteFromFragment
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.velrato.app.PushProcessingService
import com.velrato.core_network.data.body.SpMessageBody
import com.velrato.core_network.data.responses.CapabilitiesJson
import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.velrato.core_resources.FormatUtils
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragment
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchFragment
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment
import org.robolectric.Robolectric
import java.util.Date

import app.navigation.mapper.toSecondPhoneArgs
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment
import com.velrato.feature_change_sp_name.ChangeSpNameAction
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragment
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragment
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsViewModel
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesFragment
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesViewModel
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListFragment
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_history.presentation.SpHistoryFragment
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableFragment
import com.velrato.widget_header_search.HeaderSearchViewModel

import backend.paymentsOf
import backend.userTokens
import app.plans.ProductState
import com.velrato.feature.payment.api.ui.web_checkout.WebCheckoutFragment
import app.checkout.CheckoutAction
import app.checkout.CheckoutViewModel
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragment
import com.velrato.feature_user_checkout.presentation.UserCheckoutAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract
import com.velrato.feature_user_checkout.presentation.UserCheckoutFragment
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.velrato.rep.numbers.domain.SecondPhoneNumber as RepPhoneNumber
import com.velrato.feature_second_phone.sp_phone_details.data.BuySPNumberNetworkServiceImpl
import com.velrato.rep_second_phone.domain.toBuySpNumber

import app.ui.placeholder.StatusPlaceholder
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.EsimBundleArgs
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.core.navigation.args.PriceComparisonArgs
import com.velrato.core.navigation.impl.engine.RouteResultStore
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonAction
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonViewModel
import com.velrato.feature_verification.verification_required.VerificationRequiredAction
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.velrato.feature_verification.verification_end.VerificationEndFragment
import android.content.ComponentName
import android.content.Context
import backend.esimTitles
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.PurchaseSource
import com.velrato.core.navigation.ChangeEsimBadgeRoute
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.PrineVikDialog
import com.velrato.feature_buy_mobile_data.databinding.FragmentPlanDetailsBinding
import com.velrato.feature_buy_mobile_data.databinding.FragmentQuavaVoBinding
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_top_up_balance.TopUpBalanceFragment
import kotlin.math.roundToInt
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPickerDialog
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPikerViewModel
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesViewModel
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansViewModel
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_esim_setup.CarrierEuiccProvisioningService
import com.velrato.feature_esim_setup.VideoPlayerFragment
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeAction
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsViewModel
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel
import com.velrato.rep_coupons.domain.Coupon
import mappers.toEsimPlan
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment
import com.velrato.feature_change_esim_badge.databinding.DialogFragmentChangeBadgeBinding
import backend.paymentAmounts
import com.velrato.feature_buy_mobile_data.databinding.FragmentPlanTypeSelectBinding
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsFragment
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesFragment
import com.velrato.core_network.data.body.PurchaseBundleBody
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.text.AnnotatedString
import com.velrato.core.ui.widgets.OptionsBottomSheetDialog
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import com.velrato.core.navigation.UserCheckoutRoute
import com.velrato.core.navigation.args.CheckoutPurchaseArgs

/**
 * Routes that the running app's view models navigate to open their screens: the real app (MainActivity, its Hilt
 * component, its EsimNavHostFragment) on the stand-in backend; the view model's own action, or the component's
 * RouteNavigator, sends the route, and the route's fragment is the one on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = [ShadowStartApp::class, ShadowCrashlyticsBuildId::class, ShadowAppMetricaKey::class, ShadowAppsFlyerInit::class, ShadowScroller::class])
class ScreensTest {

    companion object {
        private var hostHandler: Thread.UncaughtExceptionHandler? = null

        /** App.onCreate installs Crashlytics' handler, which ends the JVM on a later background exception (AppStartTest). */
        @JvmStatic
        @BeforeClass
        fun keepHostHandler() {
            hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        }

        @JvmStatic
        @AfterClass
        fun restoreHostHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)
    }

    /**
     * The topmost resumed screen: a route's dialog over the activity, else the nav host's current fragment. The app's own
     * start-up popup (full-screen-intent permission, API 34+, fresh install) may come up at any point: screens are looked
     * for under it.
     */
    private fun MainActivity.onScreen(): Fragment {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { it.tag != "main_full_screen_intent" && it.isResumed && it.dialog?.isShowing == true }?.let { return it }
        return navHostFragment.childFragmentManager.primaryNavigationFragment!!
            .also { assertTrue(it.isResumed && it.requireView().isAttachedToWindow) }
    }

    /** A user's tap (later than the navigation throttle's 400 ms after the last navigation), then what the host shows. */
    private fun MainActivity.tap(action: () -> Unit): Fragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return onScreen()
    }

    /** The view model the fragment's screen uses (the component's factory builds it). */
    private inline fun <reified T : ViewModel> Fragment.model(): T = ViewModelProvider(this)[T::class.java]

    /**
     * Starts the app, a fresh install: the splash leaves for the onboarding once the stand-in has answered its calls.
     * After block, Compose finishes its work: its main dispatcher is one per process, and a test that ends with a
     * dispatch pending (a message or frame that Robolectric's reset drops) leaves it waiting for good, so later tests'
     * gestures and effects would never run.
     */
    private fun start(block: (MainActivity) -> Unit) = AppStart.withBackend {
        val activity = AppStart.launch().get() as MainActivity
        AppStart.leaveSplash(activity)
        block(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The onboarding's sign-in opens the sign-in screen, whose view model reads the route. */
    @Test
    fun onboardingSignInOpensSignIn() = start { activity ->
        val onboarding = activity.onScreen() as OnboardingFragment
        val screen = activity.tap { OnboardingActionHandler(onboarding.model())(OnboardingAction.OnSignInClick.Instance) }
        assertEquals(SignInFragment::class.java, screen.javaClass)
        screen.model<SignInViewModel>() // throws unless the route reached it
    }

    /** The onboarding's next button draws its icon (ic_close in primary_dark) over its own ground, not under it. */
    @Test
    fun theOnboardingsNextDrawsItsIconOverItsGround() = start { activity ->
        val next = (activity.onScreen() as OnboardingFragment).nodes()
            .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(com.velrato.app.R.string.content_description_back)) }
        val decor = activity.window.decorView
        val screen = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888).also { decor.draw(android.graphics.Canvas(it)) }
        val centre = next.boundsInWindow.center
        assertEquals(activity.getColor(com.velrato.app.R.color.primary_dark), screen.getPixel(centre.x.toInt(), centre.y.toInt()))
    }

    /** Starts the app and sends the route through the component's RouteNavigator; what the host shows. */
    private fun opened(route: Route): Fragment {
        lateinit var screen: Fragment
        start { activity -> screen = activity.tap { activity.viewModel.navigator.navigate(route) } }
        return screen
    }

    /** Sign-in's forgot-password opens the reset screen; back, its sign-up takes its place; the code screen opens by its route and reads it. */
    @Test
    fun signInOpensForgotPasswordAndSignUpAndTheCodeScreenOpens() = start { activity ->
        val onboarding = activity.onScreen() as OnboardingFragment
        val signIn = activity.tap { OnboardingActionHandler(onboarding.model())(OnboardingAction.OnSignInClick.Instance) }
        assertEquals(ForgotPasswordFragment::class.java, activity.tap { signIn.model<SignInViewModel>().onAction(SignInEvent.OnForgotPasswordClick) }.javaClass)
        assertEquals(signIn, activity.tap { activity.viewModel.navigator.navigateUp() })
        val signUp = activity.tap { signIn.model<SignInViewModel>().onAction(SignInEvent.OnSignUpClick) }
        assertEquals(SignUpFragment::class.java, signUp.javaClass)
        signUp.model<SignUpViewModel>()
        val code = activity.tap { activity.viewModel.navigator.navigate(AuthRoute.VerificationCode("ada@example.com", 60)) }
        assertEquals(VerificationCodeFragment::class.java, code.javaClass)
        code.model<VerificationCodeViewModel>()
    }

    /** The quiz opens by its route (the splash's survey branch); the plan it finds opens the eSIM paywall on it. */
    @Test
    fun theQuizsPlanOpensTheEsimPaywall() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }
        assertEquals(AdaptiveOnboardingFragment::class.java, quiz.javaClass)
        val plan = EsimBundle("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.0, 3072, 30, 0, "", arrayListOf(), "USD", null)
        val paywall = activity.tap { quiz.model<AdaptiveOnboardingViewModel>().navigator.navigateToEsimBundle(plan) }
        assertEquals(MdPaywallFragment::class.java, paywall.javaClass)
    }

    /** The main tabs' centre item opens the add menu; its mobile-data choice opens the plan type pager. */
    @Test
    fun addMenuOpensThePlanTypes() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        assertEquals(MainTabsFragment::class.java, tabs.javaClass)
        val menu = activity.tap { tabs.requireView().findViewById<ViewGroup>(com.velrato.core.R.id.itemsContainer).getChildAt(2).performClick() }
        assertEquals(AddMenuDialog::class.java, menu.javaClass)
        val screen = activity.tap { (menu as AddMenuDialog).handleAction(BottomMenuAction.OnMobileDataClick.INSTANCE) }
        assertEquals(PlanTypeSelectFragment::class.java, screen.javaClass)
    }

    /** The mobile-data tab's buy route opens the plan type pager. */
    @Test
    fun planTypeSelectOpens() = assertEquals(PlanTypeSelectFragment::class.java, opened(MobileDataRoute.PlanTypeSelect(true)).javaClass)

    /** The quiz's no-match screen opens (its support line styles the part its format string takes). */
    @Test
    fun noMatchOpens() = assertEquals(NoMatchFragment::class.java, opened(AdaptiveOnboardingRoute.NoMatch()).javaClass)

    /** A country's plans open (the screen inflates one layout and binds it under its other name); a plan row of the drawn page opens its details. */
    @Test
    fun countryPlansOpen() = start { activity ->
        val screen = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.QuavaVo(1, "DE", "Germany")) }
        assertEquals(QuavaVoFragment::class.java, screen.javaClass)
        // the pager's drawn page and a plan row on it, tapped as the user does
        fun plan() = screen.childFragmentManager.fragments.filterIsInstance<CountryBundlePlansFragment>()
            .firstOrNull { it.isResumed }?.row("days")
        settle { plan() != null }
        assertEquals(PlanDetailsFragment::class.java, activity.tap { plan()!!.performClick() }.javaClass)
    }

    /** A region's route opens its plans sheet over the screen. */
    @Test
    fun regionPlansOpenAsASheet() = assertEquals(RegionPlansFragment::class.java, opened(MobileDataRoute.RegionPlans("Europe", 1)).javaClass)

    /** The e-mail step of a number's verification opens by its route. */
    @Test
    fun emailVerificationOpens() = assertEquals(EmailVerificationFragment::class.java, opened(SecondPhoneRoute.EmailVerification()).javaClass)

    /** Settings' manage-subscriptions route opens the subscriptions list. */
    @Test
    fun manageSubscriptionsOpens() = assertEquals(ManageSubscriptionFragment::class.java, opened(ManageSubscriptionsRoute.ManageSubscriptions()).javaClass)

    /** The status tiers' route opens its dialog. */
    @Test
    fun userStatusProgressOpensAsADialog() = assertEquals(UserStatusProgressDialogFragment::class.java, opened(UserStatusRoute.UserStatusProgress()).javaClass)

    /** The country-code picker opens by its route and reads it. */
    @Test
    fun countryCodeOpens() = assertEquals(CountryCodeFragment::class.java, opened(CountriesCodeRoute.CountryCode()).javaClass)

    /** Settings' PIN-lock row opens the security settings, whose switches draw (androidx's colour lists read android:lStar). */
    @Test
    fun securitySettingsOpen() = assertEquals(SecuritySettingsFragment::class.java, opened(SecurityRoute.SecuritySettings()).javaClass)

    /** Settings' support route opens the support screen. */
    @Test
    fun supportOpens() = assertEquals(SupportFragment::class.java, opened(SupportRoute.Support()).javaClass)

    /** The header bell's route opens the notifications inbox. */
    @Test
    fun notificationsOpen() = assertEquals(NotificationsScreenFragment::class.java, opened(NotificationsRoute.Notifications()).javaClass)

    /** "choose a number" (the buy-number deep link's route) opens the country/platform pager. */
    @Test
    fun chooseNumberOpens() = assertEquals(SpChooseByFragment::class.java, opened(SecondPhoneRoute.ChooseBy()).javaClass)

    /** A number's settings route opens its settings screen, which reads the number from the route. */
    @Test
    fun numberSettingsOpen() {
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val screen = opened(SecondPhoneRoute.Settings(number, "second_phone_settings"))
        assertEquals(SPSettingsFragment::class.java, screen.javaClass)
        assertEquals("15550100", screen.model<SPSettingsViewModel>().viewState.phone!!.phone.phone)
    }

    /** A number's settings label their second switch with what its tap's toast says it turns on. */
    @Test
    fun aNumbersSecondSwitchIsLabelled() = start { activity ->
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val view = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.Settings(number, "second_phone_settings")) }.requireView()
        val label = view.findViewById<TextView>(com.velrato.feature_second_phone.R.id.second_switch).text.toString()
        activity.tap { view.findViewById<View>(com.velrato.feature_second_phone.R.id.second_switch_2).performClick() }
        assertTrue(label, label.isNotBlank() && ShadowToast.getTextOfLatestToast().startsWith(label))
    }

    /** A chat's contact info opens the contact's details for the chat's number (as the chat's view model calls it). */
    @Test
    fun aChatsContactInfoOpensContactDetails() = start { activity ->
        val number = RepSecondPhone(7, "15550100", "+1 555 0100", RepNumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, PhoneProvider.Twilio, false, null, null)
        val screen = activity.tap { ChatDetailsNavigatorImpl(activity.viewModel.navigator).openChat(number, "447700900123") }
        assertEquals(ContactDetailsFragment::class.java, screen.javaClass)
        screen.model<ContactDetailsViewModel>() // throws unless the route reached it
    }

    /** The inbox opened by its route goes back by its back arrow (the route navigator's back). */
    @Test
    fun notificationsBackReturns() = start { activity ->
        val onboarding = activity.onScreen()
        val inbox = activity.tap { activity.viewModel.navigator.navigate(NotificationsRoute.Notifications()) }
        val back = { activity.tap { inbox.model<NotificationsScreenViewModel>().handleAction(NotificationsAction.OnBackClick.instance) } }
        // back closes the app's start-up popup first when it has come up over the inbox
        assertEquals(onboarding, back().takeIf { it != inbox } ?: back())
    }

    /** Runs the main looper (the stand-in answers meanwhile) until done holds, at most 10 s. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

    /** The row of the fragment's lists that shows text, once laid out. */
    private fun Fragment.row(text: String): View? = requireView().all().filterIsInstance<RecyclerView>().flatMap { it.children }
        .firstOrNull { row -> row.all().any { it is TextView && it.text.contains(text) } }

    /** The choose-a-number screen by its route, on its page (0 countries, 1 platforms): the page's fragment. */
    private inline fun <reified T : Fragment> MainActivity.choosePage(page: Int): T {
        val chooseBy = tap { viewModel.navigator.navigate(SecondPhoneRoute.ChooseBy()) }
        tap { chooseBy.requireView().all().filterIsInstance<ViewPager2>().single().currentItem = page }
        return chooseBy.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** A platform of the choose screen opens its countries, a country there the platform's numbers in it, a number its details. */
    @Test
    fun aPlatformOpensItsCountriesThenItsNumbers() = start { activity ->
        val platforms = activity.choosePage<SpPlatformsFragment>(1)
        settle { platforms.row("Telegram") != null }
        val countries = activity.tap { platforms.row("Telegram")!!.performClick() }
        assertEquals(SpCountriesForPlatformFragment::class.java, countries.javaClass)
        settle { countries.row("United Kingdom") != null }
        assertEquals(listOf("US", "GB"), countries.model<SpCountriesForPlatformViewModel>().viewState.numbers
            .filterIsInstance<SpCountriesForPlatformViewModel.PlatformCountryUI.SecondPhoneUI>().map { it.secondPhoneCountry.code })
        val numbers = activity.tap { countries.row("United States")!!.performClick() }
        assertEquals(SpNumbersByPlatformFragment::class.java, numbers.javaClass)
        val model = numbers.model<SpNumbersByPlatformViewModel>()
        settle { model.viewState.numbers.isNotEmpty() && model.viewState.spCountries.isNotEmpty() }
        assertEquals(listOf("12025550143", "14155550112"), model.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
        assertEquals(2, model.viewState.spCountries.size) // the title and GB: the route's country is not among the others
        val details = activity.tap { model.onNumberClicked(model.viewState.numbers.first().secondPhoneNumber) }
        assertEquals(SPDetailsFragment::class.java, details.javaClass)
    }

    /** A country of the choose screen opens its numbers, a number there its details. */
    @Test
    fun aCountryOpensItsNumbers() = start { activity ->
        val countries = activity.choosePage<NorteRelFragment>(0).model<NorteRelViewModel>()
        fun uk() = countries.viewState.numbers.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>().firstOrNull { it.isoCode == "GB" }
        settle { uk() != null }
        // as the country row's tap does
        val numbers = activity.tap { countries.onSecondPhoneCountrySelected(uk()!!.secondPhoneCountry) }
        assertEquals(SecondPhoneNumbersFragment::class.java, numbers.javaClass)
        val model = numbers.model<SecondPhoneNumbersViewModel>()
        settle { model.viewState.numbers.isNotEmpty() }
        assertEquals("GB", model.viewState.countryISOCode)
        assertEquals(listOf("447700900123", "447700900456"), model.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
        val details = activity.tap { model.onNumberClicked(model.viewState.numbers.first().secondPhoneNumber) }
        assertEquals(SPDetailsFragment::class.java, details.javaClass)
    }

    /** The numbers tab's "show more numbers" (a user with none sees the numbers on offer) opens the choose-a-number screen. */
    @Test
    fun theNumbersTabsMoreNumbersOpensChooseNumber() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val numbers = tabs.childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single()
        // as the offers' show-more tap does (the page's onLoadMore)
        val screen = activity.tap { numbers.model<SecondPhoneMainViewModel>().navigator.openCountries() }
        assertEquals(SpChooseByFragment::class.java, screen.javaClass)
    }

    /** The welcome screen's "get started" opens the first choice (an eSIM or a number). */
    @Test
    fun welcomeGetStartedOpensTheFirstChoice() = start { activity ->
        val welcome = activity.tap { activity.viewModel.navigator.navigate(OnboardingRoute.Welcome(), NavMode.NewRoot) }
        // as the screen's OnGetStartedClick does
        val screen = activity.tap { welcome.model<WelcomeViewModel>().navigator.onGetStarted() }
        assertEquals(FirstChoiceFragment::class.java, screen.javaClass)
    }

    /** The payment SDK's screen (EcompayResultActivity) that the app starts next: its payment info. */
    private fun paymentScreen(): JSONObject {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var screen: Intent? = null
        settle {
            while (screen == null) screen = (app.nextStartedActivity ?: break).takeIf { it.component?.className == EcompayResultActivity::class.java.name }
            screen != null
        }
        return JSONObject(screen!!.getStringExtra("EXTRA_PAYMENT_INFO")!!)
    }

    /**
     * The payment SDK stand-in answers "cancelled" through a pending result, which Robolectric does not deliver (nor can
     * it open the SDK on the started screen): the test hands that answer to a payment screen, as the SDK's result does.
     */
    private fun paymentScreenCancelled() {
        val screen = Robolectric.buildActivity(EcompayResultActivity::class.java).create().get()
        EcompayResultActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Intent::class.java).apply { isAccessible = true }.invoke(screen, 888, 200, Intent())
    }

    /** A country plan's details, opened by its route (as a country's plans open it). */
    private fun MainActivity.planDetails(): Fragment {
        val plan = EsimBundle("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.0, 3072, 30, 0, "", arrayListOf(), "USD", null)
        return tap { viewModel.navigator.navigate(MobileDataRoute.PlanDetails(SourceArgs.Search, plan.toEsimBundleArgs())) }
            .also { assertEquals(PlanDetailsFragment::class.java, it.javaClass) }
    }

    /** Plan details' payment dialog names each method it offers; the card row opens the checkout form, then the payment SDK's screen on a signed request, the PayPal row makes a PayPal order; both stay unpaid. */
    @Test
    fun aPlansPaymentRowsStartTheMethodsTheyShow() = start { activity ->
        val details = activity.planDetails()
        // as the screen's price tap does; the dialog's rows that show a method
        fun rows(): List<PaymentVariantItemView> {
            activity.tap { details.model<PlanDetailsViewModel>().requestPaymentDialog() }
            val dialog = details.childFragmentManager.fragments.filterIsInstance<PaymentBackupDialogFragment>().last()
            return dialog.requireView().all().filterIsInstance<PaymentVariantItemView>().filter { it.isVisible }.toList()
        }
        assertEquals(listOf("Google Pay", "PayPal", "Card", "Thedex"), rows().map { it.text.toString() })
        val server = AppStart.server!!

        // the card row takes the buyer's details on the checkout form first: an empty e-mail cannot confirm, a good one goes on
        val form = activity.tap { rows().single { it.text == "Card" }.performClick() }
        assertEquals(UserCheckoutFragment::class.java, form.javaClass)
        val checkout = form.model<UserCheckoutViewModel>()
        settle { checkout.currentState.purchase != null }
        assertFalse(checkout.currentState.isConfirmEnabled)
        checkout.onAction(UserCheckoutAction.OnValueChange(UserCheckoutContract.Field.Email, "ada@example.com"))
        assertTrue(checkout.currentState.isConfirmEnabled)
        activity.tap { checkout.onAction(UserCheckoutAction.OnConfirmClick) }
        assertFalse(paymentScreen().getString("signature").isBlank())
        assertEquals(listOf(Triple("purchase DE-3072-30", "ecommpay", false)), server.payments())
        assertEquals(1, server.userTokens().size) // one temporary user
        paymentScreenCancelled()

        activity.tap { rows().single { it.text == "PayPal" }.performClick() }
        settle { server.payments().size == 2 }
        assertEquals(Triple("purchase DE-3072-30", "paypal", false), server.payments().single { it.second == "paypal" })
    }

    /** A subscription paid by card (the test marks it paid) is listed; its row opens its details (labelled rows), whose cancel shows the loader, ends its renewals and leaves no cancel caption, and the list shows it so. */
    @Test
    fun aPaidSubscriptionIsCancelledFromManageSubscriptions() = start { activity ->
        val details = activity.planDetails()
        // as the dialog's card row does for a subscription
        activity.tap { details.model<PlanDetailsViewModel>().subscribeProfile(BundlePaymentManager.PaymentProvider.EcommPay, false, null) }
        AppStart.server!!.markPaid(paymentScreen().getString("paymentId"))
        paymentScreenCancelled()

        val list = activity.tap { activity.viewModel.navigator.navigate(ManageSubscriptionsRoute.ManageSubscriptions()) }
        val model = list.model<ManageSubscriptionViewModel>()
        fun subscription() = model.viewState.subscriptions.filterIsInstance<ManageSubscriptionViewModel.SubscriptionUiEntity.ProfileUIEntity>()
            .singleOrNull()?.subscription
        val rows = list.requireView().all().filterIsInstance<RecyclerView>().single()
        settle { subscription()?.isActive == true && rows.childCount == 2 }
        // the row under the section's title
        activity.tap { rows.getChildAt(1).performClick() }
        val sheet = list.childFragmentManager.findFragmentByTag("SubscriptionDetailDialogFragment") as DialogFragment
        assertEquals("Purchased", sheet.requireView().findViewById<SubscriptionInfoItemView>(com.velrato.feature_subscription.R.id.thirdInfoItem)
            .binding.labelText.text.toString())
        val caption = sheet.requireView().findViewById<View>(com.velrato.feature_subscription.R.id.captionText)
        caption.performClick()
        assertTrue(sheet.requireView().findViewById<View>(com.velrato.feature_subscription.R.id.loaderView).isVisible) // while it cancels
        settle { subscription()?.isActive == false }
        assertFalse(caption.isVisible) // nothing left to cancel
    }

    /** The running app's singleton component (its repositories and API service). */
    private val component get() = ApplicationProvider.getApplicationContext<App>().generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl

    /** FCM finds the push service in the manifest; a Meldarex call push rings, and the ring's tap opens the call screen with the caller. */
    @Test
    fun aMeldarexCallPushRingsAndItsTapShowsTheCaller() = start { activity ->
        val fcm = activity.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName), 0)
        assertEquals(listOf(PushProcessingService::class.java.name), fcm.map { it.serviceInfo.name })
        val service = Robolectric.buildService(PushProcessingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf("message" to "Incoming call",
            "metadata" to """{"caller_number":"447700900123","call_id":"6f1c2b7e-3a44-4c1d-9a51-0f3e1b2c4d5e"}""")).build())
        val ring = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single { it.category == Notification.CATEGORY_CALL }
        // the phone rings locked, as a call's full-screen intent finds it
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val call = Robolectric.buildActivity(CallActivity::class.java, shadowOf(ring.contentIntent).savedIntent).setup().get()
        assertEquals("+447700900123", ViewModelProvider(call)[CallViewModel::class.java].currentState.caller)
    }

    /**
     * An SMS push's tap (the intent the push service gives its notification; the push itself first passes the call
     * SDK, whose native library the host lacks) opens the chat, where the user's sent message shows as sent, with its time under its day.
     */
    @Test
    fun anSmsTapOpensTheChatWithTheUsersMessageAsSent() = AppStart.withBackend {
        val controller = AppStart.launch()
        val activity = controller.get() as MainActivity
        AppStart.leaveSplash(activity)
        runBlocking {
            // a user without account (the app holds the stand-in's temp token, as a purchase without account does) who bought a
            // number with credited coins and sent an SMS from its credited balance
            val api = component.esimApiService.get()
            val token = api.getTempUserToken().data!!.systemAuthToken
            component.tempUserRepository.get().saveToken(token)
            AppStart.server!!.creditCoins(token, 50.0)
            AppStart.server!!.creditBalance(token, 50.0)
            api.buyNewNumber(SpBuyNumberBody("12025550143", "US", CapabilitiesJson(true, true, false), "local", 4.99, 1, null, PhoneProviderJson.Twilio, null, null))
            api.sendSms(SpMessageBody("447700900123", "12025550143", "See you at six", null, PhoneProviderJson.Twilio))
        }
        val tap = Intent(activity, MainActivity::class.java).putExtra("EXTRA_MY_PHONE", "12025550143")
            .putExtra("EXTRA_FRIEND_PHONE", "447700900123").putExtra("EXTRA_ACTION", "EXTRA_ACTION_OPEN_SMS")
        val chat = activity.tap { controller.newIntent(tap) }
        assertEquals(ChatDetailsFragment::class.java, chat.javaClass)
        val model = chat.model<ChatDetailsViewModel>()
        settle { model.currentState.chatItems.isNotEmpty() }
        val (message, day) = model.currentState.chatItems
        message as MessageUiState
        assertEquals(listOf("See you at six", false, ChatDetailsContract.MessageStatus.Sent), listOf(message.text, message.isIncoming, message.status))
        assertTrue(message.date, message.date.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals(FormatUtils.dayMonthFormat.format(Date()), (day as DateUiState).date)
    }

    /** A number's "add to existing contact" opens the contacts search; the contact chosen there goes back to contact details, which opens its editing with the number. */
    @Test
    fun aContactChosenInSearchGoesBackToContactDetails() = start { activity ->
        component.contactsRepositoryImpl.get().saveAppContact("Ada", "Lovelace", arrayListOf("447700900123"))
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val details = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.ContactDetails(number, null, "447700900456", "second_phone_contact_details")) }
        val search = activity.tap { details.model<ContactDetailsViewModel>().onAction(ContactDetailsAction.OnAddToExistingClick) }
        assertEquals(ContactsSearchFragment::class.java, search.javaClass)
        val contacts = search.model<AppContactsViewModel>()
        settle { contacts.currentState.contacts.any { it.name == "Ada Lovelace" } }
        val ada = contacts.currentState.contacts.first { it.name == "Ada Lovelace" }
        // the app's start-up popup, when up, is closed first (the route navigator's back would close it before the search)
        (activity.supportFragmentManager.findFragmentByTag("main_full_screen_intent") as DialogFragment?)?.dismiss()
        // as the contact row's tap does
        activity.tap { contacts.onAction(ContactsAction.OnContactClick(ada.id)) }
        settle { activity.onScreen() is EditContactFragment }
        val edit = activity.onScreen().requireRouteFromFragment<SecondPhoneRoute.EditContact>()
        assertEquals(listOf(ada.id, "447700900456"), listOf(edit.contactId, edit.contactNumber))
    }

    /** The keypad's "Add contact" opens the contact's editing with its name fields; the named contact saved there shows on the Contacts tab with no empty-list text over it; its phone address book, refused contacts access, asks for it again from its header and, granted, lists the phone's contacts. */
    @Test
    fun aContactAddedFromTheKeypadShowsItsNameOnTheContactsTab() = start { activity ->
        activity.ownANumber()
        val numbers = activity.numbersTab()!!
        val home = activity.tap { numbers.navigator.openPhoneSettings(numbers.viewState.activePhones.single()) }
        val dialer = activity.homeTab<PhoneDialFragment>(home, SpHomeTab.Keyboard).model<PhoneDialViewModel>()
        "+447700900123".forEach { dialer.handleAction(PhoneDialAction.OnSymbolClick(it.toString())) }
        val edit = activity.tap { dialer.handleAction(PhoneDialAction.OnAddContactClick) }
        assertEquals(EditContactFragment::class.java, edit.javaClass)
        // the first name, the last name, then the keypad's number
        val fields = edit.nodes().filter { SemanticsActions.SetText in it.config }
        assertEquals(3, fields.size)
        listOf("Ada", "Lovelace").forEachIndexed { i, name -> activity.tap { fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name)) } }
        activity.tap { edit.nodes().last { SemanticsActions.OnClick in it.config }.tap() } // the save tick
        val contacts = activity.homeTab<ContactsListFragment>(home, SpHomeTab.Contacts)
        // the tab's screen stands in the home's Compose view, which lays it out as it draws
        settle { home.nodes(); contacts.nodes().any { it.text().contains("Ada Lovelace") } }
        val empty = activity.getString(com.velrato.app.R.string.second_phone_add_to_call_contacts_title)
        assertTrue(contacts.nodes().none { it.text() == empty })
        // the history tab asked for contacts access as the home opened, and was refused; the phone address book's header asks
        // again, and once granted, the tab lists the phone's contacts
        activity.answerPermissionDialog(false)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), activity.answerContactsAccess(contacts, "No"))
        val phoneBook = object : android.content.ContentProvider() {
            val grace = mapOf(Phone.CONTACT_ID to "1", Phone.DISPLAY_NAME to "Grace Hopper", Phone.NUMBER to "+1 202 555 0199")
            override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
                android.database.MatrixCursor(columns).apply { addRow(columns!!.map { grace[it] }) }
            override fun onCreate() = true
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
            override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: android.content.ContentValues?, where: String?, args: Array<String>?) = 0
        }
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(Phone.CONTENT_URI.authority, phoneBook)
        activity.answerPermissionDialog(true)
        settle { contacts.nodes().any { it.text().contains("Grace Hopper") } }
        assertTrue(contacts.nodes().none { it.text() == activity.getString(2131886764) })
    }

    /**
     * The "Phone address book" tab on [screen], on an install without contacts access, shows the allow-access
     * header, whose text and button read on their grounds; its button opens the access popup, whose [answer] is tapped.
     * Returns the permissions then asked for (none while the header stays).
     */
    private fun MainActivity.answerContactsAccess(screen: Fragment, answer: String): List<String> {
        val before = shadowOf(this).lastRequestedPermission
        tap { screen.nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.text() == "Phone address book" }.tap() }
        settle { screen.nodes().any { it.text() == getString(2131886764) } }
        val button = screen.nodes().single { SemanticsActions.OnClick in it.config && it.text() == "ALLOW ACCESS" }
        listOf(screen.nodes().single { it.text() == getString(2131886764) }, button).forEach { assertTrue(it.text(), it.readsOn(window.decorView)) }
        val popup = tap { button.tap() }
        assertTrue(popup.nodes().any { it.text() == "Continue without access to your phone contacts?" })
        assertTrue(popup != tap { popup.nodes().single { SemanticsActions.OnClick in it.config && it.text().equals(answer, true) }.tap() })
        return shadowOf(this).lastRequestedPermission.takeIf { it !== before }?.requestedPermissions?.toList().orEmpty()
    }

    /** The user's answer on the system's permission dialog that the app opened last (Robolectric answers none itself). */
    private fun MainActivity.answerPermissionDialog(granted: Boolean) {
        val dialog = generateSequence { shadowOf(this).nextStartedActivityForResult }.last().intent
        val names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (granted) shadowOf(application).grantPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        tap { shadowOf(this).receiveResult(dialog, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)) }
    }

    /** The colour a Compose text node is drawn in. */
    private fun SemanticsNode.textColor(): androidx.compose.ui.graphics.Color =
        mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
            .single().layoutInput.style.color

    /**
     * A GB number bought with verification: its tap on the numbers tab opens the start screen, whose title, steps and
     * terms read on the black ground (pale text); confirmed, its Proceed opens the process screen, whose field labels read too,
     * and so do its address step's Next and its documents step (after the details and the address); the documents sent, the
     * numbers tab's card reads the request's status in words.
     */
    @Test
    fun theVerificationScreensReadOnTheirGround() = start { activity ->
        activity.holdTempUser()
        AppStart.server!!.creditCoins(AppStart.server!!.userTokens().single(), 10.0)
        val (_, offered) = activity.numberDetails("GB")
        runBlocking { BuySPNumberNetworkServiceImpl(component.esimApiService.get()).buyNumber(offered.first().toBuySpNumber(null, 1), true) }
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val numbers = tabs.childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single().model<SecondPhoneMainViewModel>()
        activity.tap { numbers.refreshData(true) }
        settle { numbers.viewState.inVerification.isNotEmpty() }
        val start = activity.tap { numbers.verificationNumberEvent.value = numbers.viewState.inVerification.single() } // as its row's tap does
        val texts = start.nodes().filter { it.text().isNotEmpty() && it.config.getOrNull(SemanticsProperties.Role) != Role.Button }
        assertEquals(5, texts.size) // title, three steps, terms
        texts.forEach { assertTrue(it.text(), it.textColor().luminance() > 0.5f) }
        activity.tap { start.nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }.tap() }
        activity.tap { start.nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.text().isNotEmpty() }.tap() } // Proceed
        settle { activity.shows() is com.velrato.feature_verification.verification_process.VerificationProcessFragment }
        val process = activity.onScreen() as com.velrato.feature_verification.verification_process.VerificationProcessFragment
        settle { process.nodes().any { it.text() == "First name" } }
        listOf("First name", "Last name", "Date of birth").forEach { label ->
            assertTrue(label, process.nodes().first { it.text() == label }.textColor().luminance() > 0.5f)
        }
        val user = process.createUserViewModel
        settle { user.currentState.fields.isNotEmpty() }
        activity.tap {
            listOf("first_name" to "Ada", "last_name" to "Lovelace", "birth_date" to "1990-12-10").forEach { (code, value) ->
                user.handleAction(com.velrato.feature_verification.verification_process.create_user.Action.OnFieldChange(code, value)) }
            user.handleAction(com.velrato.feature_verification.verification_process.create_user.Action.OnContinueClick)
        }
        val address = process.createAddressViewModel
        settle { process.processViewModel.currentState.step.name == "AddressConfirmation" }
        settle { process.nodes().any { it.text() == "Next" } } // a GB number's may-contact row
        assertTrue(process.nodes().first { it.text() == "Next" }.textColor().luminance() > 0.5f)
        activity.tap {
            com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField.entries
                .zip(listOf("Ada Lovelace", "12 St James's Square", "London", "England", "SW1Y 4JH")).forEach { (field, value) ->
                    address.handleAction(com.velrato.feature_verification.verification_process.create_address.CreateAddressAction.OnFieldChange(field, value)) }
            address.handleAction(com.velrato.feature_verification.verification_process.create_address.CreateAddressAction.OnContinueClick)
        }
        settle { process.nodes().any { it.text() == "Utility bill" } }
        listOf("Proof of identity", "Upload a clear photo of the document.", "Passport", "Driving licence", "Proof of address", "Utility bill").forEach { text ->
            assertTrue(text, process.nodes().first { it.text() == text }.textColor().luminance() > 0.5f)
        }
        // a photo for each requirement from the gallery, and its document's fields; sent, the numbers tab's card reads the
        // request's status in words
        val validation = process.validationViewModel
        val photo = java.io.File(activity.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        val values = mapOf("document_number" to "925665416", "expiry_date" to "2031-04-30", "issue_date" to "2025-01-15")
        validation.currentState.requirements.forEach { requirement ->
            val sheet = activity.tap { validation.handleAction(VerificationAction.OnUploadClick(requirement.code)) }
            activity.tap { sheet.nodes().single { it.text() == "Choose from gallery" }.tap() }
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            activity.tap { shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) }
            settle { validation.currentState.requirements.single { it.code == requirement.code }.uploadedFile != null }
            val chosen = requirement.documents.single { it.isSelected }
            activity.tap { chosen.fields.forEach { validation.handleAction(VerificationAction.OnFieldChange(requirement.code, chosen.type, it.code, values.getValue(it.code))) } }
        }
        activity.tap { validation.handleAction(VerificationAction.OnSubmitClick) }
        settle { activity.shows() is VerificationEndFragment }
        activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        activity.tap { activity.numbersTab()!!.refreshData(true) }
        settle { activity.numbersFragment().nodes().any { it.text().contains("Verification in progress") } }
    }

    /** A temporary user of the stand-in, held as the app holds one: its token on the app's requests, its data loaded. */
    private fun MainActivity.holdTempUser() = runBlocking {
        component.tempUserRepository.get().saveToken(component.esimApiService.get().getTempUserToken().data!!.systemAuthToken)
        component.refreshUserDataUseCase.get()(Unit)
    }

    private fun Fragment.webView() = requireView().all().filterIsInstance<WebView>().single()

    /**
     * Support's "chat with support" opens the support chat, which loads the stand-in's chat page with its start
     * options; once the page says it is ready (the host runs no script: the test posts what the page posts), the chat
     * hands it the identity token it fetched from the stand-in.
     */
    @Test
    fun chatWithSupportOpensTheChatPage() = start { activity ->
        activity.holdTempUser()
        val support = activity.tap { activity.viewModel.navigator.navigate(SupportRoute.Support()) }
        val chat = activity.tap { support.model<SupportViewModel>().handleAction(SupportEvent.OnContactSupportClick) }
        assertEquals(SupportChatFragment::class.java, chat.javaClass)
        val web = chat.webView()
        val page = shadowOf(web)
        assertEquals(WidgetConfig.URL, page.lastLoadedUrl)
        // what the web view loads there, through the platform proxy as the app's requests go
        val served = OkHttpClient().newCall(Request.Builder().url(page.lastLoadedUrl).build()).execute().use { it.body!!.string() }
        assertTrue(served.contains("AndroidChatBridge.postMessage"))

        // the page starts loading: its start options are set before its own scripts run
        page.webViewClient.onPageStarted(web, page.lastLoadedUrl, null)
        assertTrue(page.lastEvaluatedJavascript.startsWith("window.__esimChatConfig") && page.lastEvaluatedJavascript.contains("\"locale\":\"en\""))
        (page.getJavascriptInterface("AndroidChatBridge") as AndroidChatBridge).postMessage("""{"v":1,"type":"ready","payload":{}}""")
        settle { page.lastEvaluatedJavascript.contains("setIdentity") }
        assertTrue(Regex("\"subjectToken\":\"[0-9a-f-]{36}\"").containsMatchIn(page.lastEvaluatedJavascript))
    }

    /** The support link (a support push's tap opens it) opens the support chat on the link's thread. */
    @Test
    fun theSupportLinkOpensTheChatOnItsThread() = start { activity ->
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("appesim://support?threadId=t-7"))
        val chat = activity.tap { activity.viewModel.handleAction(AppEvent.OnAppDeepLink(link)) }
        assertEquals(SupportChatFragment::class.java, chat.javaClass)
        assertTrue(chat.model<SupportChatViewModel>().currentState.configScript.contains("\"threadId\":\"t-7\""))
        assertEquals(WidgetConfig.URL, shadowOf(chat.webView()).lastLoadedUrl)
    }

    /** A US number on offer (the stand-in's catalogue), as the numbers lists hand it on. */
    private val usNumber = SecondPhoneNumberArgs("Washington", "+12025550143", "+1 (202) 555-0143", 4.99, true, true, false,
        NumberType.LOCAL, "US", false, AddressRequirements.NONE, "twilio", null, null, false, null, null)

    /** The app's service on the stand-in with [token] (the tests read the stand-in's state through it). */
    private fun api(token: String? = null): EsimApiService = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/")
        .callFactory(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { if (token != null) header("X-system-auth-token", token) }.build())
        }.build()).addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)

    /**
     * A temporary user of the stand-in (its token saved as the purchase's temporary-user step saves it) buys the US
     * number from its details (paid in coins, as a purchase with nothing left to pay goes on); the numbers tab
     * then lists it. The token.
     */
    private fun MainActivity.ownANumber(credit: Double = 50.0): String {
        val details = tap { viewModel.navigator.navigate(SecondPhoneRoute.Details(usNumber, SourceArgs.Search, SourceArgs.AddNewNumber, null)) }
        val purchase = details.model<SpPurchaseViewModel>()
        val token = runBlocking { api().getTempUserToken().data!!.systemAuthToken }
        purchase.setTempUserPurchaseUseCase.tempUserRepository.saveToken(token)
        AppStart.server!!.creditCoins(token, credit)
        tap { purchase.buyNumber(false) }
        settle { runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.isNotEmpty() } }
        tap { viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        settle { numbersTab()?.viewState?.activePhones?.isNotEmpty() == true }
        return token
    }

    private fun MainActivity.numbersTab(): SecondPhoneMainViewModel? = (onScreen() as? MainTabsFragment)
        ?.childFragmentManager?.fragments?.filterIsInstance<SecondPhoneMainFragment>()?.singleOrNull()?.model()

    /** The tab screen the home hosts once [tab] is picked (as the bottom bar's tap does). */
    private inline fun <reified T : Fragment> MainActivity.homeTab(home: Fragment, tab: SpHomeTab): T {
        tap { home.model<SecondPhoneHomeScreenViewModel>().onAction(SecondPhoneHomeAction.OnTabSelected(tab)) }
        settle { home.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return home.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** A number's option on the numbers tab opens its home: history, the keypad (a dialled number's call price), chats and contacts. */
    @Test
    fun aNumbersOptionOpensItsHomeWithItsTabs() = start { activity ->
        activity.ownANumber()
        val numbers = activity.numbersTab()!!
        // as the options sheet's other options (not rename) do
        val home = activity.tap { numbers.navigator.openPhoneSettings(numbers.viewState.activePhones.single()) }
        assertEquals(SecondPhoneHomeScreenFragment::class.java, home.javaClass)
        assertEquals("12025550143", home.model<SecondPhoneHomeScreenViewModel>().state.value.selectedPhone!!.phone.removePrefix("+"))
        activity.homeTab<SpHistoryFragment>(home, SpHomeTab.History)
        val dialer = activity.homeTab<PhoneDialFragment>(home, SpHomeTab.Keyboard).model<PhoneDialViewModel>()
        "+447700900123".forEach { dialer.handleAction(PhoneDialAction.OnSymbolClick(it.toString())) }
        settle { dialer.state.value.pricePerMin == "0.15" } // a minute to the UK
        repeat(13) { dialer.handleAction(PhoneDialAction.OnDeleteClick) }
        "+33612345678".forEach { dialer.handleAction(PhoneDialAction.OnSymbolClick(it.toString())) }
        settle { dialer.state.value.pricePerMin == "0.12" } // a minute to France
        activity.homeTab<ChatsListFragment>(home, SpHomeTab.Messages)
        activity.homeTab<ContactsListFragment>(home, SpHomeTab.Contacts)
    }

    /** A country code picked on a number's keypad after some digits takes their place: the keypad shows "+44", not the digits with 44 after them. */
    @Test
    fun aCountryCodePickedOnTheKeypadReplacesTheDigitsTyped() = start { activity ->
        activity.ownANumber()
        val numbers = activity.numbersTab()!!
        val home = activity.tap { numbers.navigator.openPhoneSettings(numbers.viewState.activePhones.single()) }
        val dialer = activity.homeTab<PhoneDialFragment>(home, SpHomeTab.Keyboard).model<PhoneDialViewModel>()
        "123".forEach { dialer.handleAction(PhoneDialAction.OnSymbolClick(it.toString())) }
        // as the code picker's United Kingdom row hands it back to the keypad
        dialer.handleAction(PhoneDialAction.OnCountryCodeSelected(CountryCodeEntry("GB", "United Kingdom", "44")))
        // the number is wrapped for its text direction, and the formatter puts a space after a calling code
        val shown = dialer.state.value.displayNumber.replace(Regex("[\u200E\u200F\u202A-\u202E\u2066-\u2069]"), "").trim()
        assertEquals("+44", shown)
    }

    /** A number's Messages tab whose chats do not load (a number the stand-in does not know: 404) shows its error state. */
    @Test
    fun theMessagesTabShowsItsErrorState() = start { activity ->
        activity.holdTempUser()
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val home = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.HomeScreen(number, false, "second_phone_home_screen")) }
        val chats = activity.homeTab<ChatsListFragment>(home, SpHomeTab.Messages)
        settle { chats.model<ChatsListViewModel>().currentState.isError }
        val retry = activity.getString(com.velrato.app.R.string.button_retry).uppercase(Locale.ROOT)
        settle { chats.nodes().any { it.text() == retry } }
    }

    /** A tap on the number zone of a number's header (its result to the home) opens the phone selector. */
    @Test
    fun theHeadersNumberZoneOpensThePhoneSelector() = start { activity ->
        activity.holdTempUser()
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val home = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.HomeScreen(number, false, "second_phone_home_screen")) }
        val addNumber = activity.getString(com.velrato.app.R.string.sp_home_title_add_phone).uppercase(Locale.ROOT)
        assertFalse(home.nodes().any { it.text() == addNumber })
        activity.tap { home.childFragmentManager.setFragmentResult("header_phone_zone_click", Bundle()) }
        settle { home.nodes().any { it.text() == addNumber } }
    }

    /** A number's settings switch its auto-renewal on and off on the stand-in, and the switch follows. */
    @Test
    fun aNumbersAutoRenewTurnsOnAndOff() = start { activity ->
        val token = activity.ownANumber()
        val numbers = activity.numbersTab()!!
        val settings = activity.tap { numbers.navigator.openPhoneDetails(numbers.viewState.activePhones.single()) }.model<SPSettingsViewModel>()
        fun onServer() = runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.single().autorenew }
        listOf(true, false).forEach { on ->
            // as the confirm of the switch's dialog does
            settings.onCheckedClick(on)
            settle { settings.viewState.phone?.phone?.autoRenew == on && onServer() == on }
        }
    }

    /** The rename dialog of a number gives it its name on the stand-in. */
    @Test
    fun theRenameDialogNamesTheNumber() = start { activity ->
        val token = activity.ownANumber()
        val dialog = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.ChangeName("12025550143", "US", "LOCAL", "second_phone_change_name")) }
        assertEquals(ChangeSPNameDialogFragment::class.java, dialog.javaClass)
        (dialog as ChangeSPNameDialogFragment).viewModel.onAction(ChangeSpNameAction.OnNameChange("Work"))
        dialog.viewModel.onAction(ChangeSpNameAction.OnAddTitleClick)
        settle { runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.single().customTitle } == "Work" }
    }

    /** Renewing a number bought on the stand-in pays its month in coins and moves its expiry a month on. */
    @Test
    fun renewingANumberPaysAMonthMore() = start { activity ->
        val token = activity.ownANumber()
        val numbers = activity.numbersTab()!!
        fun owned() = runBlocking { api(token).getUserPhoneNumbersPaging(1, 30, "active").data!!.numbers.single() }
        val expiry = Backend.instant(owned().expiredAt)
        val details = activity.tap { numbers.navigator.openPhoneRenewal(numbers.viewState.activePhones.single()) }
        val purchase = details.model<SpPurchaseViewModel>()
        settle { purchase.viewState.phoneNumber != null }
        activity.tap { purchase.buyNumber(false) }
        settle { Backend.instant(owned().expiredAt) > expiry }
        assertEquals(30L * 86400, java.time.Duration.between(expiry, Backend.instant(owned().expiredAt)).seconds)
        assertEquals(50.0 - 2 * 4.99, runBlocking { api(token).getUserInfoData().data!!.user.coinsBalance }, 1e-9)
    }

    /** An expired number's renewal opens the details on its renew page. */
    @Test
    fun anExpiredNumbersRenewalOpensOnTheRenewPage() {
        val expired = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2025",
            "01.01.2024", true, 0, 5.0, null, true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val details = opened(SecondPhoneRoute.RenewNumber(expired, RenewalSourceArgs.NumberMenu, "second_phone_renew_number"))
        assertEquals(SPDetailsViewModel.PhoneDetailsFor.RenewNumber, details.model<SPDetailsViewModel>().viewState.phoneDetailsFor)
    }

    /** The details' purchase opens the number info, which loads the platforms the number serves and its prices. */
    @Test
    fun theDetailsPurchaseOpensTheNumberInfo() = start { activity ->
        val details = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.Details(usNumber, SourceArgs.Search, SourceArgs.AddNewNumber, null)) }
        val info = activity.tap { details.model<SPDetailsViewModel>().navigator.openPurchase(com.velrato.rep.numbers.domain.SecondPhoneNumber(
            "Washington", "+12025550143", "+1 (202) 555-0143", 4.99, true, true, false, RepNumberType.LOCAL, "US", false,
            com.velrato.rep.numbers.domain.AddressRequirements.NONE, PhoneProvider.Twilio, null, null, false), null) }
        assertEquals(SPNumberInfoFragment::class.java, info.javaClass)
        val model = info.model<SpNumberInfoViewModel>()
        settle { model.viewState.prices != null && model.viewState.supportedPlatforms.isNotEmpty() }
    }

    /** A number's settings open its prices, which load. */
    @Test
    fun aNumbersSettingsOpenItsPrices() = start { activity ->
        val number = RepSecondPhone(7, "12025550143", "+1 (202) 555-0143", RepNumberType.LOCAL, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 4.99, null, true, 499.0, "Washington", PhoneProvider.Twilio, false, null, null)
        val settings = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.Settings(
            number.toSecondPhoneArgs(), "second_phone_settings")) }
        val prices = activity.tap { settings.model<SPSettingsViewModel>().navigator.openPhoneSettings(number) }
        assertEquals(SpPricesFragment::class.java, prices.javaClass)
        val model = prices.model<SpPricesViewModel>()
        settle { model.viewState.prices != null }
    }

    /** A number's settings price its activation in dollars while the user's coins fall short of its coin price. */
    @Test
    fun aNumbersSettingsPriceItInDollarsWhileTheCoinsFallShort() = start { activity ->
        activity.signedIn { token ->
            AppStart.server!!.creditCoins(token, 100.0)
            component.userRepository.get().updateUserData(runBlocking { UserNetworkServiceImpl(component.esimApiService.get()).fetchCurrentUser() })
            val number = RepSecondPhone(7, "12025550143", "+1 (202) 555-0143", RepNumberType.LOCAL, "US", true, true, false, "01.01.2030",
                "01.01.2026", false, 0, 4.99, null, true, 499.0, "Washington", PhoneProvider.Twilio, false, null, null)
            val settings = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.Settings(
                number.toSecondPhoneArgs(), "second_phone_settings")) }
            assertEquals("Activate for $4.99", settings.requireView()
                .findViewById<TextView>(com.velrato.feature_second_phone.R.id.proceedButton).text.toString())
        }
    }

    /** The unavailable-number screen opens by its route and leads back to choosing a number. */
    @Test
    fun theUnavailableScreenLeadsBackToChoosingANumber() = start { activity ->
        activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.ChooseBy()) }
        val unavailable = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.SpUnavailable()) }
        assertEquals(SpUnavailableFragment::class.java, unavailable.javaClass)
        assertTrue(unavailable.requireView().all().filterIsInstance<TextView>().all { it.text.isNotBlank() })
        val back = activity.tap { unavailable.requireView().findViewById<View>(com.velrato.feature_second_phone_unavailable_phone.R.id.first_text).performClick() }
        assertEquals(SpChooseByFragment::class.java, back.javaClass)
    }

    /** The header's filter opens the number types; picking mobile lists only the mobile numbers. */
    @Test
    fun theTypeFilterChangesTheListedNumbers() = start { activity ->
        val platforms = activity.choosePage<SpPlatformsFragment>(1)
        settle { platforms.row("Telegram") != null }
        val countries = activity.tap { platforms.row("Telegram")!!.performClick() }
        settle { countries.row("United States") != null }
        val model = activity.tap { countries.row("United States")!!.performClick() }.model<SpNumbersByPlatformViewModel>()
        settle { model.viewState.numbers.size == 2 }
        // as the header's filter button does
        activity.tap { ViewModelProvider(activity)[HeaderSearchViewModel::class.java].navigationEvent.value = null }
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<SpFilterTypesDialogFragment>().single()
        val types = filter.model<SpFilterTypesViewModel>()
        activity.tap { types.toggleType(types.viewState.types.filterIsInstance<SpFilterTypesViewModel.SpTypeUi.Type>().single { it.type == RepNumberType.MOBILE }) }
        activity.tap { filter.requireView().findViewById<View>(com.velrato.feature_second_phone.R.id.dialog_fragment_sp_filter_types_image_view).performClick() }
        settle { model.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") } == listOf("14155550112") }
        assertTrue(filter.isRemoving || !filter.isAdded)
    }

    /** System back on a screen opened by its route returns to the screen before it; the app stays. */
    @Test
    fun systemBackReturnsToTheScreenBefore() = start { activity ->
        val onboarding = activity.onScreen()
        activity.tap { activity.viewModel.navigator.navigate(SupportRoute.Support()) }
        assertEquals(onboarding, activity.tap { activity.onBackPressedDispatcher.onBackPressed() })
        assertFalse(activity.isFinishing)
    }

    /** The bottom bar's items 3 and 4 show support and settings in the tabs (no back arrow, room for the bar). */
    @Test
    fun theBottomBarShowsSupportAndSettings() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val items = tabs.requireView().findViewById<ViewGroup>(com.velrato.core.R.id.itemsContainer)
        val pager = tabs.requireView().all().filterIsInstance<ViewPager2>().single()
        fun page(): Fragment? = tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.takeIf { it.isResumed }
        activity.tap { items.getChildAt(3).performClick() }
        settle { page() is SupportFragment }
        assertFalse(page()!!.model<SupportViewModel>().currentState.isBackVisible)
        activity.tap { items.getChildAt(4).performClick() }
        settle { page() is SettingsFragment }
        assertTrue(page()!!.model<SettingsViewModel>().currentState.embeddedInTabs)
    }

    /** The country-code picker closes on a choice and hands the chosen code back under its route's key. */
    @Test
    fun theCountryCodePickerClosesWithTheChosenCode() = start { activity ->
        val onboarding = activity.onScreen()
        val picker = activity.tap { activity.viewModel.navigator.navigate(CountriesCodeRoute.CountryCode()) }
        val model = picker.model<CountryCodeViewModel>()
        val germany = model.viewState.countries.first { it.countryShortCode == "DE" }
        assertEquals(onboarding, activity.tap { model.onCountryClick(germany) })
        val results = component.routeResultStore.get().resultsFlow.value
        assertEquals("DE", ((results.getValue(CountriesCodeRoute.CountryCode().requestKey) as NavigationResult.Value).value as CountryCodeResultArgs).code)
    }

    /** The status dialog marks the user's tier among the stand-in's tiers (fetched at the start in place of the built-in ones). */
    @Test
    fun theStatusDialogMarksTheUsersTier() = start { activity ->
        val tiers = component.userDynamicStatusRepositoryImpl.get()
        settle { tiers.getCountries().size == 3 }
        val dialog = activity.tap { activity.viewModel.navigator.navigate(UserStatusRoute.UserStatusProgress()) }
        val model = dialog.model<UserStatusProgressViewModel>()
        settle { model.currentState.currentLevelIndex == 0 }
        assertEquals(listOf("Basic", "Silver", "Gold"), model.currentState.levels.map { it.name })
    }

    /** Forgot password sends the reset for an address and shows its "sent" answer. */
    @Test
    fun forgotPasswordShowsItsSentAnswer() = start { activity ->
        val model = activity.tap { activity.viewModel.navigator.navigate(AuthRoute.ForgotPassword()) }.model<ForgotPasswordViewModel>()
        activity.tap {
            model.onAction(ForgotPasswordAction.OnEmailChanged("ada@example.com"))
            model.onAction(ForgotPasswordAction.OnSendClick)
        }
        settle { model.currentState.showSentDialog }
    }

    /** The reset screen's button sends the typed address; its bar's back arrow leaves the screen. */
    @Test
    fun forgotPasswordsButtonSendsAndItsBackArrowLeaves() = start { activity ->
        val reset = activity.tap { activity.viewModel.navigator.navigate(AuthRoute.ForgotPassword()) }
        assertTrue(reset != activity.tap { reset.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }.tap() })
        val again = activity.tap { activity.viewModel.navigator.navigate(AuthRoute.ForgotPassword()) }
        val model = again.model<ForgotPasswordViewModel>()
        activity.tap { model.onAction(ForgotPasswordAction.OnEmailChanged("ada@example.com")) }
        activity.tap { again.nodes().last { SemanticsActions.OnClick in it.config }.tap() }
        settle { model.currentState.showSentDialog }
    }

    /** A web push's link, opened by the main screen, goes out as a view of its address with no type, which a browser takes. */
    @Test
    fun aWebPushOpensItsLinkForABrowser() = startWith { controller, activity ->
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("EXTRA_ACTION", "EXTRA_ACTION_OPEN_WEB").putExtra("EXTRA_OPEN_LINK", "https://example.com/offer"))
        val app = shadowOf(activity.application)
        var web: Intent? = null
        settle {
            while (web == null) web = (app.nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_VIEW }
            web != null
        }
        assertEquals(listOf("https://example.com/offer", null), listOf(web!!.dataString, web!!.type))
    }

    /** Starts the app as start {} does, with the launcher's controller (to hand it an intent or send it to the background). */
    private fun startWith(block: (ActivityController<out Activity>, MainActivity) -> Unit) = AppStart.withBackend {
        val controller = AppStart.launch()
        val activity = controller.get() as MainActivity
        AppStart.leaveSplash(activity)
        block(controller, activity)
    }

    /** A paypal-return link (where PayPal sends a plan purchase back) reaches the PayPal return handler with its order. */
    @Test
    fun aPayPalReturnLinkReachesItsHandler() = startWith { controller, activity ->
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appesim://paypal-return/md?token=ORDER-1")))
        val status = component.payPalStatusPaymentManager.get().statusFlow
        settle { status.replayCache.isNotEmpty() }
        assertEquals(PayPalStatusPaymentManager.PayPalStatus.InProgress("ORDER-1"), status.replayCache.first())
    }

    /**
     * Runs block signed in, as a sign-in leaves the app (no sign-in service answers on this host): the stand-in's user of a
     * new token, which the app's requests carry, in both of the app's user stores; then signs out again, since the session's
     * DataStore outlives the test (one per process).
     */
    private fun MainActivity.signedIn(block: (String) -> Unit) {
        val c = component
        try {
            block(signIn())
        } finally {
            c.authRepositoryImpl.get().logout()
            settle { runBlocking { c.authSessionDataStore.get().read() }.token == null }
        }
    }

    private fun MainActivity.signIn(): String {
        val c = component
        val api = c.esimApiService.get()
        val token = runBlocking { api.getTempUserToken().data!!.systemAuthToken }
        c.headerTokenProvider.get().userTempToken = token
        c.userRepository.get().run {
            saveAuthToken(token, UserRepository.AuthProvider.Telegram)
            updateUserData(runBlocking { UserNetworkServiceImpl(api).fetchCurrentUser() })
        }
        c.authRepositoryImpl.get().saveCredentials(token, "")
        c.userRepositoryImpl.get().run { setUserData((runBlocking { fetchUserData() } as Result2.Success).value) }
        shadowOf(Looper.getMainLooper()).idle()
        return token
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** A signed-in user's header icon (the one with the unread count) opens the inbox, which lists the SMS another user sent to their number. */
    @Test
    fun theHeaderOpensTheInboxWithTheUsersNotices() = start { activity -> activity.signedIn { token ->
        val api = component.esimApiService.get()
        val server = AppStart.server!!
        val mine = runBlocking {
            val offer = api.getSecondPhoneNumbers("US").data!!.phones.first()
            server.creditCoins(token, 10.0)
            api.buyNewNumber(SpBuyNumberBody(offer.phoneNumber.removePrefix("+"), "US", offer.capabilities, "local", offer.price, 1, null, offer.provider, null, null))
            offer.phoneNumber.removePrefix("+")
        }
        // another user of the stand-in, on another device, sends an SMS to it
        val other = runBlocking { api.getTempUserToken().data!!.systemAuthToken }
        server.creditCoins(other, 10.0)
        server.creditBalance(other, 10.0)
        val theirs = runBlocking { api(other).getSecondPhoneNumbers("CA").data!!.phones.first() }
        runBlocking {
            api(other).buyNewNumber(SpBuyNumberBody(theirs.phoneNumber.removePrefix("+"), "CA", theirs.capabilities, "local", theirs.price, 1, null, theirs.provider, null, null))
            api(other).sendSms(SpMessageBody(mine, theirs.phoneNumber.removePrefix("+"), "Hello", null, PhoneProviderJson.Twilio))
        }
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val numbers = tabs.childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single()
        fun headerIcon() = numbers.requireView().all().filterIsInstance<ViewRootForTest>().single().semanticsOwner.rootSemanticsNode.all()
            .firstOrNull { SemanticsActions.OnClick in it.config && it.size.width == 88 && it.size.height == 88 }
        settle { headerIcon() != null }
        val inbox = activity.tap { headerIcon()!!.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(NotificationsScreenFragment::class.java, inbox.javaClass)
        val model = inbox.model<NotificationsScreenViewModel>()
        settle { model.currentState.notifications.isNotEmpty() }
        assertEquals(listOf("US" to true), model.currentState.notifications.map { it.countryCode to it.isSms })
    } }

    /** With a PIN set, a signed-in user's app locks when it leaves the foreground; the PIN unlocks it back to where it was. */
    @Test
    fun aSetPinLocksTheAppOnReturnAndThePinUnlocksIt() = startWith { controller, activity -> activity.signedIn {
        component.securitySettingsRepository.get().run { setPin("246810"); setPinLockActive(true) }
        val before = activity.onScreen()
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        controller.restart().resume()
        val lock = activity.tap {}
        assertEquals(SecurityUnlockFragment::class.java, lock.javaClass)
        val model = lock.model<SecurityUnlockViewModel>()
        activity.tap { "246810".forEach { model.onAction(SecurityUnlockAction.OnDigitClick(it.toString())) } }
        settle { activity.onScreen() == before }
    } }

    /** What the host shows once it has settled, else null. */
    private fun MainActivity.shows(): Fragment? = runCatching { onScreen() }.getOrNull()

    /** The number details of the first number on offer in the country: its fragment and the numbers on offer. */
    private fun MainActivity.numberDetails(iso: String): Pair<SPDetailsFragment, List<RepPhoneNumber>> {
        val countries = choosePage<NorteRelFragment>(0).model<NorteRelViewModel>()
        fun country() = countries.viewState.numbers.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>().firstOrNull { it.isoCode == iso }
        settle { country() != null }
        val numbers = tap { countries.onSecondPhoneCountrySelected(country()!!.secondPhoneCountry) }.model<SecondPhoneNumbersViewModel>()
        settle { numbers.viewState.numbers.isNotEmpty() }
        val offered = numbers.viewState.numbers.map { it.secondPhoneNumber }
        return tap { numbers.onNumberClicked(offered.first()) } as SPDetailsFragment to offered
    }

    /**
     * Without an account, a number's buy makes one temporary user and offers the payment choice; a coupon
     * there keeps that user; bought from the balance, the number is on the numbers tab, whose pull-to-refresh brings one
     * bought elsewhere.
     */
    @Test
    fun aNumberBoughtWithoutAnAccountKeepsOneTemporaryUser() = start { activity ->
        val (details, offered) = activity.numberDetails("US")
        val buy = details.getPurchaseViewModel()
        settle { buy.viewState.products.isNotEmpty() }
        activity.tap { buy.onBuyClicked(activity) } // as the buy button does
        settle { details.childFragmentManager.findFragmentByTag("PaymentBackupDialogFragment") != null }
        val user = AppStart.server!!.userTokens().single()
        // the coupon's 5 coins and a coin bought (test code only) cover the first month (4.99 and the app's 1.00 extra): the number is bought from them
        AppStart.server!!.creditCoins(user, 1.0)
        details.getCouponViewModel().applyCoupon("WELCOME5")
        settle { buy.viewState.userCoinsBalance == 6.0 }
        assertEquals(setOf(user), AppStart.server!!.userTokens())
        activity.tap { buy.onUseCoinsSwitcherClicked(); buy.onBuyClicked(activity) }
        settle { activity.shows() is UnauthorizedPurchaseFragment } // a temporary user's purchase
        assertEquals(setOf(user), AppStart.server!!.userTokens())
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val numbers = tabs.childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single().model<SecondPhoneMainViewModel>()
        settle { numbers.viewState.activePhones.isNotEmpty() }
        // A number bought elsewhere (the user's other device, with coins bought there) comes with the tab's pull-to-refresh.
        AppStart.server!!.creditCoins(user, 5.0)
        runBlocking { BuySPNumberNetworkServiceImpl(component.esimApiService.get()).buyNumber(offered[1].toBuySpNumber(null, 1), false) }
        activity.tap { numbers.refreshData(true) }
        settle { numbers.viewState.activePhones.size == 2 }
        assertEquals(offered.map { it.phoneNumber.removePrefix("+") }.take(2).toSet(), numbers.viewState.activePhones.map { it.phone.removePrefix("+") }.toSet())
    }

    /** The plan details of a country's first plan, opened from its plans as the plan's tap does (all the country's plans to choose from). */
    private fun MainActivity.countryPlanDetails(): Fragment {
        val plans = tap { viewModel.navigator.navigate(MobileDataRoute.QuavaVo(1, "DE", "Germany")) }.model<QuavaVoViewModel>()
        settle { plans.viewState.bundles.isNotEmpty() }
        return tap { plans.openBundle(plans.viewState.bundles.values.flatten().first()) }
    }

    /** Two plans bought without an account (PayPal orders, paid by test code) are on the eSIM tab, the paid return leading to the purchase-without-account screen (its title and support link in words); a special offer's buy goes on to its payment. */
    @Test
    fun twoPlansBoughtWithoutAnAccountAreOnTheEsimTab() = start { activity ->
        val details = activity.countryPlanDetails()
        val plan = details.model<PlanDetailsViewModel>()
        for ((i, plan2) in listOf(1024 to 7, 3072 to 30).withIndex()) {
            plan.dispatch(PlanDetailsViewModel.Action.ChangeSelectedBundle(plan2.first, plan2.second))
            activity.tap { plan.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.PayPal, false, activity) } // as the PayPal row does
            settle { AppStart.server!!.userTokens().singleOrNull()?.let { AppStart.server!!.paymentsOf(it).size } == i + 1 }
        }
        val orders = AppStart.server!!.paymentsOf(AppStart.server!!.userTokens().single())
        orders.forEach { AppStart.server!!.markPaid(it) } // the billing exception: only test code pays
        // PayPal's return with the paid order (what the return link's handler hands on)
        component.payPalMdPaymentResultManager.get().process(orders.first())
        settle { activity.shows() is UnauthorizedPurchaseFragment }
        assertTrue(activity.onScreen().nodes().map { it.text() }.containsAll(listOf("Thank you for your purchase!", "Contact support")))
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot) } as MainTabsFragment
        val esims = tabs.childFragmentManager.fragments.filterIsInstance<MobileDataMainFragment>().single().model<MobileDataMainViewModel>()
        settle { esims.currentState.pages.filterIsInstance<ProductState.PlanState>().size == 2 }
        val offer = esims.currentState.pages.filterIsInstance<ProductState.OfferState>().first()
        activity.tap { esims.handleAction(MobileDataAction.OnBuySpecialOfferClick(offer.offerId)) }
        settle { activity.shows() is WebCheckoutFragment }
    }

    /** A plan's price comparison opens by its route as a sheet, our price against the cheapest competitor's; buy pushes the plan's details. */
    @Test
    fun priceComparisonOpensAndBuyOpensPlanDetails() = start { activity ->
        val args = PriceComparisonArgs("DE", 3072, 30, 900, 25, arrayListOf(PriceComparisonArgs.CompetitorArgs("Roamio", 1200)))
        val plan = EsimBundleArgs("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.0, 3072, 30, 0, "", listOf(), "USD", null)
        val sheet = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.PriceComparison(args, plan, "mobile_data_price_comparison")) }
        assertEquals(StatusPlaceholder::class.java, sheet.javaClass)
        val model = sheet.model<PriceComparisonViewModel>()
        assertEquals("$3.00 cheaper than Roamio", model.state.value.summary)
        activity.tap { model.handleAction(PriceComparisonAction.OnBuy.INSTANCE) }
        assertEquals(PlanDetailsFragment::class.java.name, AppStart.currentDestination(activity)) // pushed under the sheet
    }

    /** The verification-required popup opens by its route; its button closes it and reports the tap to the route's request key. */
    @Test
    fun verificationRequiredPopupOpensAndItsButtonReports() = start { activity ->
        val below = activity.onScreen()
        val popup = activity.tap { activity.viewModel.navigator.navigate(VerificationRoute.VerificationRequired()) }
        assertEquals(VerificationRequiredPopupDialog::class.java, popup.javaClass)
        popup as VerificationRequiredPopupDialog
        assertEquals(below, activity.tap { popup.handleAction(VerificationRequiredAction.OnOkClick.INSTANCE) })
        val result = (popup.resultReporter as RouteResultStore).resultsFlow.value["verification_verification_required"]
        assertEquals(PopupResultArgs.Center, (result as NavigationResult.Value).value)
    }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    /** The Compose screen's nodes once laid out (a lazy list composes its items then), merged as a user's tap finds them. */
    private fun Fragment.nodes(): List<SemanticsNode> {
        return requireView().composeRoot()!!.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.all()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()

    /** The quiz's number path opens the number paywall showing its product and price; subscribing (a user without an account: one temporary user is made) opens the payment choice, and closing goes on to the notification prompt, then the main tabs. */
    @Test
    fun theQuizsNumberOpensThePhonePaywallThatSubscribesAndCloses() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }.model<AdaptiveOnboardingViewModel>()
        quiz.selectProduct(CoverageSelection.OnboardingQuestion(NumberFunction.Calls, NumberDuration.ThreeMonths, PhoneCountry("US", true, true, true)))
        quiz.goToStep(AdaptiveOnboardingViewModel.Step.Personalizing)
        settle { AppStart.currentDestination(activity) == PhonePaywallFragment::class.java.name }
        val paywall = activity.tap {}
        val purchase = paywall.model<SpPurchaseViewModel>()
        // the number's product (one month: the number's 4.99 and the app's 1.00 extra) as its page shows it, selected
        settle { paywall.nodes().map { it.text() }.containsAll(listOf("1 Month", "$5.99")) }
        assertEquals(1, (purchase.viewState.selectedProduct as ProductWithCurrency.InApp.PhoneTopUp).monthCount)

        val (subscribe, close) = paywall.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.partition { it.text().isNotEmpty() }
        activity.tap { subscribe.single().config[SemanticsActions.OnClick].action!!.invoke() }
        settle { paywall.childFragmentManager.findFragmentByTag("PaymentBackupDialogFragment") is PaymentBackupDialogFragment }

        val prompt = activity.tap { close.single().config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(NotificationPermissionFragment::class.java, prompt.javaClass)
        // as the prompt's "not now" does
        assertEquals(MainTabsFragment::class.java, activity.tap { prompt.model<NotificationPermissionViewModel>().onStatusChosen(false, true) }.javaClass)
    }

    /** The splash loads the plan screens' catalogue: the plan type pager's countries page (the header's search finds Germany) and its regions page list it. */
    @Test
    fun browsingListsTheCatalogue() = start { activity ->
        val pager = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.PlanTypeSelect()) }
        // the pager's pages live in the plan type screen's own fragment manager, not the activity's
        fun <T : Fragment> page(type: Class<T>) = pager.childFragmentManager.fragments.filterIsInstance(type).single()
        val countries = page(MobileDataCountriesFragment::class.java).model<MobileDataCountriesViewModel>()
        assertEquals(listOf("DE", "FR", "ES", "JP", "TH", "US", "BR"), countries.viewState.countries.map { it.code })
        // as typing in the header's search field does
        activity.tap { ViewModelProvider(activity)[HeaderSearchViewModel::class.java].onSearchTextChanged("ger") }
        assertEquals(listOf("Germany"), countries.viewState.countries.map { it.name })
        activity.tap { FragmentPlanTypeSelectBinding.bind(pager.requireView()).priceText.performClick() }
        assertEquals(listOf("Europe", "Asia", "Americas"), page(RegionsFragment::class.java).model<RegionsViewModel>().regions.map { it.name })
    }

    /** The quiz's country step lists the catalogue the splash loads, and its search finds Germany. */
    @Test
    fun theQuizsCountryStepListsTheCatalogue() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }.model<AdaptiveOnboardingViewModel>()
        // as the country step's search field does
        quiz.handleIntent(AdaptiveOnboardingViewModel.Intent.UpdateText("ger"))
        quiz.refreshState()
        assertEquals(listOf("Germany"), quiz.currentState().mdCountries.map { it.name })
        // back leaves the quiz, as its other tests leave it (a quiz left on screen slows the tests that follow in this JVM)
        activity.tap { activity.viewModel.navigator.navigateUp() }
    }

    /** A country's plans by route (Germany's unless told), then the plan with this code as its page's tap opens it: its details. */
    private fun MainActivity.countryPlan(code: String, country: MobileDataRoute.QuavaVo = MobileDataRoute.QuavaVo(1, "DE", "Germany")): Fragment {
        val plans = tap { viewModel.navigator.navigate(country) }.model<QuavaVoViewModel>()
        settle { plans.viewState.bundles.isNotEmpty() }
        return tap { plans.openBundle(plans.viewState.bundles.values.flatten().single { it.paymentCode == code }) }
            .also { assertEquals(PlanDetailsFragment::class.java, it.javaClass) }
    }

    /** A country's plan opens its details, whose validity and amount taps open their pickers; each pick (the days wheel's by a drag, 30 to 15 and back) changes the plan shown. */
    @Test
    fun aCountrysPlanOpensItsDetailsWhosePickersChangeIt() = start { activity ->
        val details = activity.countryPlan("JP-10240-30", MobileDataRoute.QuavaVo(4, "JP", "Japan"))
        val plan = details.model<PlanDetailsViewModel>()
        fun shown() = plan.viewState.run { listOf(selectedBundleParamsKey, duration, price) }
        val view = FragmentPlanDetailsBinding.bind(details.requireView())
        val opened = shown()
        // a finger's slow drag on the days wheel, down to 15, up to 30 and down again: the wheel picks the row at its centre
        val fifteen = listOf(10240, 15, 15.0)
        listOf(1 to fifteen, -1 to opened, 1 to fifteen).forEach { (way, picked) ->
            val days = activity.tap { view.validityText.performClick() }
            assertEquals(DaysPickerDialog::class.java, days.javaClass)
            assertEquals(listOf(15, 30), days.model<DaysPikerViewModel>().viewState.days)
            val wheel = com.velrato.feature_buy_mobile_data.databinding.DialogDaysPickerBinding.bind(days.requireView()).recycler
            // it opens with the current pick's row nearest its centre
            val nearest = (0 until wheel.childCount).map { wheel.getChildAt(it) as TextView }.minBy { kotlin.math.abs(it.top + it.bottom - wheel.height) }
            assertEquals(shown()[1].toString(), nearest.text)
            val (x, y, t) = Triple(wheel.width / 2f, wheel.height / 2f, android.os.SystemClock.uptimeMillis())
            fun touch(action: Int, step: Int) = wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 50L, action, x, y + way * step, 0))
            activity.tap { touch(android.view.MotionEvent.ACTION_DOWN, 0); (1..wheel.height / 2).forEach { touch(android.view.MotionEvent.ACTION_MOVE, it) }; touch(android.view.MotionEvent.ACTION_UP, wheel.height / 2) }
            settle { activity.onScreen() == details }
            assertEquals(picked, shown())
        }
        val amounts = activity.tap { view.dataAmountText.performClick() }
        assertEquals(PrineVikDialog::class.java, amounts.javaClass)
        assertEquals(listOf(1024, 10240), amounts.model<AmountPikerViewModel>().viewState.amounts)
        assertEquals(details, activity.tap { amounts.model<AmountPikerViewModel>().pickAmount(1024) })
        assertEquals(listOf(1024, 7, 5.0), shown())
    }

    /** A country's plans (Japan's) open with the ruler on the amount the list shows (its second, 10.24 GB). */
    @Test
    fun aCountrysPlansRulerShowsTheListsAmount() = start { activity ->
        val screen = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.QuavaVo(4, "JP", "Japan")) }
        val plans = screen.model<QuavaVoViewModel>()
        val view = FragmentQuavaVoBinding.bind(screen.requireView())
        settle { plans.viewState.bundles.isNotEmpty() && view.pager.currentItem == 1 }
        assertEquals(1, plans.viewState.selectedBundlePos)
        // the ruler's centre on its last mark (of Japan's two amounts, 1.02 GB and 10.24 GB)
        settle { view.ruler.scrollX > 0 }
        assertEquals(view.ruler.findNearestLineOffset(Int.MAX_VALUE / 2).roundToInt(), view.ruler.scrollX)
    }

    /** A region's plan row opens the plan's details, and the region sheet leaves. */
    @Test
    fun aRegionsPlanOpensItsDetailsAndTheSheetLeaves() = start { activity ->
        val sheet = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.RegionPlans("Europe", 1)) }
        val model = sheet.model<RegionPlansViewModel>()
        settle { model.viewState.plans.isNotEmpty() }
        // as the sheet's row tap does
        val details = activity.tap { model.planSelectNavigator.openBundle(model.viewState.plans.first()) }
        assertEquals(PlanDetailsFragment::class.java, details.javaClass)
    }

    /** A global plan whose region plans do not load (the stand-in knows no region 999) leaves the global list on screen. */
    @Test
    fun aGlobalPlanThatFailsToLoadLeavesTheList() = start { activity ->
        val pager = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.PlanTypeSelect()) }
        activity.tap { FragmentPlanTypeSelectBinding.bind(pager.requireView()).titleText.performClick() }
        fun global() = pager.childFragmentManager.fragments.filterIsInstance<com.velrato.feature_buy_mobile_data.global_plans.ElleDorFragment>().singleOrNull()
        settle { global()?.view != null }
        val model = global()!!.model<com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel>()
        settle { model.viewState.plans.isNotEmpty() }
        val plan = model.viewState.plans.filterIsInstance<com.velrato.feature_buy_mobile_data.global_plans.data.GlobalBundleUI.GlobalPlanUI>().first()
        model.onBundleClick(plan.bundle.copy(id = 999))
        settle { model.messageEvent.value != null }
        val view = com.velrato.feature_buy_mobile_data.databinding.FragmentElleDorBinding.bind(global()!!.requireView())
        assertEquals(listOf(true, false), listOf(view.recyclerView.isVisible, view.errorView.isVisible))
    }

    /** A region whose plans do not load (the stand-in knows no region 99) shows the error on its sheet. */
    @Test
    fun aRegionThatFailsToLoadShowsTheError() = start { activity ->
        val sheet = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.RegionPlans("Oceania", 99)) } as DialogFragment
        val model = sheet.model<RegionPlansViewModel>()
        settle { model.errorEvent.value != null }
        settle { sheet.dialog!!.window!!.decorView.all().any { it is TextView && it.text.toString() == model.errorEvent.value } }
    }

    /** A failed first load of the global page shows its error view with the load's message. */
    @Test
    fun aGlobalPageThatFailsToLoadSaysWhy() = start { activity ->
        val pager = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.PlanTypeSelect()) }
        activity.tap { FragmentPlanTypeSelectBinding.bind(pager.requireView()).titleText.performClick() }
        fun global() = pager.childFragmentManager.fragments.filterIsInstance<com.velrato.feature_buy_mobile_data.global_plans.ElleDorFragment>().singleOrNull()
        settle { global()?.view != null }
        val model = global()!!.model<com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel>()
        // as a first load that finds no network does
        activity.tap { model.dispatch(com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel.Action.ShowGlobalError("Check your internet connection")) }
        val error = com.velrato.feature_buy_mobile_data.databinding.FragmentElleDorBinding.bind(global()!!.requireView()).errorView
        val title = com.velrato.core_resources.databinding.ViewSomeErrorBinding.bind(error).titleView.text.toString()
        assertEquals(listOf(true, "Check your internet connection"), listOf(error.isVisible, title))
    }

    /** A mobile-data coupon on the quiz's plan paywall lowers the plan's total; the payment dialog and the purchase carry it. */
    @Test
    fun aCouponLowersThePlansTotalThatThePaymentCarries() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }
        val plan = EsimBundle("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.9, 3072, 30, 0, "", arrayListOf(), "USD", null)
        val paywall = activity.tap { quiz.model<AdaptiveOnboardingViewModel>().navigator.navigateToEsimBundle(plan) }
        val details = paywall.model<PlanDetailsViewModel>()
        // as the paywall's coupon field does (a user without an account first gets a temporary one)
        paywall.model<CouponViewModel>().applyCoupon("DATA10")
        settle { details.viewState.activeMdCoupon != null }
        assertEquals(Coupon.Discount.MdDiscount("DATA10", 10), details.viewState.activeMdCoupon)
        details.requestPaymentDialog()
        assertEquals("DATA10", details.paymentDialogArgs.value!!.mdCoupon!!.id)
        // the card purchase (as the checkout form's confirm starts it): the stand-in's order is 10% lower
        details.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
        settle { AppStart.server!!.paymentAmounts().isNotEmpty() }
        assertEquals("purchase DE-3072-30" to 8.91, AppStart.server!!.paymentAmounts().values.single())
    }

    private val esim = EsimGoProfile(
        ProfileData(id = 7, isoName2 = "DE", regionId = 0, bundleId = 3, icc = "8901000000000000007", lpa = "LPA:1\$smdp.example.net",
            lpaDisplay = "smdp.example.net", code = "DE-3072-30", balance = 0.0, currency = "USD", titleCode = "DE", image = "", customName = null,
            active = true, expired = false, duration = 30, subscriptionUser = null, isWorldwide = false, startDate = null,
            endDate = "2030-01-01 00:00:00", purchaseDate = "2026-12-01 09:00:00", price = 9.9, isExpireViewed = false,
            coverage = arrayListOf(ProfileData.ProfileCountryShort(1, "Germany", "DE", 0.0)), isUnlimitedData = false, dailyUsage = null),
        mbTotal = 3072, mbUsed = 0, purchaseSource = PurchaseSource.DEFAULT).toEsimPlan()

    /** Manual setup's video tap opens the install video; the QR screen's back arrow returns. */
    @Test
    fun manualSetupOpensTheVideoAndTheQrBackArrowReturns() = start { activity ->
        val manual = activity.tap { activity.viewModel.navigator.navigate(ZalviMexRoute.ZalviMex(esim, null, "esim_setup_esim_setup")) }
        val video = activity.tap { manual.model<ZalviMexViewModel>().onAction(ZalviMexAction.OnVideoClick) }
        assertEquals(VideoPlayerFragment::class.java, video.javaClass)
        val qr = activity.tap { activity.viewModel.navigator.navigate(ZalviMexRoute.QrCode(esim, null)) }
        assertEquals(video, activity.tap { qr.model<QrCodeViewModel>().handleAction(QrCodeAction.OnBackClick) })
    }

    /** An eSIM's plan settings (as My eSIMs' row opens them) read their rows: data left, validity, purchase date. */
    @Test
    fun planSettingsReadTheirRows() = start { activity ->
        // the carrier provisioning service the sheet binds, as a device connects it (Robolectric hands a null binder)
        val service = Robolectric.setupService(CarrierEuiccProvisioningService::class.java)
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, CarrierEuiccProvisioningService::class.java), service.onBind(null))
        val settings = activity.tap { activity.viewModel.navigator.navigate(ZalviMexRoute.PlanSettings(esim)) }
        val rows = settings.model<PlanSettingsViewModel>().currentState.rows
        assertEquals(listOf("Remaining", "Validity", "Purchased"), rows.map { it.label })
        assertEquals("30 days", rows[1].value)
    }

    /** Renaming a bought eSIM's badge (as My eSIMs' rename opens it) saves the name on the backend and closes. */
    @Test
    fun renamingABoughtEsimsBadgeSavesAndCloses() = start { activity ->
        // the card purchase (as the checkout form's confirm starts it): the stand-in takes the order; the billing exception marks it paid
        activity.countryPlan("DE-3072-30").model<PlanDetailsViewModel>().buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
        settle { AppStart.server!!.paymentAmounts().isNotEmpty() }
        AppStart.server!!.markPaid(AppStart.server!!.paymentAmounts().keys.single())
        // the subscriptions list fetches the user's eSIMs, and the stand-in hands the paid one over
        activity.tap { activity.viewModel.navigator.navigate(ManageSubscriptionsRoute.ManageSubscriptions()) }
        settle { AppStart.server!!.esimTitles().isNotEmpty() }
        val icc = AppStart.server!!.esimTitles().keys.single()
        val badge = activity.tap { activity.viewModel.navigator.navigate(ChangeEsimBadgeRoute.ChangeEsimBadge(icc, "change_esim_badge_change_esim_badge")) }
        assertEquals(ChangeEsimBadgeDialogFragment::class.java, badge.javaClass)
        DialogFragmentChangeBadgeBinding.bind(badge.requireView()).apply {
            nameInput.setText("Trip to Berlin")
            icon.performClick()
        }
        settle { !badge.isAdded }
        assertEquals(mapOf(icc to "Trip to Berlin"), AppStart.server!!.esimTitles())
    }

    /** Plan details name and flag the plan's own country or region: France's plan, then a plan of the Asia region. */
    @Test
    fun planDetailsNameThePlansCountryOrRegion() = start { activity ->
        val france = activity.countryPlan("FR-5120-30", MobileDataRoute.QuavaVo(2, "FR", "France"))
        assertEquals("France", FragmentPlanDetailsBinding.bind(france.requireView()).regionText.text.toString())
        val sheet = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.RegionPlans("Asia", 2)) }.model<RegionPlansViewModel>()
        settle { sheet.viewState.plans.isNotEmpty() }
        val asia = activity.tap { sheet.planSelectNavigator.openBundle(sheet.viewState.plans.first()) }
        assertEquals("Asia", FragmentPlanDetailsBinding.bind(asia.requireView()).regionText.text.toString())
    }

    /** The notification prompt's "What you get" label stands whole above its Continue button (the box takes the illustration's size). */
    @Test
    fun theNotificationPromptsLabelStandsAboveContinue() = start { activity ->
        val prompt = activity.tap { activity.viewModel.navigator.navigate(NotificationsRoute.NotificationPermission()) }
        fun bounds(text: String) = prompt.nodes().single { it.text() == text }.boundsInRoot
        assertTrue(bounds("What you get").bottom <= bounds("Continue").top)
    }

    /** A signed-in user's eSIMs of these plans (bought by card; the billing exception marks them paid) on the eSIM tab: the tab's view model once it lists them. */
    private fun MainActivity.esimTab(token: String, vararg codes: String): MobileDataMainViewModel {
        val server = AppStart.server!!
        for (code in codes) runBlocking { api(token).purchaseBundleNew(PurchaseBundleBody(code, "en", null, PurchaseBundleBody.ForcePaymentMethod.card)) }
        server.paymentsOf(token).forEach { server.markPaid(it) }
        val tabs = tap { viewModel.navigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot) } as MainTabsFragment
        val esims = tabs.childFragmentManager.fragments.filterIsInstance<MobileDataMainFragment>().single().model<MobileDataMainViewModel>()
        settle { esims.plans().size == codes.size }
        return esims
    }

    private fun MobileDataMainViewModel.plans() = currentState.pages.filterIsInstance<ProductState.PlanState>()

    /**
     * A Bondio eSIM not yet activated shows its "..."; its options' set-name opens the rename dialog, whose title and
     * save icon show; the name saved there is on the stand-in, and the tab shows it at once.
     */
    @Test
    fun aRenamedEsimShowsItsNewNameOnTheEsimTab() = start { activity -> activity.signedIn { token ->
        val esims = activity.esimTab(token, "FR-1024-7")
        val plan = esims.plans().single()
        val icc = plan.icc
        assertEquals(listOf(ActionBtnType.Activate, true), listOf(plan.panel.actionType, plan.panel.showActivateFirst))
        // as the card's "..." does
        activity.tap { esims.handleAction(MobileDataAction.OnProfileMoreClick(icc)) }
        val tab = (activity.onScreen() as MainTabsFragment).childFragmentManager.fragments.filterIsInstance<MobileDataMainFragment>().single()
        val sheet = tab.childFragmentManager.findFragmentByTag("OptionsBottomSheetDialog") as OptionsBottomSheetDialog
        val setName = activity.getString(com.velrato.app.R.string.dialog_profile_actions_profile_set_name)
        val badge = activity.tap { sheet.nodes().single { SemanticsActions.OnClick in it.config && it.text() == setName }.tap() }
        DialogFragmentChangeBadgeBinding.bind(badge.requireView()).apply {
            assertEquals(activity.getString(com.velrato.app.R.string.settings_change_esim_actions_header), titleText.text.toString())
            assertTrue(icon.getGlobalVisibleRect(android.graphics.Rect())) // drawn on the dialog
            nameInput.setText("Lyon weekend")
            icon.performClick()
        }
        settle { !badge.isAdded }
        assertEquals(mapOf(icc to "Lyon weekend"), AppStart.server!!.esimTitles())
        assertEquals("Lyon weekend", esims.plans().single().card.customName)
    } }

    /** The stand-in's eSIMs take each action the app maps from their providers, and the esim-topup link opens the top-up of the top-up-able one (the worldwide eSIM's, named with its count). */
    @Test
    fun theStandInsEsimsTakeEachActionAndTheTopUpLinkOpensItsTopUp() = startWith { controller, activity -> activity.signedIn { token ->
        val esims = activity.esimTab(token, "GLOBAL-10240-30-US", "FR-1024-7", "JP-10240-30", "DE-3072-30")
        assertEquals(setOf(ActionBtnType.TopUp, ActionBtnType.Activate, ActionBtnType.AddMore, ActionBtnType.Renew), esims.plans().map { it.panel.actionType }.toSet())
        val icc = esims.plans().single { it.panel.actionType == ActionBtnType.TopUp }.icc
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appesim://esim-topup?esimId=$icc")))
        settle { AppStart.currentDestination(activity) == PlanDetailsFragment::class.java.name }
        val topUp = activity.tap {}
        assertEquals(SourceArgs.TopUp, topUp.requireRouteFromFragment<MobileDataRoute.PlanDetails>().profileSource)
        val plan = topUp.model<PlanDetailsViewModel>()
        settle { plan.viewState.bundles.isNotEmpty() }
        assertEquals("Global, 7 countries", FragmentPlanDetailsBinding.bind(topUp.requireView()).regionText.text.toString())
    } }

    /** A held Japan eSIM's Add data (its eSIM-tab button) opens the top-up's plan details, named Japan with its flag. */
    @Test
    fun aTopUpsPlanDetailsNameAndFlagTheEsimsCountry() = start { activity -> activity.signedIn { token ->
        val esims = activity.esimTab(token, "JP-10240-30")
        val japan = esims.plans().single()
        assertEquals(ActionBtnType.AddMore, japan.panel.actionType)
        // as the card's Add data button does
        val details = activity.tap { esims.handleAction(MobileDataAction.OnProfileActionClick(japan.icc, ActionBtnType.AddMore)) }
        assertEquals(PlanDetailsFragment::class.java, details.javaClass)
        settle { details.model<PlanDetailsViewModel>().viewState.bundles.isNotEmpty() }
        val view = FragmentPlanDetailsBinding.bind(details.requireView())
        assertEquals("Japan", view.regionText.text.toString())
        assertEquals(FlagCountryMapper.getFlagResId(activity, "JP"), shadowOf(view.flagImage.drawable).createdFromResId)
    } }

    /**
     * A France plan's payment dialog pays the plan's own price on its rows: Google Pay goes through the card
     * SDK's Google Pay (a signed request of 14.00 USD that forces Google Pay, no fixed 0.99 request); Thedex and Binance
     * make an unpaid payment of it whose pay link opens on the web checkout, and the checkout's close ends the loader.
     */
    @Test
    fun aFrancePlansGooglePayAndThedexRowsPayItsPrice() = start { activity ->
        val details = activity.countryPlan("FR-5120-30", MobileDataRoute.QuavaVo(2, "FR", "France"))
        // the dialog's row of the method, as the screen's price tap opens it
        fun row(name: String): PaymentVariantItemView {
            activity.tap { details.model<PlanDetailsViewModel>().requestPaymentDialog() }
            val dialog = details.childFragmentManager.fragments.filterIsInstance<PaymentBackupDialogFragment>().last()
            return dialog.requireView().all().filterIsInstance<PaymentVariantItemView>().single { it.isVisible && it.text == name }
        }
        val server = AppStart.server!!
        activity.tap { row("Google Pay").performClick() }
        val googlePay = paymentScreen()
        assertEquals(1400L to "google_pay_host", googlePay.getLong("paymentAmount") to googlePay.getString("forcePaymentMethod"))
        assertEquals(listOf(Triple("purchase FR-5120-30", "ecommpay", false)), server.payments())
        paymentScreenCancelled()

        val plan = details.model<PlanDetailsViewModel>()
        for (provider in listOf("thedex", "binance")) {
            // the Thedex row; Binance's row (shown outside the US) calls the same as this
            activity.tap { if (provider == "thedex") row("Thedex").performClick() else plan.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Binance, false, null) }
            settle { activity.shows() is WebCheckoutFragment }
            val checkout = activity.onScreen().model<CheckoutViewModel>()
            assertTrue(plan.viewState.isLoading && server.paymentAmounts().keys.any { checkout.currentState.payUrl.endsWith("/api/pay/$it") })
            activity.tap { checkout.onAction(CheckoutAction.OnCloseClick) }
            settle { !plan.viewState.isLoading }
            assertEquals(details, activity.onScreen())
            assertEquals(Triple("purchase FR-5120-30", provider, false), server.payments().single { it.second == provider })
        }
        assertEquals(listOf(14.0, 14.0, 14.0), server.paymentAmounts().values.map { it.second })
    }

    /** The eSIM tab's special offer, bought by a temporary user, is charged the offer's 14.90 on its web checkout; its plan bought from its details, the plan's 19.90. */
    @Test
    fun aSpecialOffersBuyIsChargedTheOffersPrice() = start { activity ->
        activity.holdTempUser()
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot) } as MainTabsFragment
        val esims = tabs.childFragmentManager.fragments.filterIsInstance<MobileDataMainFragment>().single().model<MobileDataMainViewModel>()
        settle { esims.currentState.pages.any { it is ProductState.OfferState } }
        val offer = esims.currentState.pages.filterIsInstance<ProductState.OfferState>().first()
        activity.tap { esims.handleAction(MobileDataAction.OnBuySpecialOfferClick(offer.offerId)) }
        settle { activity.shows() is WebCheckoutFragment }
        assertEquals("purchase DE-10240-30" to 14.9, AppStart.server!!.paymentAmounts().values.single())
        val plan = activity.countryPlan("DE-10240-30").model<PlanDetailsViewModel>()
        activity.tap { plan.buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.Thedex, false, null) } // as its Thedex row does
        settle { AppStart.server!!.paymentAmounts().size == 2 }
        assertEquals(setOf(14.9, 19.9), AppStart.server!!.paymentAmounts().values.map { it.second }.toSet())
    }

    /**
     * A discount link opened on a fresh install opens its plan's details at the discounted price (France 5 GB's 14.00
     * less 20%), which its rows charge (the temporary user the purchase makes takes the discount its install id loaded).
     */
    @Test
    fun aDiscountLinkShowsItsPlansDiscountedPrice() = startWith { controller, activity ->
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appesim://esim-discount?code=SPRING20")))
        settle { AppStart.currentDestination(activity) == PlanDetailsFragment::class.java.name }
        val details = activity.tap {}
        val price = FragmentPlanDetailsBinding.bind(details.requireView()).priceText
        settle { price.text.isNotEmpty() }
        assertEquals("$11.20", price.text.toString())
        // the purchase on the Google Pay row, then on the Thedex row
        activity.tap { details.model<PlanDetailsViewModel>().requestPaymentDialog() }
        activity.tap { details.paymentRow("Google Pay").performClick() }
        assertEquals(1120L, paymentScreen().getLong("paymentAmount"))
        paymentScreenCancelled()
        activity.tap { details.model<PlanDetailsViewModel>().requestPaymentDialog() }
        activity.tap { details.paymentRow("Thedex").performClick() }
        settle { AppStart.server!!.paymentAmounts().size == 2 }
        assertEquals(listOf(11.2, 11.2), AppStart.server!!.paymentAmounts().values.map { it.second })
    }

    /** The row naming this method in the payment dialog the fragment shows last. */
    private fun Fragment.paymentRow(name: String): PaymentVariantItemView =
        childFragmentManager.fragments.filterIsInstance<PaymentBackupDialogFragment>().last().requireView().all()
            .filterIsInstance<PaymentVariantItemView>().single { it.isVisible && it.text == name }

    /**
     * The coin top-up's 12-coin card reads 12. With the remote config's Thedex on for numbers, its Thedex row opens
     * the web checkout on the stand-in's pay link (an unpaid top-up of 12.00), and the checkout's close ends the loader; its
     * Google Pay row's payment page asks 1200 cents, the stand-in books 12.00 and, once paid (test code), credits 12.
     */
    @Test
    fun aCoinTopUpsCardPageBookingAndCreditAgree() = start { activity ->
        activity.holdTempUser()
        // the remote config's numbers' payment methods with Thedex on, as its fetch sets them
        val config = component.esimRemoteConfigRepo.get()
        config.javaClass.getDeclaredField("spPaymentMethods").apply { isAccessible = true }.set(config, config.spPaymentMethods.copy(showThedex = true))
        // as the numbers tab's top-up opens it
        val topUp = activity.tap { activity.viewModel.navigator.navigate(TopUpBalanceRoute.TopUpBalance(SourceArgs.SecondPhoneHome)) }
        val amount = topUp.model<TopUpAmountViewModel>()
        // its views (made again on the way back from the web checkout)
        fun screen() = FragmentTopUpBalanceBinding.bind(topUp.requireView())
        settle { screen().secondOption.isVisible }
        assertEquals("12", screen().secondOption.binding.subtitle.text.toString())
        activity.tap { screen().secondOption.performClick() }
        val server = AppStart.server!!

        activity.tap { screen().buttonLabel.performClick() }
        activity.tap { topUp.paymentRow("Thedex").performClick() }
        settle { activity.shows() is WebCheckoutFragment }
        val checkout = activity.onScreen().model<CheckoutViewModel>()
        val (id, booked) = server.paymentAmounts().entries.single().toPair()
        assertTrue(checkout.currentState.payUrl.endsWith("/api/pay/$id"))
        assertEquals("balance top-up" to 12.0, booked)
        activity.tap { checkout.onAction(CheckoutAction.OnCloseClick) }
        settle { !amount.viewState.isLoading && activity.shows() == topUp }

        activity.tap { screen().buttonLabel.performClick() }
        activity.tap { topUp.paymentRow("Google Pay").performClick() }
        val page = paymentScreen()
        assertEquals(1200L, page.getLong("paymentAmount"))
        assertEquals("balance top-up" to 12.0, server.paymentAmounts().getValue(page.getString("paymentId")))
        server.markPaid(page.getString("paymentId"))
        // the payment's result collector subscribes on the main looper before the payment screen opens, as on a device
        shadowOf(Looper.getMainLooper()).idle()
        // the payment SDK's "paid" (the stand-in SDK answers cancelled), handed to a payment screen as its result does
        EcompayResultActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Intent::class.java).apply { isAccessible = true }.invoke(Robolectric.buildActivity(EcompayResultActivity::class.java).create().get(), 888, 1, Intent())
        settle { component.userRepository.get().userData?.balance == 12.0 }
    }

    /** The Canadian number's price reads in dollars: its list's 5.49 a month, its details' first month 6.49 (the app adds its 1.00 extra). */
    @Test
    fun aNumbersPriceReadsInDollarsOnItsDetails() = start { activity ->
        val (details, offered) = activity.numberDetails("CA")
        assertEquals(listOf(5.49), offered.map { it.price })
        val buy = details.getPurchaseViewModel()
        settle { buy.viewState.products.isNotEmpty() }
        assertEquals("$6.49", buy.viewState.products.first().formattedPrice)
    }

    /** A signed-in user's settings rows each name what they open (no two alike), under the tabs' names. */
    @Test
    fun settingsRowsNameWhatTheyOpen() = start { activity -> activity.signedIn {
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Settings), NavMode.NewRoot) } as MainTabsFragment
        val rows = listOf("Mute all numbers", "Security", "Connect Binance", "Subscriptions", "Rate us", "Restore purchases", "Blocked numbers", "FAQ", "Terms of use")
        fun shown() = tabs.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().singleOrNull { it.isResumed }?.nodes()?.map { it.text() }.orEmpty()
        settle { shown().containsAll(rows) }
        assertEquals(rows, shown().filter { it in rows })
    } }

    /** A plan's checkout form labels each of its fields and sections. */
    @Test
    fun theCheckoutFormLabelsItsFields() = start { activity ->
        val plan = EsimBundle("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.0, 3072, 30, 0, "", arrayListOf(), "USD", null)
        val form = activity.tap { activity.viewModel.navigator.navigate(UserCheckoutRoute.UserCheckout(CheckoutPurchaseArgs.MobilePurchase(plan.toEsimBundleArgs(), 0, 9.0, "USD"), "user_checkout")) }
        val labels = listOf("MOBILE DATA", "PERSONAL DETAILS", "First name", "Last name", "E-mail", "BILLING ADDRESS", "Country", "City", "Address", "ZIP code", "Subtotal", "Total", "PAY")
        val shown = form.nodes().joinToString("|") { it.text() }
        labels.forEach { assertTrue("$it in $shown", it in shown) }
    }

    /** A call to France (0.12 a minute) from a number whose coins paid for the number and 0.05 more (no balance): the low-balance dialog names its amounts and its top-up. */
    @Test
    fun aCallWithoutBalanceShowsTheTopUpDialog() = start { activity ->
        activity.ownANumber(credit = usNumber.price + 0.05)
        val numbers = activity.numbersTab()!!
        val home = activity.tap { numbers.navigator.openPhoneSettings(numbers.viewState.activePhones.single()) }
        val dialer = activity.homeTab<PhoneDialFragment>(home, SpHomeTab.Keyboard).model<PhoneDialViewModel>()
        activity.tap { "+33612345678".forEach { dialer.handleAction(PhoneDialAction.OnSymbolClick(it.toString())) }; dialer.handleAction(PhoneDialAction.OnCallClick) }
        val app = shadowOf(activity.application)
        val started = generateSequence { app.nextStartedActivity }.first { it.component?.className == CallActivity::class.java.name }
        // Robolectric answers a keyguard dismiss request on an unlocked screen through its callback, which the call screen leaves null
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val call = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        fun dialog() = call.supportFragmentManager.findFragmentByTag("NoBalanceDialog") as DialogFragment?
        settle { dialog()?.isResumed == true }
        val shown = dialog()!!.nodes().map { it.text() }
        assertTrue(shown.toString(), shown.containsAll(listOf("YOUR BALANCE", "CALL PRICE", "TOP UP")))
    }

    /** The coin top-up's Top up opens the payment dialog on every tap: closed, the same product's Top up opens it again. */
    @Test
    fun theCoinTopUpsDialogOpensAgainAfterItsClose() = start { activity ->
        activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        // as the numbers tab's top-up does (its screen events' onBackPressed)
        val topUp = activity.tap { activity.numbersTab()!!.navigator.navigateBack() }
        assertEquals(TopUpBalanceFragment::class.java, topUp.javaClass)
        settle { topUp.model<TopUpAmountViewModel>().inApps.isNotEmpty() }
        val view = FragmentTopUpBalanceBinding.bind(topUp.requireView())
        fun dialog() = topUp.childFragmentManager.fragments.filterIsInstance<PaymentBackupDialogFragment>().singleOrNull()
        activity.tap { view.firstOption.performClick() }
        activity.tap { view.buttonLabel.performClick() }
        assertTrue(dialog()!!.isResumed)
        activity.tap { dialog()!!.dismiss() } // as its close icon does
        assertNull(dialog())
        activity.tap { view.buttonLabel.performClick() }
        assertTrue(dialog()!!.isResumed)
    }

    /**
     * A number's coin top-up on a phone outside the US (the remote config's Binance on): its payment dialog shows its
     * rows within its window under words that fit a top-up, and its Binance row opens the stand-in's pay page of the booked
     * 12.00 on the web checkout, whose close ends the loader.
     */
    @Test
    fun aNumbersBinanceTopUpOpensItsPayPage() = start { activity ->
        activity.holdTempUser()
        val config = component.esimRemoteConfigRepo.get()
        config.javaClass.getDeclaredField("spPaymentMethods").apply { isAccessible = true }.set(config, config.spPaymentMethods.copy(showBinance = true))
        // the country the IP lookup tells
        val location = component.ipLocationRepository.get()
        location.javaClass.getDeclaredField("_countryCode").apply { isAccessible = true }.set(location, "DE")
        val topUp = activity.tap { activity.viewModel.navigator.navigate(TopUpBalanceRoute.TopUpBalance(SourceArgs.SecondPhoneHome)) }
        fun screen() = FragmentTopUpBalanceBinding.bind(topUp.requireView())
        settle { screen().secondOption.isVisible }
        activity.tap { screen().secondOption.performClick() }
        activity.tap { screen().buttonLabel.performClick() }
        val dialog = com.velrato.feature_payment.databinding.DialogFragmentBackupPaymentBinding.bind(topUp.childFragmentManager.fragments.filterIsInstance<PaymentBackupDialogFragment>().single().requireView())
        assertEquals(listOf("Pay for your purchase", "Your purchase is in the app right after payment"), listOf(dialog.titleText, dialog.subtitleText).map { it.text.toString() })
        val binance = topUp.paymentRow("Binance Pay")
        assertTrue("${binance.bottom} in ${dialog.root.height}", binance.height > 0 && binance.bottom <= dialog.root.height)
        activity.tap { binance.performClick() }
        settle { activity.shows() is WebCheckoutFragment }
        val checkout = activity.onScreen().model<CheckoutViewModel>()
        val (id, booked) = AppStart.server!!.paymentAmounts().entries.single().toPair()
        assertEquals("balance top-up" to 12.0, booked)
        assertTrue(checkout.currentState.payUrl.endsWith("/api/pay/$id"))
        activity.tap { checkout.onAction(CheckoutAction.OnCloseClick) }
        settle { !topUp.model<TopUpAmountViewModel>().viewState.isLoading && activity.shows() == topUp }
    }

    /** A number's Thedex top-up paid on its pay link: the page's return to its success link raises the balance by its 12. */
    @Test
    fun aPaidThedexTopUpRaisesTheBalance() = start { activity ->
        activity.holdTempUser()
        val config = component.esimRemoteConfigRepo.get()
        config.javaClass.getDeclaredField("spPaymentMethods").apply { isAccessible = true }.set(config, config.spPaymentMethods.copy(showThedex = true))
        val topUp = activity.tap { activity.viewModel.navigator.navigate(TopUpBalanceRoute.TopUpBalance(SourceArgs.SecondPhoneHome)) }
        fun screen() = FragmentTopUpBalanceBinding.bind(topUp.requireView())
        settle { screen().secondOption.isVisible }
        activity.tap { screen().secondOption.performClick() }
        activity.tap { screen().buttonLabel.performClick() }
        activity.tap { topUp.paymentRow("Thedex").performClick() }
        settle { activity.shows() is WebCheckoutFragment }
        val checkout = activity.onScreen().model<CheckoutViewModel>()
        AppStart.server!!.markPaid(AppStart.server!!.paymentAmounts().keys.single())
        activity.tap { checkout.shouldIntercept(checkout.currentState.payUrl + "/paid") }
        settle { component.userRepository.get().userData?.balance == 12.0 }
    }

    /** Sign-up's code step says what it asks for, where the code went and when it can be sent again, and typed digits show in its cells. */
    @Test
    fun theCodeScreenSaysWhereTheCodeWent() = start { activity ->
        val code = activity.tap { activity.viewModel.navigator.navigate(AuthRoute.VerificationCode("ada@example.com", 60)) }
        val shown = code.nodes().map { it.text() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Enter the code", "We sent a code to ada@example.com")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Resend code in ") })
        // typed digits show in the code field's six cells
        activity.tap { code.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123")) }
        settle { code.nodes().any { it.text().startsWith("1, 2, 3, ") } }
    }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** The numbers tab of the main tabs on screen. */
    private fun MainActivity.numbersFragment(): SecondPhoneMainFragment =
        (onScreen() as MainTabsFragment).childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single()

    /** The numbers tab's "rename number" opens the rename dialog with its texts; the name typed there and added shows on the tab at once. */
    @Test
    fun renamingANumberFromTheNumbersTabShowsTheName() = start { activity ->
        activity.ownANumber()
        val numbers = activity.numbersFragment()
        activity.tap { numbers.nodes().first { SemanticsActions.OnClick in it.config && it.text().contains("0143") }.tap() }
        val sheet = numbers.parentFragmentManager.findFragmentByTag("OptionsBottomSheetDialog") as OptionsBottomSheetDialog
        val rename = activity.getString(com.velrato.app.R.string.second_phone_main_number_options_rename_number)
        val dialog = activity.tap { sheet.nodes().single { SemanticsActions.OnClick in it.config && it.text() == rename }.tap() }
        assertEquals(ChangeSPNameDialogFragment::class.java, dialog.javaClass)
        val add = activity.getString(com.velrato.app.R.string.new_text)
        val texts = dialog.nodes().map { it.text() }
        listOf(com.velrato.app.R.string.settings_change_esim_actions_header, com.velrato.app.R.string.badge_change_esim_alert_placeholder)
            .forEach { id -> assertTrue(texts.toString(), texts.any { it.contains(activity.getString(id)) }) }
        activity.tap { dialog.nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Chicago desk")) }
        val button = dialog.nodes().single { SemanticsActions.OnClick in it.config && it.text().equals(add, ignoreCase = true) }
        assertFalse(SemanticsProperties.Disabled in button.config)
        activity.tap { button.tap() }
        settle { activity.shows() is MainTabsFragment }
        settle { numbers.nodes().any { it.text().contains("Chicago desk") } }
    }

    /** A user's pull down the fragment's Compose list from its top (touch events on the list, a frame apart). */
    private fun Fragment.pullDown() {
        val root = requireView().composeRoot()!!
        val list = nodes().first { SemanticsActions.ScrollBy in it.config }.boundsInRoot
        val downAt = SystemClock.uptimeMillis()
        var y = list.top + 20f
        fun send(action: Int) = MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, list.center.x, y, 0)
            .let { root.view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN)
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            y += 40f
            send(MotionEvent.ACTION_MOVE)
        }
        send(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A pull on the numbers tab reloads its list: a number bought for the user elsewhere shows. */
    @Test
    fun theNumbersTabsPullShowsANumberBoughtElsewhere() = start { activity ->
        val token = activity.ownANumber()
        runBlocking {
            val offer = api(token).getSecondPhoneNumbers("US").data!!.phones.first { it.phoneNumber != "+12025550143" }
            api(token).buyNewNumber(SpBuyNumberBody(offer.phoneNumber.removePrefix("+"), "US", offer.capabilities, "local", offer.price, 1, null, offer.provider, null, null))
        }
        val numbers = activity.numbersFragment()
        val model = numbers.model<SecondPhoneMainViewModel>()
        assertEquals(1, model.viewState.activePhones.size)
        numbers.pullDown()
        settle { numbers.nodes().count { SemanticsActions.OnClick in it.config && it.text().contains("+1-") } == 2 && !model.viewState.isRefreshing }
    }

    /** An SMS sent from a bought number puts its chat on the number's Messages tab. */
    @Test
    fun aSentSmsShowsOnTheMessagesTab() = start { activity ->
        val token = activity.ownANumber()
        AppStart.server!!.creditBalance(token, 1.0)
        runBlocking { api(token).sendSms(SpMessageBody("447700900123", "12025550143", "See you at six", null, PhoneProviderJson.Twilio)) }
        val numbers = activity.numbersTab()!!
        // as the options sheet's other options (not rename) do
        val home = activity.tap { numbers.navigator.openPhoneSettings(numbers.viewState.activePhones.single()) }
        val chats = activity.homeTab<ChatsListFragment>(home, SpHomeTab.Messages).model<ChatsListViewModel>()
        settle { chats.currentState.chats.isNotEmpty() }
    }

    /** The numbers tab header's link (signed out) opens the status dialog by its route; its button closes it. */
    @Test
    fun theNumbersTabsStatusDialogClosesByItsButton() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        val cancel = activity.getString(com.velrato.app.R.string.cancel)
        val dialog = activity.tap { activity.numbersFragment().nodes().first { SemanticsActions.OnClick in it.config && it.text() == cancel }.tap() }
        assertEquals(UserStatusProgressDialogFragment::class.java, dialog.javaClass)
        assertEquals(tabs, activity.tap { dialog.nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.tap() })
    }

    /** The support tab (bottom bar item 3) lists its questions above the bar, down to "chat with support". */
    @Test
    fun theSupportTabReachesChatWithSupport() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val items = tabs.requireView().findViewById<ViewGroup>(com.velrato.core.R.id.itemsContainer)
        val pager = tabs.requireView().all().filterIsInstance<ViewPager2>().single()
        activity.tap { items.getChildAt(3).performClick() }
        settle { tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}").let { it is SupportFragment && it.isResumed } }
        val support = tabs.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
        val questions = support.model<SupportViewModel>().currentState.items.size
        // as a user's scroll to the list's end
        activity.tap { support.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(questions) }
        val ask = activity.getString(com.velrato.app.R.string.settings_ask_button).uppercase(Locale.ROOT)
        val button = support.nodes().single { SemanticsActions.OnClick in it.config && it.text() == ask }
        val (pageAt, barAt) = listOf(support.requireView().composeRoot()!!.view, items).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(button.size.height.toFloat(), button.boundsInRoot.height) // not cut by the list's end
        assertTrue("${pageAt + button.boundsInRoot.bottom} > $barAt", pageAt + button.boundsInRoot.bottom <= barAt)
    }

    /** A country's numbers list the other countries, and a platform's countries, each dial code with one plus. */
    @Test
    fun dialCodesShowOnePlus() = start { activity ->
        fun Fragment.codes() = listOf("United States", "United Kingdom").map { name ->
            settle { row(name) != null }
            row(name)!!.all().filterIsInstance<TextView>().map { "${it.text}" }.filter { '+' in it }.toList()
        }
        val numbers = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.Numbers("CA", "second_phone_numbers")) }
        assertEquals(listOf(listOf("+1"), listOf("+44")), numbers.codes())
        val platforms = activity.choosePage<SpPlatformsFragment>(1)
        settle { platforms.row("Telegram") != null }
        val countries = activity.tap { platforms.row("Telegram")!!.performClick() }
        assertEquals(listOf(listOf("+1"), listOf("+44")), countries.codes())
    }

    /** A failed catalogue load (the stand-in answers 500) shows the splash's popup titled "Something went wrong"; its "Try again" loads again and leaves the splash. */
    @Test
    fun aFailedCatalogueLoadsAgainFromThePopupsTryAgain() = AppStart.withBackend {
        // the stand-in's catalogue without its countries until the popup shows: its countries list answers 500
        val catalog = org.robolectric.util.ReflectionHelpers.getField<com.google.gson.JsonObject>(org.robolectric.util.ReflectionHelpers.getField(AppStart.server, "api"), "catalog")
        val countries = catalog.remove("countries")
        val activity = AppStart.launch().get() as MainActivity
        settle { activity.supportFragmentManager.fragments.any { it is com.velrato.core.ui.widgets.PopupDialog && it.isResumed } }
        val popup = activity.onScreen()
        assertTrue(popup.nodes().map { it.text() }.containsAll(listOf("Something went wrong", "TRY AGAIN")))
        catalog.add("countries", countries)
        activity.tap { popup.nodes().single { SemanticsActions.OnClick in it.config && it.text() == "TRY AGAIN" }.tap() }
        AppStart.leaveSplash(activity)
        assertEquals(OnboardingFragment::class.java, activity.onScreen().javaClass)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The Europe region reads "Europe" with the Europe flag on the Regions card, its sheet and its plan's details, whose days picker closes by its "Close". */
    @Test
    fun aEuropePlanReadsEuropeWithItsFlagAndItsDaysPickerCloses() = start { activity ->
        val pager = activity.tap { activity.viewModel.navigator.navigate(MobileDataRoute.PlanTypeSelect()) }
        activity.tap { FragmentPlanTypeSelectBinding.bind(pager.requireView()).priceText.performClick() }
        val regions = pager.childFragmentManager.fragments.filterIsInstance<RegionsFragment>().single()
        settle { regions.row("Europe") != null }
        val flag = com.velrato.core_resources.R.drawable.ic_flag_europe
        val card = com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeRegionBinding.bind(regions.row("Europe")!!)
        assertEquals(listOf("Europe", flag), listOf(card.titleText.text.toString(), shadowOf(card.flagImage.drawable).createdFromResId))
        val sheet = activity.tap { card.root.performClick() }
        val model = sheet.model<RegionPlansViewModel>()
        settle { model.viewState.plans.isNotEmpty() }
        assertEquals("Europe", com.velrato.feature_buy_mobile_data.databinding.FragmentRegionPlansBinding.bind(sheet.requireView()).messageText.text.toString())
        val details = activity.tap { model.planSelectNavigator.openBundle(model.viewState.plans.first()) }
        val view = FragmentPlanDetailsBinding.bind(details.requireView())
        assertEquals(listOf("Europe", flag), listOf(view.regionText.text.toString(), shadowOf(view.flagImage.drawable).createdFromResId))
        val days = activity.tap { view.validityText.performClick() }
        val label = com.velrato.feature_buy_mobile_data.databinding.DialogDaysPickerBinding.bind(days.requireView()).label
        assertEquals("Close", label.text.toString())
        assertEquals(details, activity.tap { label.performClick() })
    }

    /**
     * A number's "add to existing contact" search lays out its title, tabs, a found contact and, for no match,
     * "No contacts found", with the typed query in its field clear of the close icon, and its phone address book's allow-access header; a contact's details draw its initials and CALL / EDIT in colours that read on their grounds.
     */
    @Test
    fun theContactsSearchAndAContactsDetailsRead() = start { activity ->
        val contacts = component.contactsRepositoryImpl.get()
        contacts.saveAppContact("Ada", "Lovelace", arrayListOf("447700900123"))
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        fun details(id: String?, phone: String?) = activity.tap { activity.viewModel.navigator.navigate(SecondPhoneRoute.ContactDetails(number, id, phone, "second_phone_contact_details")) }
        val ofNumberScreen = details(null, "447700900456")
        val ofNumber = ofNumberScreen.model<ContactDetailsViewModel>()
        val search = activity.tap { ofNumber.onAction(ContactDetailsAction.OnAddToExistingClick) }
        listOf("ada" to listOf("Search contacts", "Recently contacted", "Ada Lovelace"), "zzz" to listOf("No contacts found")).forEach { (query, texts) ->
            activity.tap { search.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query)) }
            settle { texts.all { text -> search.nodes().any { it.text().contains(text) && it.size.height > 0 } } }
            // the typed query shows in the field, clear of the close icon at its end
            val field = search.nodes().first { SemanticsActions.SetText in it.config }
            val close = search.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(2131886231)) }
            assertEquals(query, field.config[SemanticsProperties.EditableText].text)
            assertTrue(close.size.width > 0 && close.boundsInWindow.left >= field.boundsInWindow.right)
        }
        // the close icon clears the query and the search stays; the back icon (top left) leaves it
        assertEquals(search, activity.tap { search.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(2131886231)) }.tap() })
        assertEquals("", search.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.EditableText].text)
        // the contacts tabs' marker, drawn at its own size from each tab's top left, stands clear of the titles
        val marker = activity.getDrawable(com.velrato.app.R.drawable.ic_64_warn)!!
        search.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.also { assertEquals(2, it.size) }.forEach { tab ->
            val title = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { tab.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
            assertTrue(marker.intrinsicWidth < title.getLineLeft(0) || marker.intrinsicHeight <= (tab.size.height - title.size.height) / 2)
        }
        // the phone address book's allow-access header: the popup's Yes leaves it in place, its No asks for contacts access
        assertEquals(listOf<String>(), activity.answerContactsAccess(search, "Yes"))
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), activity.answerContactsAccess(search, "No"))
        assertEquals(ofNumberScreen, activity.tap { search.nodes().filter { SemanticsActions.OnClick in it.config }.minBy { it.boundsInWindow.top + it.boundsInWindow.left }.tap() })
        val ada = details(contacts.uiState.value.single().id, null)
        settle { ada.nodes().any { it.text() == "AL" } }
        listOf("AL", "CALL", "EDIT").map { text -> ada.nodes().single { it.text() == text } }.forEach { assertTrue(it.text(), it.readsOn(activity.window.decorView)) }
    }

    /** Whether a text node's colour stands out (contrast over 4.5) on its ground as [decor] draws it: the commonest colour in its box (a button's own). */
    private fun SemanticsNode.readsOn(decor: View): Boolean {
        val screen = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888).also { decor.draw(android.graphics.Canvas(it)) }
        val b = boundsInWindow
        val pixels = (b.left.toInt() until b.right.toInt()).flatMap { x -> (b.top.toInt() until b.bottom.toInt()).map { screen.getPixel(x, it) } }
        val ground = androidx.compose.ui.graphics.Color(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key)
        val (a, c) = listOf(textColor(), ground).map { it.luminance() + 0.05f }
        return maxOf(a, c) / minOf(a, c) > 4.5f
    }
}

package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.onboarding.OnboardingAction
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
import com.velrato.rep_user.domain.UserRepository
import app.api.ApiConfig
import com.velrato.core_network.EsimApiService
import kotlinx.coroutines.runBlocking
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Routes that the running app's view models navigate to open their screens: the real app (MainActivity, its Hilt
 * component, its EsimNavHostFragment) on the stand-in backend; the view model's own action, or the component's
 * RouteNavigator, sends the route, and the route's fragment is the one on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = [ShadowStartApp::class, ShadowCrashlyticsBuildId::class, ShadowAppMetricaKey::class, ShadowAppsFlyerInit::class])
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

    /** Starts the app, a fresh install: the splash leaves for the onboarding once the stand-in has answered its calls. */
    private fun start(block: (MainActivity) -> Unit) = AppStart.withBackend {
        val activity = AppStart.launch().get() as MainActivity
        AppStart.leaveSplash(activity)
        block(activity)
    }

    /** Job 6: the onboarding's sign-in opens the sign-in screen, whose view model reads the route. */
    @Test
    fun onboardingSignInOpensSignIn() = start { activity ->
        val onboarding = activity.onScreen() as OnboardingFragment
        val screen = activity.tap { OnboardingActionHandler(onboarding.model())(OnboardingAction.OnSignInClick.Instance) }
        assertEquals(SignInFragment::class.java, screen.javaClass)
        screen.model<SignInViewModel>() // throws unless the route reached it
    }

    /** Starts the app and sends the route through the component's RouteNavigator; what the host shows. */
    private fun opened(route: Route): Fragment {
        lateinit var screen: Fragment
        start { activity -> screen = activity.tap { activity.viewModel.navigator.navigate(route) } }
        return screen
    }

    /** Job 7: sign-in's forgot-password opens the reset screen; back, its sign-up takes its place; the code screen opens by its route and reads it. */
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

    /** Job 4: the quiz opens by its route (the splash's survey branch); the plan it finds opens the eSIM paywall on it. */
    @Test
    fun theQuizsPlanOpensTheEsimPaywall() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }
        assertEquals(AdaptiveOnboardingFragment::class.java, quiz.javaClass)
        val plan = EsimBundle("esim", "DE-3072-30", "DE", "Germany 3 GB 30 days", "DE", false, 9.0, 3072, 30, 0, "", arrayListOf(), "USD", null)
        val paywall = activity.tap { quiz.model<AdaptiveOnboardingViewModel>().navigator.navigateToEsimBundle(plan) }
        assertEquals(MdPaywallFragment::class.java, paywall.javaClass)
    }

    /** Job 8: the main tabs' centre item opens the add menu; its mobile-data choice opens the plan type pager. */
    @Test
    fun addMenuOpensThePlanTypes() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) }
        assertEquals(MainTabsFragment::class.java, tabs.javaClass)
        val menu = activity.tap { tabs.requireView().findViewById<ViewGroup>(com.velrato.core.R.id.itemsContainer).getChildAt(2).performClick() }
        assertEquals(AddMenuDialog::class.java, menu.javaClass)
        val screen = activity.tap { (menu as AddMenuDialog).handleAction(BottomMenuAction.OnMobileDataClick.INSTANCE) }
        assertEquals(PlanTypeSelectFragment::class.java, screen.javaClass)
    }

    /** Job 10: the mobile-data tab's buy route opens the plan type pager. */
    @Test
    fun planTypeSelectOpens() = assertEquals(PlanTypeSelectFragment::class.java, opened(MobileDataRoute.PlanTypeSelect(true)).javaClass)

    /** Job 3: the quiz's no-match screen opens (its support line styles the part its format string takes). */
    @Test
    fun noMatchOpens() = assertEquals(NoMatchFragment::class.java, opened(AdaptiveOnboardingRoute.NoMatch()).javaClass)

    /** Job 11: a country's plans open (the screen inflates one layout and binds it under its other name). */
    @Test
    fun countryPlansOpen() = assertEquals(QuavaVoFragment::class.java, opened(MobileDataRoute.QuavaVo(1, "DE", "Germany")).javaClass)

    /** Job 11: a region's route opens its plans sheet over the screen. */
    @Test
    fun regionPlansOpenAsASheet() = assertEquals(RegionPlansFragment::class.java, opened(MobileDataRoute.RegionPlans("Europe", 1)).javaClass)

    /** Job 23: the e-mail step of a number's verification opens by its route. */
    @Test
    fun emailVerificationOpens() = assertEquals(EmailVerificationFragment::class.java, opened(SecondPhoneRoute.EmailVerification()).javaClass)

    /** Job 30: settings' manage-subscriptions route opens the subscriptions list. */
    @Test
    fun manageSubscriptionsOpens() = assertEquals(ManageSubscriptionFragment::class.java, opened(ManageSubscriptionsRoute.ManageSubscriptions()).javaClass)

    /** Job 33: the status tiers' route opens its dialog. */
    @Test
    fun userStatusProgressOpensAsADialog() = assertEquals(UserStatusProgressDialogFragment::class.java, opened(UserStatusRoute.UserStatusProgress()).javaClass)

    /** Job 34: the country-code picker opens by its route and reads it. */
    @Test
    fun countryCodeOpens() = assertEquals(CountryCodeFragment::class.java, opened(CountriesCodeRoute.CountryCode()).javaClass)

    /** Job 35: settings' PIN-lock row opens the security settings, whose switches draw (androidx's colour lists read android:lStar). */
    @Test
    fun securitySettingsOpen() = assertEquals(SecuritySettingsFragment::class.java, opened(SecurityRoute.SecuritySettings()).javaClass)

    /** Job 36: settings' support route opens the support screen. */
    @Test
    fun supportOpens() = assertEquals(SupportFragment::class.java, opened(SupportRoute.Support()).javaClass)

    /** Job 37: the header bell's route opens the notifications inbox. */
    @Test
    fun notificationsOpen() = assertEquals(NotificationsScreenFragment::class.java, opened(NotificationsRoute.Notifications()).javaClass)

    /** Jobs 19, 40: "choose a number" (the buy-number deep link's route) opens the country/platform pager. */
    @Test
    fun chooseNumberOpens() = assertEquals(SpChooseByFragment::class.java, opened(SecondPhoneRoute.ChooseBy()).javaClass)

    /** Jobs 24, 39: a number's settings route opens its settings screen, which reads the number from the route. */
    @Test
    fun numberSettingsOpen() {
        val number = SecondPhoneArgs(7, "15550100", "+1 555 0100", NumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, "twilio", false, null, null, false, false, listOf(), "coins", null)
        val screen = opened(SecondPhoneRoute.Settings(number, "second_phone_settings"))
        assertEquals(SPSettingsFragment::class.java, screen.javaClass)
        assertEquals("15550100", screen.model<SPSettingsViewModel>().viewState.phone!!.phone.phone)
    }

    /** Jobs 26, 28: a chat's contact info opens the contact's details for the chat's number (as the chat's view model calls it). */
    @Test
    fun aChatsContactInfoOpensContactDetails() = start { activity ->
        val number = RepSecondPhone(7, "15550100", "+1 555 0100", RepNumberType.MOBILE, "US", true, true, false, "01.01.2030",
            "01.01.2026", false, 0, 5.0, "Work", true, 500.0, null, PhoneProvider.Twilio, false, null, null)
        val screen = activity.tap { ChatDetailsNavigatorImpl(activity.viewModel.navigator).openChat(number, "447700900123") }
        assertEquals(ContactDetailsFragment::class.java, screen.javaClass)
        screen.model<ContactDetailsViewModel>() // throws unless the route reached it
    }

    /** Job 37: the inbox opened by its route goes back by its back arrow (the route navigator's back). */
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
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Jobs 19, 21: a platform of the choose screen opens its countries, a country there the platform's numbers in it, a number its details. */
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

    /** Jobs 19-21: a country of the choose screen opens its numbers, a number there its details. */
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

    /** Jobs 18, 19: the numbers tab's "show more numbers" (a user with none sees the numbers on offer) opens the choose-a-number screen. */
    @Test
    fun theNumbersTabsMoreNumbersOpensChooseNumber() = start { activity ->
        val tabs = activity.tap { activity.viewModel.navigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot) } as MainTabsFragment
        val numbers = tabs.childFragmentManager.fragments.filterIsInstance<SecondPhoneMainFragment>().single()
        // as the offers' show-more tap does (the page's onLoadMore)
        val screen = activity.tap { numbers.model<SecondPhoneMainViewModel>().navigator.openCountries() }
        assertEquals(SpChooseByFragment::class.java, screen.javaClass)
    }

    /** Job 2: the welcome screen's "get started" opens the first choice (an eSIM or a number). */
    @Test
    fun welcomeGetStartedOpensTheFirstChoice() = start { activity ->
        val welcome = activity.tap { activity.viewModel.navigator.navigate(OnboardingRoute.Welcome(), NavMode.NewRoot) }
        // as the screen's OnGetStartedClick does
        val screen = activity.tap { welcome.model<WelcomeViewModel>().navigator.onGetStarted() }
        assertEquals(FirstChoiceFragment::class.java, screen.javaClass)
    }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    /** The Compose screen's nodes once laid out (a lazy list composes its items then), merged as a user's tap finds them. */
    private fun Fragment.nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return requireView().composeRoot()!!.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.all()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()

    /** Job 4: the quiz's number path opens the number paywall showing its product and price; a signed-in user's subscribe opens the payment choice, and closing goes on to the notification prompt, then the main tabs. */
    @Test
    fun theQuizsNumberOpensThePhonePaywallThatSubscribesAndCloses() = start { activity ->
        val quiz = activity.tap { activity.viewModel.navigator.navigate(AdaptiveOnboardingRoute.AdaptiveOnboarding()) }.model<AdaptiveOnboardingViewModel>()
        quiz.selectProduct(CoverageSelection.OnboardingQuestion(NumberFunction.Calls, NumberDuration.ThreeMonths, PhoneCountry("US", true, true, true)))
        quiz.goToStep(AdaptiveOnboardingViewModel.Step.Personalizing)
        settle { AppStart.currentDestination(activity) == PhonePaywallFragment::class.java.name }
        val paywall = activity.tap {}
        val purchase = paywall.model<SpPurchaseViewModel>()
        // the number's product (one month, the number's price in coins) as its page shows it, selected
        settle { paywall.nodes().map { it.text() }.containsAll(listOf("1 Month", "$500.00")) }
        assertEquals(1, (purchase.viewState.selectedProduct as ProductWithCurrency.InApp.PhoneTopUp).monthCount)

        // a signed-in user (a session of the stand-in), as jobs/BuyNumberTest has one
        val token = runBlocking { Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").addConverterFactory(GsonConverterFactory.create())
            .build().create(EsimApiService::class.java).getTempUserToken().data!!.systemAuthToken }
        purchase.getUserStatusUseCase.userRepository.saveAuthToken(token, UserRepository.AuthProvider.Telegram)
        val (subscribe, close) = paywall.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.partition { it.text().isNotEmpty() }
        activity.tap { subscribe.single().config[SemanticsActions.OnClick].action!!.invoke() }
        settle { paywall.childFragmentManager.findFragmentByTag("PaymentBackupDialogFragment") is PaymentBackupDialogFragment }

        val prompt = activity.tap { close.single().config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(NotificationPermissionFragment::class.java, prompt.javaClass)
        // as the prompt's "not now" does
        assertEquals(MainTabsFragment::class.java, activity.tap { prompt.model<NotificationPermissionViewModel>().onStatusChosen(false, true) }.javaClass)
    }
}

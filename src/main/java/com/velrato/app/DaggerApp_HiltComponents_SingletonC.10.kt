/*
 * Wires dependencies into Android screens through a chain of nested component classes, each
 * holding references to its parent components so it can reach bindings held by singletonCImpl.
 * Control starts at the activity component, which fills MainActivity's navigators and managers and
 * hands out fragment builders. The fragment component's inject methods then assign fields on
 * specific screens from providers held by singletonCImpl. The view model and service builders
 * collect their required inputs through fluent setters and check them in build() before creating
 * the matching implementation. Every injected value comes from singletonCImpl, so the singleton
 * component must exist before any of these classes is used.
 */
package com.velrato.app

import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.velrato.MainActivity
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallFragment
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragment
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment
import com.velrato.feature_change_sp_name.ChangeSPNameDialogFragment
import com.velrato.feature_payment.data.MdPaymentsNavigationHelperImpl
import com.velrato.feature_payment.web_view.presentation.WebViewFragment
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenFragment
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformFragment
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragment
import com.velrato.feature_second_phone_chats.ChatsViewModelModule
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_history.presentation.SpHistoryFragment
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableFragment
import com.velrato.feature_support.presentation.SupportFragment
import com.velrato.feature_top_up_balance.TopUpBalanceFragment
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule
import com.velrato.feature_top_up_balance.TopUpInAppBottomFragment
import com.velrato.feature_top_up_balance.TopUpInAppFragment
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragment
import com.velrato.feature_verification.verification_failed.VerificationFailedPopupDialog
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_user.UserVMModule
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions

// This file shows part of the generated Dagger component class. It holds the activity,
// fragment, service and view model component builders and implementations, with their
// injection methods.
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Activity-level component that keeps both parent components, so it can read singleton providers
   * directly and pass the retained component on to the fragment builder.
   */
  class ActivityCImpl constructor(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : App_HiltComponents.ActivityC() {
    /**
     * Assigns three members in order. Each call builds a fresh array and calls get() on every
     * provider again, so the contents reflect what each provider returns at that moment. The array
     * holds 53 entries in the order listed, and any code that walks navControllerHolders sees them
     * in exactly this order.
     */
    override fun injectMainActivity(activity: MainActivity) {
      // All navigators that hold the activity's NavController
      activity.navControllerHolders = arrayOf<NavControllerHolder>(
          singletonCImpl.splashNavigator.get(),
          singletonCImpl.signInNavigatorProvider.get(),
          singletonCImpl.signUpNavigatorImplProvider.get(),
          singletonCImpl.secondPhoneListNavigatorImplProvider.get(),
          singletonCImpl.norteRelNavigatorImplProvider.get(),
          singletonCImpl.secondPhoneNumbersNavigatorImplProvider.get(),
          singletonCImpl.secondPhoneStateNavigatorImplProvider.get(),
          singletonCImpl.spDetailsNavigatorImplProvider.get(),
          singletonCImpl.mobileDataMainNavigatorImplProvider.get(),
          singletonCImpl.planSelectTypeNavigatorImplProvider.get(),
          singletonCImpl.planDetailsNavigatorImplProvider.get(),
          singletonCImpl.zalviMexNavigatorImplProvider.get(),
          singletonCImpl.settingsNavigatorImplProvider.get(),
          singletonCImpl.spHistoryNavigatorImplProvider.get(),
          singletonCImpl.spHomeScreenNavigatorImplProvider.get(),
          singletonCImpl.contactDetailsNavigatorImplProvider.get(),
          singletonCImpl.editContactNavigatorImplProvider.get(),
          singletonCImpl.contactListNavigatorImplProvider.get(),
          singletonCImpl.chatListNavigatorImplProvider.get(),
          singletonCImpl.onboardingNavigatorImplProvider.get(),
          singletonCImpl.firstChoiceNavigatorImplProvider.get(),
          singletonCImpl.welcomeNavigatorImplProvider.get(),
          singletonCImpl.topUpBalanceNavigatorImplProvider.get(),
          singletonCImpl.phoneDialNavigatorImplProvider.get(),
          singletonCImpl.chatDetailsNavigatorImplProvider.get(),
          singletonCImpl.notificationsNavigatorImplProvider.get(),
          singletonCImpl.supportNavigatorImplProvider.get(),
          singletonCImpl.securityNavigatorImplProvider.get(),
          singletonCImpl.userHeaderNavigatorImplProvider.get(),
          singletonCImpl.spSettingsNavigatorImplProvider.get(),
          singletonCImpl.spPriceNavigatorImplProvider.get(),
          singletonCImpl.unauthorizedPurchaseNavigatorImplProvider.get(),
          singletonCImpl.paymentsNavigatorImplProvider.get(),
          singletonCImpl.unavailableNavigatorImplProvider.get(),
          singletonCImpl.couponsNavigatorImplProvider.get(),
          singletonCImpl.userCheckoutNavigatorImplProvider.get(),
          singletonCImpl.spPlatformsNavigatorImplProvider.get(),
          singletonCImpl.spNumberInfoNavigatorImplProvider.get(),
          singletonCImpl.spPurchaseNavigatorImplProvider.get(),
          singletonCImpl.spNumbersByPlatformNavigatorImplProvider.get(),
          singletonCImpl.spCountriesForPlatformNavigatorImplProvider.get(),
          singletonCImpl.startVerificationNavigatorImplProvider.get(),
          singletonCImpl.verificationProcessNavigatorImplProvider.get(),
          singletonCImpl.verificationEndNavigatorImplProvider.get(),
          singletonCImpl.ixviNixNavigatorImplProvider.get(),
          singletonCImpl.planSettingsNavigatorImplProvider.get(),
          singletonCImpl.adaptiveOnboardingNavigatorImplProvider.get(),
          singletonCImpl.phonePaywallNavigatorImplProvider.get(),
          singletonCImpl.mdPaywallNavigatorImplProvider.get(),
          singletonCImpl.noMatchNavigatorImplProvider.get(),
          singletonCImpl.notificationPermissionNavigatorImplProvider.get(),
          singletonCImpl.availableNumbersOfferNavigatorImplProvider.get(),
          singletonCImpl.newYearDropSplashNavigatorImplProvider.get())
      // The same syneVikManagerProvider also feeds several fragments below, so the activity and
      // those screens read from one provider.
      activity.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
      // analyticsManagerProvider is the most widely used binding here; the activity and most of
      // the fragment inject methods below read from it.
      activity.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    /**
     * Self-reference kept as a property, so the fragment builder below can receive this activity
     * component as its parent and FragmentCImpl can delegate back to it.
     */
    val activityCImpl: ActivityCImpl = this

    /**
     * Returns a new builder on every call. It captures all three ancestors, so a fragment
     * component built from it can reach singleton providers and the activity's view model
     * factories.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }

  /**
   * activityRetainedCImpl is accepted but, unlike the other two parameters, not stored as a
   * property, so no method in this class can read it.
   */
  class FragmentCImpl constructor(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : App_HiltComponents.FragmentC() {
    /**
     * Each inject method sets only the fields listed for its target; fields it does not assign
     * keep whatever value the fragment already had.
     */
    override fun injectSpUnavailableFragment(fragment: SpUnavailableFragment):
        Unit {
      fragment.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
    }

    override fun injectContactsListFragment(fragment: ContactsListFragment):
        Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    override fun injectSpHistoryFragment(fragment: SpHistoryFragment): Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    override fun injectSecondPhoneNumbersFragment(fragment: SecondPhoneNumbersFragment):
        Unit {
      fragment.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
    }

    /**
     * Builds a new MdPaymentsNavigationHelperImpl on every injection instead of reading a
     * provider, so two PlanDetailsFragment instances never share a helper. Its dependencies are
     * fetched in argument order, config repo first and then analytics.
     */
    override fun injectPlanDetailsFragment(fragment: PlanDetailsFragment): Unit {
      fragment.paymentsNavigationHelper = MdPaymentsNavigationHelperImpl(
          singletonCImpl.esimRemoteConfigRepoProvider.get(),
          singletonCImpl.analyticsManagerProvider.get())
    }

    override fun injectSupportFragment(fragment: SupportFragment): Unit {
      fragment.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
    }

    /**
     * All three top-up screens get billingManager from the same provider; only
     * TopUpBalanceFragment also receives analyticsManager.
     */
    override fun injectTopUpInAppFragment(fragment: TopUpInAppFragment): Unit {
      fragment.billingManager = singletonCImpl.billingManagerProvider.get()
    }

    override fun injectUnauthorizedPurchaseFragment(fragment: UnauthorizedPurchaseFragment):
        Unit {
      fragment.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
    }

    /**
     * Uses the same construction as injectPlanDetailsFragment, so a change to
     * MdPaymentsNavigationHelperImpl's constructor has to be made in both places.
     */
    override fun injectMdPaywallFragment(fragment: MdPaywallFragment): Unit {
      fragment.paymentsNavigationHelper = MdPaymentsNavigationHelperImpl(
          singletonCImpl.esimRemoteConfigRepoProvider.get(),
          singletonCImpl.analyticsManagerProvider.get())
    }

    override fun injectChangeSPNameDialogFragment(fragment: ChangeSPNameDialogFragment):
        Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    /**
     * Dialogs are injected the same way as fragments; only the parameter name differs.
     */
    override fun injectVerificationFailedPopupDialog(dialog: VerificationFailedPopupDialog):
        Unit {
      dialog.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    override fun injectWebViewFragment(fragment: WebViewFragment): Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    /**
     * Billing is assigned before analytics. Neither assignment reads the other, so the order does
     * not change the result.
     */
    override fun injectTopUpBalanceFragment(fragment: TopUpBalanceFragment): Unit {
      fragment.billingManager = singletonCImpl.billingManagerProvider.get()
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    override fun injectSpHomeScreenFragment(fragment: SpHomeScreenFragment): Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    override fun injectTopUpInAppBottomFragment(fragment: TopUpInAppBottomFragment):
        Unit {
      fragment.billingManager = singletonCImpl.billingManagerProvider.get()
    }

    override fun injectSpNumbersByPlatformFragment(fragment: SpNumbersByPlatformFragment):
        Unit {
      fragment.syneVikManager = singletonCImpl.syneVikManagerProvider.get()
    }

    override fun injectChangeEsimBadgeDialogFragment(fragment: ChangeEsimBadgeDialogFragment):
        Unit {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get()
    }

    /**
     * Fragments get no factory of their own. The request is forwarded to the activity component,
     * so every fragment under one activity uses that activity's view model factory source.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()
  }

  /**
   * Declares no members of its own; any behaviour comes from App_HiltComponents.ViewWithFragmentC.
   */
  class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

  /**
   * Declares no members of its own; any behaviour comes from App_HiltComponents.ViewC.
   */
  class ViewCImpl : App_HiltComponents.ViewC()

  /**
   * Holds the three parents needed to construct a FragmentCImpl.
   */
  class FragmentCBuilder constructor(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : App_HiltComponents.FragmentC.Builder {
    /**
     * Starts as null and stays null until a caller assigns it.
     */
    var fragment: Fragment? = null
  }

  class ViewCBuilder : App_HiltComponents.ViewC.Builder

  class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder

  class ViewModelCBuilder constructor(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : App_HiltComponents.ViewModelC.Builder {
    /**
     * Both fields start as null and must be set through the setters below before build(), which
     * rejects either one if it is still null.
     */
    var savedStateHandle: SavedStateHandle? = null
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Returns this so calls can be chained, for example
     * savedStateHandle(h).viewModelLifecycle(l).build().
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * If either setter was skipped, checkBuilderRequirement throws IllegalStateException naming
     * the missing type before any component is created. Each successful call creates new
     * ChatsViewModelModule, TopUpBalanceVmModule and UserVMModule instances, so module objects are
     * never shared between view model components.
     */
    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl,
          ChatsViewModelModule(), TopUpBalanceVmModule(), UserVMModule())
    }
  }

  /**
   * Builds the service component. It takes only the singleton parent, with no activity-level
   * component.
   */
  class ServiceCBuilder constructor(
    val singletonCImpl: SingletonCImpl
  ) : App_HiltComponents.ServiceC.Builder {
    /**
     * Starts as null; build() fails unless service(...) has been called first.
     */
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    /**
     * Throws IllegalStateException if service(...) was never called; otherwise each call creates a
     * new ServiceCImpl.
     */
    override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }
  }
}

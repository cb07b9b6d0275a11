/*
 * Builds the application-wide dependency component and uses it to inject the App subclass before
 * the platform's own onCreate runs. A supplier given to ApplicationComponentManager fills a
 * component builder, giving every module a default instance if none is set, and constructs the
 * singleton component from those modules. generatedComponent exposes the component the manager
 * holds, and onCreate casts it to the App injector to fill App's fields. The cast of this to App
 * means the class works only when the running instance is an App.
 */
package com.velrato.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.velrato.feature.adaptive_onboarding.AdaptiveOnboardingModule;
import com.velrato.feature.second_phone.di.SecondPhoneModule;
import com.velrato.feature_second_phone_contacts.SpContactsModule;
import com.velrato.feature_security.di.SecurityModule;
import com.velrato.feature_support.SupportModule;
import com.velrato.feature_top_up_balance.TopUpBalanceModule;
import com.velrato.rep_plans.BundlesRepositoryModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager invokes this supplier when it needs the component and keeps the result, so callers
   * should go through generatedComponent rather than the supplier.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
      // The context module is always set here from this instance, so the Preconditions check below
      // passes on this path.
      builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
      // Each module gets a default instance only while its builder field is still null, so a
      // module already present in the builder is kept.
      if (builder.adaptiveOnboardingModule == null) {
        builder.adaptiveOnboardingModule = new AdaptiveOnboardingModule();
      }
      // Fails when the application context module has not been set.
      Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
      if (builder.bundlesRepositoryModule == null) {
        builder.bundlesRepositoryModule = new BundlesRepositoryModule();
      }
      if (builder.secondPhoneModule == null) {
        builder.secondPhoneModule = new SecondPhoneModule();
      }
      if (builder.securityModule == null) {
        builder.securityModule = new SecurityModule();
      }
      if (builder.spContactsModule == null) {
        builder.spContactsModule = new SpContactsModule();
      }
      if (builder.supportModule == null) {
        builder.supportModule = new SupportModule();
      }
      if (builder.topUpBalanceModule == null) {
        builder.topUpBalanceModule = new TopUpBalanceModule();
      }
      // All eight modules are non-null by this point, and the component is returned as a plain
      // Object for the manager to hold.
      return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(builder.adaptiveOnboardingModule,
          builder.applicationContextModule, builder.bundlesRepositoryModule, builder.secondPhoneModule,
          builder.securityModule, builder.spContactsModule, builder.supportModule, builder.topUpBalanceModule);
    }
  });

  /**
   * Every caller receives the component held by the single final manager, so App and anything
   * reaching it share one component.
   */
  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Set before injecting, so a repeated onCreate call on the same instance does not inject a
   * second time.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate, so App's injected fields are already filled when the base
    // Application.onCreate runs.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) componentManager.generatedComponent()).inject((App) this);
    }
    super.onCreate();
  }
}

/*
 * Produces a coroutine scope for IO work: get() takes the job returned by SupervisorKt.b(), adds
 * the shared DefaultIoScheduler.INSTANCE dispatcher, and wraps that combined context in a
 * CoroutineScope.
 */
package com.velrato.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppIOScopeFactory implements Factory {
  @Override
  public final Object get() {
    CompletableJob job = SupervisorKt.b();
    Dispatchers dispatchers = Dispatchers.INSTANCE;
    // plus merges both elements into one context, so coroutines launched from the scope take this
    // job as parent and run on the IO scheduler.
    DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
    // Scope with a supervisor job running on the IO scheduler
    return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, ioScheduler));
  }

  public static final class InstanceHolder {
    static {
      new AppModule_ProvideAppIOScopeFactory();
    }
  }
}

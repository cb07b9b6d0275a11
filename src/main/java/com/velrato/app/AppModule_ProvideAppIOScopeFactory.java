/*
 * Produces the coroutine scope for IO work that AppModule.provideAppIOScope builds: a supervisor
 * job on the IO dispatcher.
 */
package com.velrato.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppIOScopeFactory implements Factory {
  @Override
  public final Object get() {
    return AppModule.INSTANCE.provideAppIOScope();
  }

  public static final class InstanceHolder {
    static {
      new AppModule_ProvideAppIOScopeFactory();
    }
  }
}

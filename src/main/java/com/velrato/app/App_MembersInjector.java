/*
 * Members injector for App; injectMembers is empty, so injecting an App sets nothing.
 */
package com.velrato.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
  }
}

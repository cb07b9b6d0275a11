/*
 * Serves as the members injector for PushProcessingService; injectMembers leaves the instance
 * unchanged, so injecting through it sets no fields.
 */
package com.velrato.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PushProcessingService_MembersInjector implements MembersInjector<PushProcessingService> {
  @Override
  public void injectMembers(PushProcessingService instance) {
  }
}

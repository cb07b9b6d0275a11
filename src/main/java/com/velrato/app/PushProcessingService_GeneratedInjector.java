/*
 * Declares the entry point in the service component that Hilt_PushProcessingService casts its
 * component to in order to inject a PushProcessingService.
 */
package com.velrato.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushProcessingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PushProcessingService_GeneratedInjector {
  void inject(PushProcessingService pushProcessingService);
}

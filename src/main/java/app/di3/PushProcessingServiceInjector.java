/*
 * Declares the hook that fills a PushProcessingService's injected fields.
 */
package app.di3;

import com.velrato.app.PushProcessingService;

public interface PushProcessingServiceInjector {
    void inject(PushProcessingService pushProcessingService);
}

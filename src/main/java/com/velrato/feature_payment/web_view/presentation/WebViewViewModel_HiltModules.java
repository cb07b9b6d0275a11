/*
 * Groups the two Dagger modules, both installed in ActivityRetainedComponent, that Hilt uses to
 * register WebViewViewModel. Both nested classes are empty and declare no bindings themselves.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = WebViewViewModel.class
)
public final class WebViewViewModel_HiltModules {
    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public abstract static class BindsModule {
    }
}

/*
 * Dagger Factory registered for WebViewViewModel. It declares no constructor and no fields, so it
 * receives no injected dependencies.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WebViewViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

/*
 * Dagger factory for the KeyModule provide binding. get always returns Boolean.TRUE.
 * InstanceHolder's static initializer constructs one factory when that class is first loaded, and
 * the factory takes no dependencies.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   public WebViewViewModel_HiltModules_KeyModule_ProvideFactory() {
   }

   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new WebViewViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}

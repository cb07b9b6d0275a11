/*
 * Holds one int constant, WebViewViewModel, set to zero and marked with IdentifierNameString for
 * the key module's map key.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static final int WebViewViewModel = 0;
}

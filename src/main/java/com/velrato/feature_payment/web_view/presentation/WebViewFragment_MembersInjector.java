/*
 * Dagger members injector for WebViewFragment. injectMembers has an empty body, so nothing on the
 * fragment is set through it.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
   @Override
   public void injectMembers(WebViewFragment instance) {
   }
}

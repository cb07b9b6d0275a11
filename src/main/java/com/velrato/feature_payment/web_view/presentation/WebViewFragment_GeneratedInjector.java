/*
 * Entry point installed in FragmentComponent. Hilt_WebViewFragment casts its component to this
 * interface and calls inject from onAttach.
 */
package com.velrato.feature_payment.web_view.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WebViewFragment_GeneratedInjector {
   void injectWebViewFragment(WebViewFragment fragment);
}

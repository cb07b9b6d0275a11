/*
 * Entry point installed in the fragment component; the component implements it, so
 * Hilt_SecondPhoneNumbersFragment can cast generatedComponent() to it and call injectFragment
 * once.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecondPhoneNumbersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecondPhoneNumbersFragment_GeneratedInjector {
  void injectSecondPhoneNumbersFragment(SecondPhoneNumbersFragment secondPhoneNumbersFragment);
}

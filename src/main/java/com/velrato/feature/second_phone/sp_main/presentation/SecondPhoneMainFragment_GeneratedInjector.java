/*
 * Empty entry-point interface tied to SecondPhoneMainFragment and installed in FragmentComponent.
 * The fragment base class casts the component to it on first attach.
 */
package com.velrato.feature.second_phone.sp_main.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecondPhoneMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecondPhoneMainFragment_GeneratedInjector {
}

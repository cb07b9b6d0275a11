/*
 * Entry point that the activity component implements for CallActivity; the injection listener
 * casts the component to this type, though it declares no methods.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallActivity.class
)
@InstallIn(
    ActivityComponent.class
)
@GeneratedEntryPoint
public interface CallActivity_GeneratedInjector {
}

package com.velrato.feature_verification.verification_process.select_image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectImageDialogFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SelectImageDialogFragment_GeneratedInjector {
}

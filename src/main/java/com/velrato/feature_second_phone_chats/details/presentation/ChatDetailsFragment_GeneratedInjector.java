/*
 * Injection entry point for ChatDetailsFragment in the fragment component;
 * Hilt_ChatDetailsFragment casts its component to this interface the first time it attaches.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatDetailsFragment.class
)
@GeneratedEntryPoint
public interface ChatDetailsFragment_GeneratedInjector {
}

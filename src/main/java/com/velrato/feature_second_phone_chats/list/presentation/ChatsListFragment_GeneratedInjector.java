/*
 * Injection entry point for ChatsListFragment in the fragment component; Hilt_ChatsListFragment
 * casts its component to this interface the first time it attaches.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChatsListFragment.class
)
@GeneratedEntryPoint
public interface ChatsListFragment_GeneratedInjector {
}

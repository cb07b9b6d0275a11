/*
 * Carries one int constant, mapKey, under IdentifierNameString, tied to the list view model's
 * KeyModule provider.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChatsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}

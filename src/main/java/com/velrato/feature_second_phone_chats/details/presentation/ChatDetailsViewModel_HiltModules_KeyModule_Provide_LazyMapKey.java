/*
 * Carries one int constant, mapKey, under IdentifierNameString, tied to the view model's KeyModule
 * provider.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChatDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}

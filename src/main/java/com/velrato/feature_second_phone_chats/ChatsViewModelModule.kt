/*
 * Declares a Hilt module installed in the ViewModel component, holding no bindings.
 */
package com.velrato.feature_second_phone_chats

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ChatsViewModelModule {
}

/*
 * Declares a Hilt module installed in the application-wide singleton component, holding no
 * bindings of its own.
 */
package com.velrato.feature_second_phone_chats

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ChatsModule {
}

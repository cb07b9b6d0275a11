/*
 * A Hilt module installed in the application-wide singleton component; its body declares no
 * providers.
 */
package com.velrato.feature_second_phone_contacts

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SpContactsModule {

}

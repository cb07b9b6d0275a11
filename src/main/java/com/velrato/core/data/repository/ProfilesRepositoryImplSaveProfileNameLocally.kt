/*
 * Extension on ProfilesRepositoryImpl that passes a profile name only to its local data source.
 */
package com.velrato.core.data.repository

suspend fun ProfilesRepositoryImpl.saveProfileNameLocally(name: String) {
    profilesLocalDataSource.saveProfileName(name)
}

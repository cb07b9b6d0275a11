/*
 * Applies a 60-second minimum fetch interval to the shared Firebase Remote Config instance, then
 * fetches and activates values and notifies registered listeners. The ready flag lets a listener
 * attached after completion get onFetchComplete at once.
 */
package com.velrato.rep_remote_config.data

import com.velrato.rep_remote_config.domain.RemoteConfigRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class FirebaseRemoteConfigRepo : RemoteConfigRepo {

  private val listeners = mutableListOf<EsimRemoteConfigRepoImpl>()
  private var ready = false

  override fun attach(listener: EsimRemoteConfigRepoImpl) {
    listeners.add(listener)
    if (ready) listener.onFetchComplete()
  }

  override fun refresh() {
    FirebaseRemoteConfig.getInstance().also {

      val settings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(60)
        .build()

      it.setConfigSettingsAsync(settings)
    }

    listeners.forEach { it.onFetchStart() }

    FirebaseRemoteConfig.getInstance()
      .fetchAndActivate()
      .addOnCompleteListener {
        // The complete listener runs whether the task succeeded or failed, so listeners hear
        // onFetchComplete either way.
        ready = true
        listeners.forEach { it.onFetchComplete() }
      }
      .addOnFailureListener { ready = true }
  }

}

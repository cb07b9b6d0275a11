/*
 * Remote-config repository contract: attach and refresh, plus a listener whose update and settings
 * callbacks default to no-ops while onFailure must be implemented.
 */
package com.velrato.rep_remote_config.domain

import com.velrato.rep_remote_config.data.EsimRemoteConfigRepoImpl

interface RemoteConfigRepo {

    interface EventListener {
        fun onConfigUpdated() {}

        fun onSettingsChanged() {}

        fun onFailure()
    }

    fun attach(config: EsimRemoteConfigRepoImpl)

    fun refresh()
}

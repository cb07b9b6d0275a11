/*
 * Holds the settings for a core session: the HTTP and WebSocket API hosts, a debug flag and an
 * optional mock configuration. The companion's factory functions build the common setups.
 * userAgentData is mutable and starts null, so it can be set after construction.
 */
package com.renbero.msdk.core

import com.renbero.msdk.core.mock.MSDKCoreMockConfig
import com.renbero.msdk.core.utils.Duration

class MSDKCoreSessionConfig(
    val apiHost: String,
    val wsApiHost: String,
    val isDebug: Boolean = false,
    val mockConfig: MSDKCoreMockConfig? = null
) {

    /**
     * Starts as null. getCustomHeaders takes a nullable receiver, so headers can still be built
     * before this is assigned.
     */
    var userAgentData: UserAgentData? = null

    companion object {
        fun debug(apiHost: String, wsApiHost: String) = MSDKCoreSessionConfig(
            apiHost = apiHost,
            wsApiHost = wsApiHost,
            isDebug = true
        )
        fun release(apiHost: String, wsApiHost: String) = MSDKCoreSessionConfig(
            apiHost = apiHost,
            wsApiHost = wsApiHost
        )
        /**
         * Every mock factory sets both hosts to empty strings. mock leaves isDebug false, while
         * the two full-flow factories set it to true and build mockConfig from the given duration.
         */
        fun mock(mockConfig: MSDKCoreMockConfig) = MSDKCoreSessionConfig(
            apiHost = "",
            wsApiHost = "",
            mockConfig = mockConfig
        )

        fun mockFullSuccessFlow(
            duration: Duration
        ) = MSDKCoreSessionConfig(
            apiHost = "",
            wsApiHost = "",
            isDebug = true,
            mockConfig = MSDKCoreMockConfig.fullSuccessFlow(duration)
        )

        fun mockFullDeclineFlow(
            duration: Duration
        ) = MSDKCoreSessionConfig(
            apiHost = "",
            wsApiHost = "",
            isDebug = true,
            mockConfig = MSDKCoreMockConfig.fullDeclineFlow(duration)
        )
    }
}

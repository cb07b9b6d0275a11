/*
 * Carries optional screen and application details, both null when omitted.
 */
package com.renbero.msdk.core

class UserAgentData(
    val screenInfo: DeviceScreenResolutionInfo? = null,
    val applicationInfo: ApplicationInfo? = null,
)

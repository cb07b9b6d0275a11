// Stand-in for facebook-core's GpsAraTriggersManager (missing from the served facebook-core 17.0.0): ad
// attribution through Android's Privacy Sandbox is an ad service, so no trigger is registered.
package com.facebook.appevents.gps.ara

import com.facebook.appevents.AppEvent

object GpsAraTriggersManager {
    @JvmStatic
    fun registerTrigger(applicationId: String, event: AppEvent) {
    }
}

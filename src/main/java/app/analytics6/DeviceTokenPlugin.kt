/*
 * Before-type plugin that enriches each event: it puts the DeviceStore user agent into the
 * context, passes the d() object without its "library" key to l(), and adds the stored token under
 * "token" only when no device.token value is present.
 */
package app.analytics6

import app.device.DeviceStore
import app.emailverify.resolvePath
import app.events.putInContext
import app.events.putString
import app.json.JsonUtils
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.platform.Plugin
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DeviceTokenPlugin(private val deviceStore: DeviceStore) : Plugin {

    /**
     * Volatile so a token set from another thread is seen by execute, which reads it on every
     * event.
     */
    @Volatile
    var deviceToken: String? = null

    override lateinit var analytics: Analytics

    override val type = Plugin.Type.Before

    override fun setup(analytics: Analytics) {
        this.analytics = analytics
    }

    override fun execute(event: BaseEvent): BaseEvent {
        event.putInContext("userAgent", JsonUtils.toJsonPrimitive(deviceStore.userAgent))
        event.d().filterKeys { it != "library" }.let { event.l(JsonObject(it)) }
        val deviceToken = event.d().resolvePath("device.token".split('.')).firstOrNull() as JsonPrimitive?
        // Only add the stored token when the event carries none
        if (deviceToken?.content == null) {
            this.deviceToken?.let { token -> event.putString("token", token) }
        }
        return event
    }

    override fun update(settings: Settings, type: Plugin.UpdateType) {
        super.update(settings, type)
    }
}

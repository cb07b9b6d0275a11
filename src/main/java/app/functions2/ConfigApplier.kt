/*
 * Runs one of four actions picked by selector, using the target and argument captured at
 * construction together with the invoke argument. Selector 0 and the last branch only pass their
 * inputs on to helper functions and return what those return. Selector 1 releases two held
 * references on the target and owner, and selector 2 copies configuration from a source object
 * into a mutable state object; both return Unit.
 */
package app.functions2

import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.network.features.AddSidToRequestPlugin
import com.renbero.msdk.core.network.networkConfiguration.e
import com.segment.analytics.kotlin.core.Settings
import kotlinx.coroutines.JobSupport
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class ConfigApplier(
    private val selector: Int,
    private val target: Any,
    private val argument: Any
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val mode = selector
        val argumentValue = argument
        val targetValue = target
        when (mode) {
            0 -> return e(
                targetValue as ApiEndpoints,
                argumentValue as SessionStorage,
                value as AddSidToRequestPlugin.Config
            )
            1 -> {
                val handle = targetValue as L.d_2.a_2
                val owner = argumentValue as L.d_2
                val layerKey = value as k1.c_2
                // Each reference is acted on and then set to null, so a second call finds nothing
                // and does no further work.
                val trackedNode: k1.d_2.a_2? = handle.o
                if (trackedNode != null) {
                    trackedNode.b()
                }
                handle.o = null
                val job: JobSupport? = owner.b
                if (job != null) {
                    job.N(Unit)
                }
                owner.b = null
                return Unit
            }
            2 -> {
                val source = targetValue as uk.a_2
                val binding = argumentValue as Ok.`c_2$b`
                val state = value as Ij.a_2
                // Fields are copied one by one from source into state, overwriting whatever state
                // held before, and state.i is reset to false on every call.
                state.e = source.a
                val host = source.b
                state.f = host
                val plugins: List<Mj.b_2> = source.c
                state.g = plugins
                state.i = false
                val existing: Settings? = state.h
                // Existing settings keep their other five JSON objects, but the integrations
                // object is always replaced by a map holding one fixed entry, so any earlier
                // integrations are dropped. Without existing settings, only integrations is given
                // and the rest take the Settings defaults.
                val settings: Settings = if (existing != null) {
                    val integrationsMap = LinkedHashMap<String, JsonElement>()
                    integrationsMap.put("Customer.io Data Pipelines", Ij.c_2.a)
                    val integrations: JsonObject = JsonObject(integrationsMap)
                    val plan: JsonObject = existing.b
                    val edgeFunction: JsonObject = existing.c
                    val middlewareSettings: JsonObject = existing.d
                    val metrics: JsonObject = existing.e
                    val consentSettings: JsonObject = existing.f
                    Settings(integrations, plan, edgeFunction, middlewareSettings, metrics, consentSettings)
                } else {
                    val integrationsMap = LinkedHashMap<String, JsonElement>()
                    integrationsMap.put("Customer.io Data Pipelines", Ij.c_2.a)
                    Settings(
                        integrations = JsonObject(integrationsMap)
                    )
                }
                state.h = settings
                val sessionId = source.e
                state.d = sessionId
                val appVersion: String = source.h
                state.j = appVersion
                val buildNumber: String = source.i
                state.k = buildNumber
                state.m = binding
                return Unit
            }
            else -> {
                val field = targetValue as CustomerField
                val function = argumentValue as Function1<String, Unit>
                val fieldValue = value as String
                // The field, the string and the callback are passed to d in that order, and its
                // result is returned as is.
                return qj.a_2.d(field, fieldValue, function)
            }
        }
    }
}

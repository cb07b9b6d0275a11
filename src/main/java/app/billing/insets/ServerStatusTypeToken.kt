/*
 * Captures the full generic type ResponseV5<ServerStatusJson> so Gson can deserialize server
 * status replies.
 */
package app.billing.insets

import com.google.gson.reflect.TypeToken
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.ServerStatusJson

class ServerStatusTypeToken : TypeToken<ResponseV5<ServerStatusJson>>()

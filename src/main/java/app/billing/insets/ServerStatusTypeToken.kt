package app.billing.insets

import Bh.a_2
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.ServerStatusJson

/**
 * Declared as a subclass so the full generic type stays recorded in its superclass signature.
 */
class ServerStatusTypeToken : a_2<ResponseV5<ServerStatusJson>>()

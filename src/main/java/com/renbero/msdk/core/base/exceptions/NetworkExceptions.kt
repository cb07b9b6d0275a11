package com.renbero.msdk.core.base.exceptions

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * True when the throwable says the network could not be reached at all, so that the request may be
 * sent again once the connection is back.
 */
fun Throwable.isNetworkUnavailableException(): Boolean =
    this is NetworkIsNotAvailableException ||
        this is UnknownHostException ||
        this is ConnectException ||
        this is NoRouteToHostException ||
        this is SocketException

package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.utils.Duration

/**
 * Error status that carries a [NetworkIsNotAvailableException].
 *
 */
class MockNetworkIsNotAvailableStatus(
    duration: Duration? = null
) : MockErrorStatus(
    duration = duration,
    exception = NetworkIsNotAvailableException()
)

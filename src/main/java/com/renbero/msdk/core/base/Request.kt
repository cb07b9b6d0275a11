package com.renbero.msdk.core.base

/**
 * Parameters of one interactor call. The interactor checks validate() before it runs.
 */
abstract class Request {
    open fun validate(): Boolean = true
}

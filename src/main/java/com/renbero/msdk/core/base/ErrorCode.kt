/*
 * Maps any throwable from an interactor to one ErrorCode through from(), so callbacks get a fixed
 * set of kinds instead of raw exceptions. Each of the SDK's own exceptions has its own branch, and
 * timeouts from java.net and Ktor share one code. Anything else goes to the
 * isNetworkUnavailableException check, and then to UNKNOWN.
 */
package com.renbero.msdk.core.base

import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.base.exceptions.NetworkIsNotAvailableException
import com.renbero.msdk.core.base.exceptions.PaymentHasFinalStatusException
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.base.exceptions.PaymentRequestTypeNotExistException
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.base.exceptions.ServerContentParsingException
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.SocketTimeoutException

/**
 * The kind of an error that the interactors hand to their callbacks, told from its exception.
 */
enum class ErrorCode {
    /**
     * The result of from() for any throwable that no branch names and that the network check
     * rejects.
     */
    UNKNOWN,
    /**
     * Subclasses match too, so a NumberFormatException from a failed parse lands here.
     */
    ILLEGAL_ARGUMENTS,
    SESSION_NOT_INITIALIZED,
    PAYMENT_NOT_FOUND,
    PAYMENT_TOKEN_NOT_EXIST,
    CUSTOMER_ID_NOT_EXIST,
    PAYMENT_REQUEST_TYPE_NOT_EXIST,
    PAYMENT_HAS_FINAL_STATUS,
    CLARIFICATION_FIELDS,
    NETWORK_IS_NOT_AVAILABLE,
    NETWORK_TIMEOUT,
    SERVER_UNAUTHORIZED,
    SERVER_METHOD_NOT_FOUND,
    SERVER_CONTENT_PARSING;

    companion object {
        /**
         * The when takes the first branch whose type matches, so branch order decides overlaps. A
         * ConnectException has no branch of its own and reaches else, where the extension returns
         * true and gives NETWORK_IS_NOT_AVAILABLE; a plain RuntimeException gives UNKNOWN.
         */
        fun from(error: Throwable): ErrorCode = when (error) {
            is IllegalArgumentException -> ILLEGAL_ARGUMENTS
            is SessionNotInitializedException -> SESSION_NOT_INITIALIZED
            is PaymentNotFoundException -> PAYMENT_NOT_FOUND
            is PaymentTokenNotExistException -> PAYMENT_TOKEN_NOT_EXIST
            is CustomerIdNotExistException -> CUSTOMER_ID_NOT_EXIST
            is PaymentRequestTypeNotExistException -> PAYMENT_REQUEST_TYPE_NOT_EXIST
            is PaymentHasFinalStatusException -> PAYMENT_HAS_FINAL_STATUS
            is ClarificationFieldsException -> CLARIFICATION_FIELDS
            is ServerUnauthorizedException -> SERVER_UNAUTHORIZED
            is ServerMethodNotFoundException -> SERVER_METHOD_NOT_FOUND
            is ServerContentParsingException -> SERVER_CONTENT_PARSING
            is SocketTimeoutException, is HttpRequestTimeoutException -> NETWORK_TIMEOUT
            is NetworkIsNotAvailableException -> NETWORK_IS_NOT_AVAILABLE
            else -> if (error.isNetworkUnavailableException()) NETWORK_IS_NOT_AVAILABLE else UNKNOWN
        }
    }
}

package com.velrato.core_network.data.entity

/**
 * The envelope the backend wraps each reply in: a status, an optional message and the data.
 */
class ResponseV5<T>(
    val status: Int,
    val message: String?,
    val data: T?,
)

/** The data of a reply; a reply without data throws ServerException with its message and status. */
fun <T> ResponseV5<T>.requireData(): T =
    data ?: throw ServerException(message ?: "Empty response data: $status", status)

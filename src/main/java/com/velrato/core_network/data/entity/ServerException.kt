package com.velrato.core_network.data.entity

/** A reply the server marked as failed, with its status. */
class ServerException(message: String, val status: Int) : Exception(message)

/*
 * Holds the request fields as immutable values; icc may be null.
 */
package com.velrato.core_network.data.body

class SignatureAndLockBody(
    val data: String,
    val regionId: Int,
    val bundleId: String,
    val icc: String?,
    val updateCurrentBundle: Int
)

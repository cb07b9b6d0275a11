package com.velrato.core_network.data

/**
 * Marker for request bodies.
 */
interface Request

package com.velrato.core_network.data

/**
 * Marker for response bodies.
 */
interface Response

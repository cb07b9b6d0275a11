/*
 * Holds an endpoint, its transceiver and a requested video size.
 */
package com.melbevex.android.sdk.calls.protoconf

internal class EndpointVideoStreamRequest(
	internal val endpointId: String,
	internal val transceiverId: String,
	width: Int,
	height: Int
) {
	/**
	 * Order is width, then height.
	 */
	internal val size : List<Int> = listOf(width, height)
}

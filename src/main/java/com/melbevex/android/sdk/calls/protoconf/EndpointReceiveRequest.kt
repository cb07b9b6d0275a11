/*
 * Turns one endpoint's audio and video mid lists into a nested request body.
 */
package com.melbevex.android.sdk.calls.protoconf

internal class EndpointReceiveRequest(
	internal val endpointId: String,
	private val audioMids: List<String>,
	private val videoMids:List<String>
) {

	/**
	 * Example: audioMids [a] and videoMids [] give {audio: {visibility: [a]}, video: {visibility:
	 * []}}; endpointId is not put into the map.
	 */
	internal fun prepareEndpointRequest(): Map<String, Map<String, List<String>>> {
		val visibilityVideoRequest = mapOf(VISIBILITY to videoMids)
		val visibilityAudioRequest = mapOf(VISIBILITY to audioMids)
		val postBody = mapOf(AUDIO to visibilityAudioRequest, VIDEO to visibilityVideoRequest)
		return postBody
	}

	private companion object {
		private const val VISIBILITY = "visibility"
		private const val VIDEO = "video"
		private const val AUDIO = "audio"
	}
}

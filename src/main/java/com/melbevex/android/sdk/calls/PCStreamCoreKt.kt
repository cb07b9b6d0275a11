/*
 * Extension helpers for calls: toPlatform turns a session description into a Platform value, which
 * isWebV4 then inspects, and setPreferredVideoCodec reorders a transceiver's video codecs using
 * capabilities from the shared peer connection factory.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.MediaStreamTrack
import org.webrtc.RtpCapabilities
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

internal fun PCStreamCore.Platform.isWebV4(): Boolean = when (this) {
    is PCStreamCore.Platform.Web -> {
        // A version like "4.1" gives true; null gives false.
        version?.startsWith("4") ?: false
    }
    else -> false
}

internal fun RtpTransceiver.setPreferredVideoCodec(videoCodec: VideoCodec) {
    Logger.d("setPreferredVideoCodec: ${videoCodec.name}")
    // With no factory, this yields null, so the method logs and returns unchanged.
    val capabilities = CallsShared.peerConnectionFactory?.getRtpSenderCapabilities(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO)
    val codecs = capabilities?.codecs?.toMutableList()
    if (codecs == null) {
        Logger.w("setPreferredVideoCodec: peerConnection codecs not found")
        return
    }
    // False sorts before true, so preferring VP8 turns [H264, VP8, VP9] into [VP8, H264, VP9].
    if (codecs.isNotEmpty() && codecs.any { it.name == videoCodec.name }) {
        // Put the preferred codec first, keeping the order of the rest
        val sortedCodecs = codecs.sortedWith { codec1, codec2 ->
            compareValuesBy(
                codec1,
                codec2,
                { it.name != videoCodec.name }
            )
        }
        setCodecPreferences(sortedCodecs)
    } else {
        Logger.w("setPreferredVideoCodec: ${videoCodec.name} not found")
    }
}

/**
 * Both "android" and "huawei" map to Android; anything unmatched becomes Unknown.
 */
internal fun SessionDescription.toPlatform(): PCStreamCore.Platform {
    val indicator = platform()
    return when (indicator) {
        "android", "huawei" -> PCStreamCore.Platform.Android(platformVersion())
        "ios" -> PCStreamCore.Platform.Ios(platformVersion())
        in SdpModifier.WEB_PLATFORMS -> PCStreamCore.Platform.Web(platformVersion())
        else -> PCStreamCore.Platform.Unknown
    }
}

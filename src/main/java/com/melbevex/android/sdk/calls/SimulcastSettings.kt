/*
 * Builds and tunes WebRTC simulcast encodings for a camera capture size.
 * createAndConfigureSimulcastLayers picks one, two or three encodings with rids "l", "m" and "h"
 * by comparing the pixel count against CameraResolution.Low and Medium. It then hands them to
 * configureSimulcastLayers, which sends each encoding by rid to a per-layer routine. That routine
 * sets the bitrate cap, the frame-rate cap and a downscale factor taken from the aspect ratio and
 * height. simulcastLayersNumber uses the same pixel thresholds, so its count matches the built
 * list. The encodings are changed in place; the object keeps no mutable state.
 */
package com.melbevex.android.sdk.calls

import android.util.Size

import com.melbevex.android.sdk.calls.video.CameraResolution
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.RtpParameters

internal object SimulcastSettings {

    /**
     * Bits per second, since these are assigned to maxBitrateBps; the medium value also caps the
     * high layer when height is at most 480.
     */
    private const val LOW_LAYER_BITRATE = 150000
    private const val MEDIUM_LAYER_BITRATE = 500000
    private const val MAX_FRAME_RATE = 30

    /**
     * Matched by exact Double equality in the when blocks below. Any width/height whose exact
     * ratio is 16/9 rounds to this same double, e.g. 1280/720, but a near ratio such as 854x480
     * does not match.
     */
    private const val ASPECT_RATIO_16_9 = 16.0 / 9
    private const val ASPECT_RATIO_4_3 = 4.0 / 3
    private const val ASPECT_RATIO_11_9 = 11.0 / 9
    private const val ASPECT_RATIO_3_2 = 3.0 / 2
    private const val ASPECT_RATIO_1_1 = 1.0
    private const val ASPECT_RATIO_2_1 = 2.0

    private fun configureVideoLowLayer(encoding: RtpParameters.Encoding, resolution: Size) {

        encoding.apply {
            maxBitrateBps = LOW_LAYER_BITRATE
            maxFramerate = MAX_FRAME_RATE
            val aspectRatio: Double = resolution.width.toDouble() / resolution.height.toDouble()
            // Sizes that match no listed ratio keep the scale already on the encoding, which is
            // 1.0 when it comes from createAndConfigureSimulcastLayers.
            when (aspectRatio) {
                ASPECT_RATIO_16_9 -> {
                    scaleResolutionDownBy = if (resolution.height >= 180) {
                        (resolution.height / 180).toDouble()
                    } else {
                        1.0
                    }
                }
                ASPECT_RATIO_4_3 -> {
                    scaleResolutionDownBy = if (resolution.height >= 240) {
                        (resolution.height / 240).toDouble()
                    } else {
                        1.0
                    }
                }
                ASPECT_RATIO_11_9 -> {
                    scaleResolutionDownBy = 1.0
                }
                ASPECT_RATIO_3_2 -> {
                    scaleResolutionDownBy = 2.0
                }
                ASPECT_RATIO_2_1 -> {
                    // non-standard resolution
                    if (resolution.height > 260) {
                        // 2:1 heights are tried against 260 and then 210. For example, 1040x520
                        // gives 2.0, and 840x420 fails the 260 check (remainder 160) but passes
                        // 210, giving 2.0.
                        if (resolution.height % 260 == 0) {
                            scaleResolutionDownBy = (resolution.height / 260).toDouble()
                        } else if (resolution.height % 210 == 0) {
                            scaleResolutionDownBy = (resolution.height / 210).toDouble()
                        } else {
                            // Fallback for heights divisible by neither, e.g. 1000x500 logs a
                            // warning and, being at most 1100, gets 4.0.
                            Logger.w("SimulcastSettings: not able to determine correct scale for l layer ${resolution.width}x${resolution.height}")
                            scaleResolutionDownBy = if (resolution.height > 1100) 8.0 else 4.0
                        }
                    } else {
                        scaleResolutionDownBy = 1.0
                    }
                }
                else -> {
                    // unknown aspect ratio: the scale is left unchanged
                }
            }
        }
    }

    private fun configureVideoMediumLayer(encoding: RtpParameters.Encoding, resolution: Size) {

        encoding.apply {
            maxBitrateBps = MEDIUM_LAYER_BITRATE
            maxFramerate = MAX_FRAME_RATE
            val aspectRatio: Double = resolution.width.toDouble() / resolution.height.toDouble()
            when (aspectRatio) {
                ASPECT_RATIO_16_9 -> {
                    // Medium layer aims at about 360 rows for 16:9. For example, 1280x720 gives
                    // 2.0, so 640x360 is sent, and 1920x1080 gives 3.0.
                    scaleResolutionDownBy = if (resolution.height >= 360) {
                        (resolution.height / 360).toDouble()
                    } else {
                        1.0
                    }
                }
                ASPECT_RATIO_4_3 -> {
                    scaleResolutionDownBy = if (resolution.height >= 480) {
                        (resolution.height / 480).toDouble()
                    } else {
                        1.0
                    }
                }
                ASPECT_RATIO_11_9 -> {
                    // For 11:9, 352x288 stays at 1.0 and 704x576 gives 2.0.
                    scaleResolutionDownBy = if (resolution.height >= 288) {
                        (resolution.height / 288).toDouble()
                    } else {
                        1.0
                    }
                }
                ASPECT_RATIO_3_2 -> {
                    // For 3:2, heights of 320 or 480 are sent at full size. The 320 test runs
                    // before the 480 test, so 1440x960, which is divisible by both, gets 960/320 =
                    // 3.0.
                    if (resolution.height == 320 || resolution.height == 480) {
                        scaleResolutionDownBy = 1.0
                    } else if (resolution.height > 320 && resolution.height % 320 == 0) {
                        scaleResolutionDownBy = (resolution.height / 320).toDouble()
                    } else if (resolution.height > 480 && resolution.height % 480 == 0) {
                        scaleResolutionDownBy = (resolution.height / 480).toDouble()
                    } else {
                        Logger.w("SimulcastSettings: settings scale to 1.0 for m layer for ${resolution.width}x${resolution.height}")
                        scaleResolutionDownBy = 1.0
                    }
                }
                ASPECT_RATIO_2_1 -> {
                    // non-standard resolution
                    if (resolution.height > 520) {
                        // This checks divisibility by 260 but divides by 520, and likewise 210
                        // with 420. For example, height 1040 gives 2.0, height 780 gives 1.0 from
                        // integer division, and height 840 gives 840/420 = 2.0.
                        if (resolution.height % 260 == 0) {
                            scaleResolutionDownBy = (resolution.height / 520).toDouble()
                        } else if (resolution.height % 210 == 0) {
                            scaleResolutionDownBy = (resolution.height / 420).toDouble()
                        } else {
                            Logger.w("SimulcastSettings: not able to determine correct scale for m layer ${resolution.width}x${resolution.height}")
                            scaleResolutionDownBy = if (resolution.height > 1100) 4.0 else 2.0
                        }
                    } else {
                        scaleResolutionDownBy = 1.0
                    }
                }
                else -> {
                    // unknown aspect ratio: the scale is left unchanged
                }
            }
        }
    }

    /**
     * High layer always sends full size at 30 fps. The bitrate is stepped by height: up to 480
     * gives 500000, up to 720 gives 1800000, and larger gives 2400000.
     */
    private fun configureVideoHighLevel(encoding: RtpParameters.Encoding, resolution: Size) {

        encoding.apply {
            maxFramerate = MAX_FRAME_RATE
            scaleResolutionDownBy = 1.0
            if (resolution.height <= 480) {
                maxBitrateBps = MEDIUM_LAYER_BITRATE
            } else if (resolution.height <= 720) {
                maxBitrateBps = 1800000
            } else {
                maxBitrateBps = 2400000
            }
        }
    }

    internal fun simulcastLayersNumber(resolution: Size): Int {
        // Thresholds are inclusive pixel counts, so a size exactly equal to CameraResolution.Low
        // in area gets a single layer.
        return if (resolution.width * resolution.height <= CameraResolution.Low.width * CameraResolution.Low.height) {
            1
        } else if (resolution.width * resolution.height <= CameraResolution.Medium.width * CameraResolution.Medium.height) {
            2
        } else {
            3
        }
    }

    /**
     * Each encoding is changed in place, and rids other than "l", "m" and "h" are skipped. Order
     * in the list does not matter, because each layer is set only from its own rid and the
     * resolution.
     */
    internal fun configureSimulcastLayers(existingEncodings: List<RtpParameters.Encoding>, resolution: Size): Unit {
        for (encoding in existingEncodings) {
            when (encoding.rid) {
                "l" -> {
                    configureVideoLowLayer(encoding, resolution)
                }
                "m" -> {
                    configureVideoMediumLayer(encoding, resolution)
                }
                "h" -> {
                    configureVideoHighLevel(encoding, resolution)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    internal fun createAndConfigureSimulcastLayers(resolution: Size): List<RtpParameters.Encoding> {
        // Each Encoding is created active with rid and a starting scale of 1.0. Only the top layer
        // set is chosen, so three layers always include "l" and "m".
        val simulcastEncoding = buildList<RtpParameters.Encoding> {
            if (resolution.width * resolution.height <= CameraResolution.Low.width * CameraResolution.Low.height) {
                //add l layer
                add(
                    RtpParameters.Encoding(
                        "l",
                        true,
                        1.0
                    )
                )
            } else if (resolution.width * resolution.height <= CameraResolution.Medium.width * CameraResolution.Medium.height) {
                // add l and m layers
                add(
                    RtpParameters.Encoding(
                        "l",
                        true,
                        1.0
                    )
                )
                add(
                    RtpParameters.Encoding(
                        "m",
                        true,
                        1.0
                    )
                )
            } else {
                // add l, m and h layer
                add(
                    RtpParameters.Encoding(
                        "l",
                        true,
                        1.0
                    )
                )
                add(
                    RtpParameters.Encoding(
                        "m",
                        true,
                        1.0
                    )
                )
                add(
                    RtpParameters.Encoding(
                        "h",
                        true,
                        1.0
                    )
                )
            }
        }
        // Configuration runs after the list is built, so every returned encoding carries its
        // bitrate, frame-rate and scale limits.
        configureSimulcastLayers(simulcastEncoding, resolution)
        return simulcastEncoding
    }

}

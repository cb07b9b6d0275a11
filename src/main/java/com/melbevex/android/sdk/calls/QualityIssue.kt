/*
 * Names two call quality problems: no audio received and no video received.
 */
package com.melbevex.android.sdk.calls

enum class QualityIssue {
    NoAudioReceive,
    NoVideoReceive
}

// Stand-in for the calling/video SDK's simulcast video encoder factory: hands on to the served library's
// SimulcastVideoEncoderFactory, hardware encoders first and software encoders as fallback.
package com.melbevex.webrtc

import org.webrtc.EglBase
import org.webrtc.HardwareVideoEncoderFactory
import org.webrtc.SimulcastVideoEncoderFactory
import org.webrtc.SoftwareVideoEncoderFactory

class SimulcastEncoderFactory(sharedContext: EglBase.Context?, enableIntelVp8Encoder: Boolean, enableH264HighProfile: Boolean) :
    SimulcastVideoEncoderFactory(
        HardwareVideoEncoderFactory(sharedContext, enableIntelVp8Encoder, enableH264HighProfile),
        SoftwareVideoEncoderFactory()
    )

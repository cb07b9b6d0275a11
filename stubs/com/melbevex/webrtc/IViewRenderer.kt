// Stand-in for the calling/video SDK's view renderer interface (a video view that draws the frames it is sent);
// only the members the SDK's callers use. org.webrtc.SurfaceViewRenderer has the same members.
package com.melbevex.webrtc

import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.VideoSink

interface IViewRenderer : VideoSink {
    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?)
    fun release()
    fun clearImage()
    fun setMirror(mirror: Boolean)
    fun setScalingType(scalingType: RendererCommon.ScalingType?)
}

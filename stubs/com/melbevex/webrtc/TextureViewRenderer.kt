// Stand-in for the calling/video SDK's TextureView-based video view (a renderer is not rebuilt): a plain
// TextureView, enough for the SDK's layout requests; it draws no video.
package com.melbevex.webrtc

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

open class TextureViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)

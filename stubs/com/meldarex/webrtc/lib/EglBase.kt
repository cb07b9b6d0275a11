// Stand-in for the WebRTC library's EglBase bundled with the calling SDK (not served here): only the shared
// EGL connection handle that callers release.
package com.meldarex.webrtc.lib

interface EglBase {
    interface EglConnection {
        fun release()
    }
}

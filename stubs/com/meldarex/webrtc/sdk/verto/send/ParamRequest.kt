// Stand-in for the WebRTC/Verto calling SDK's ParamRequest (not served here): the base of the request params
// that the SDK sends.
package com.meldarex.webrtc.sdk.verto.send

abstract class ParamRequest

/*
 * Enumerates ICE candidate types, each holding its short token in value, such as "srflx".
 */
package com.melbevex.android.sdk.calls.stats

enum class CandidateType(@JvmField val value: String) {
    Host("host"),
    ServerReflexive("srflx"),
    PeerReflexive("prflx"),
    Relay("relay");

    /**
     * toString returns this longer name, so PeerReflexive prints as "peerReflexive", not "prflx".
     */
    private fun description(): String = when (this) {
        Host -> "host"
        ServerReflexive -> "serverReflexive"
        PeerReflexive -> "peerReflexive"
        Relay -> "relay"
    }

    override fun toString(): String {
        return description()
    }
}

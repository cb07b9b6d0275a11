/*
 * Holds debug and release domain lists with hand-written value equality: equals compares both
 * lists in order, and toString prints both.
 */
package com.velrato.rep_remote_config.domain.entity

class AlternativeDomainsConfig(
    val debug: List<String>,
    val release: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternativeDomainsConfig) return false

        if (debug != other.debug) return false
        if (release != other.release) return false

        return true
    }

    /**
     * Combines both list hashes with the usual multiplier of 31, so configs that are equal also
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = debug.hashCode()
        result = 31 * result + release.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlternativeDomainsConfig(debug=$debug, release=$release)"
    }
}

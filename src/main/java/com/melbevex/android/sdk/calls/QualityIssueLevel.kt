package com.melbevex.android.sdk.calls

/**
 * The analyzer only ever assigns None or Critical. Minor and Major are never set there.
 */
enum class QualityIssueLevel {
    /**
     * Quality has no issues, or issue is resolved.
     */
    None,

    /**
     * Not used yet.
     *
     * Quality may have minor issues, but this will not affect the quality.
     */
    Minor,

    /**
     * Not used yet.
     *
     * Quality may have major issues, but some services may still work.
     */
    Major,

    /**
     * The call may not work properly. Check the Quality issue type for details.
     */
    Critical
}

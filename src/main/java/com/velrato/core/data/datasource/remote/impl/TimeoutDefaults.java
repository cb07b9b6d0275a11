/*
 * Holds a 30-second timeout as a Kotlin Duration in its packed long form, computed once at class
 * load.
 */
package com.velrato.core.data.datasource.remote.impl;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeoutDefaults {
    public static final long timeout;

    static {
        Duration.Companion companion = Duration.Companion;
        timeout = DurationKt.toDuration(30, DurationUnit.SECONDS);
    }
}

/*
 * Runs tasks on one shared background thread, either at once or after a delay in milliseconds.
 * Tasks therefore run one at a time, in order of submission or due time, and a slow task delays
 * the rest.
 */
package com.melbevex.android.sdk.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object VoxExecutor {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun schedule(runnable: Runnable, delay: Long): ScheduledFuture<*> {
        return executor.schedule(runnable, delay, TimeUnit.MILLISECONDS)
    }
}

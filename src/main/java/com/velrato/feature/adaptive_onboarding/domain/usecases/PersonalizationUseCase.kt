/*
 * Runs a product lookup in the background while driving a simulated progress value, and returns
 * both to the caller at once. Three child coroutines share local flags: one makes the request, one
 * animates the staged progress, and a watcher waits for the request, stops the staging, runs the
 * bar to 1 and then completes the deferred. Because the deferred completes only after that final
 * animation and a 500 ms pause, a caller awaiting it sees progress at 1 first.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PersonalizationUseCase(
    private val findSuitableProductUseCase: FindSuitableProductUseCase,
) {

    /**
     * The caller collects progressFlow for display and awaits result for the lookup outcome.
     */
    data class Result(
        val progressFlow: MutableStateFlow<Float>,
        val result: CompletableDeferred<FindSuitableProductResult>,
    )

    fun execute(product: CoverageSelection) : Result {
        val progressFlow = MutableStateFlow(0f)
        val result = CompletableDeferred<FindSuitableProductResult>()

        CoroutineScope(Dispatchers.IO).launch {

            // The request coroutine sets requestFinished, and the watcher polls it every 50 ms;
            // the staged job checks loadingFinished between stages.
            var requestFinished = false
            var loadingFinished = false
            var resultFromRequest: FindSuitableProductResult? = null

            launch {
                val response = findSuitableProductUseCase.execute(product)
                requestFinished = true
                resultFromRequest = response
            }

            // Staged fake progress: 0.5 at 3 s, 0.7 at 4 s, 0.95 at 10 s, 0.99 at 25 s. It is stopped
            // once loading is finished and never reaches 1 itself.
            val stagedJob = launch {
                animate(progressFlow, 0.0f, 0.5f, 3000)
                if (loadingFinished) return@launch

                animate(progressFlow, progressFlow.value, 0.7f, 1000)
                if (loadingFinished) return@launch

                animate(progressFlow, progressFlow.value, 0.95f, 6000)
                if (loadingFinished) return@launch

                animate(progressFlow, progressFlow.value, 0.99f, 15000)
            }

            launch {
                while (!requestFinished) {
                    delay(50)
                }
                if (loadingFinished) return@launch
                loadingFinished = true
                stagedJob.cancelAndJoin()
                val currentValue = progressFlow.value
                // If the request ends with the bar at 0.8, the bar moves from 0.8 to 1 in 1000 ms;
                // at 0.5 it takes 2000 ms.
                val ms = if (currentValue > 0.7f) 1000L else 2000
                delay(1000)
                animate(progressFlow, currentValue, 1f, ms)
                delay(500)

                // A null response still completes, as a ResultError.
                result.complete(resultFromRequest ?: FindSuitableProductResult.ResultError("No response"))
            }

        }

        return Result(progressFlow, result)
    }


    // Emits one intermediate value per ~16 ms step, then the final value.
    private suspend fun animate(target: MutableStateFlow<Float>, from: Float, to: Float, time: Long) {
        // For 3000 ms this gives 187 steps of about 0.00267 each, with 1000 / 60 = 16 ms per
        // frame.
        val totalSteps = (time / 16).toInt()
        val stepSize = (to - from) / totalSteps
        val frameTime = 1000L / 60
        for (i in 0 until totalSteps) {
            target.emit(from + (stepSize * i))
            delay(frameTime)
        }
        // The loop stops one step short of to, so this emit sets the exact end value.
        target.emit(to)
    }

}

/*
 * Runs one step of a call as a small state machine: setup() stores the executor and moves Created
 * to Ready, start() moves Ready to Running and arms a timeout, and complete(), fail() or cancel()
 * then ends it and reports through onFinish. Subclasses override start() to begin their work and
 * onMessage() to react to signalling replies, and they call complete() or fail() themselves. Timer
 * callbacks are handed to the executor, so a timeout's fail() runs there and not on the timer
 * thread.
 */
package com.melbevex.android.sdk.calls.action

import com.melbevex.android.sdk.calls.CallError
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor

internal sealed class CallAction {
    private val timer = Timer()
    internal var prioritized = false
    internal var state: State = State.Created
        private set
    internal var onFinish: (result: Result) -> Unit = { _ -> }
    lateinit var executor: Executor

    internal open fun start() {
        // Calling start() twice, or before setup(), first reports InternalError to onFinish and
        // then throws, so the listener hears of the failure before the caller sees the exception.
        if (state != State.Ready) {
            onFinish(Result.Failure(CallError.InternalError))
            throw IllegalStateException("Action can be started only in Pending state. Current state: $state")
        }
        Logger.d("$this start")
        state = State.Running
        // Arms the default 25,000 ms timeout, so a Running action that nothing else ends fails
        // with Timeout.
        scheduleTimer()
    }

    internal open fun onMessage(message: MessageCallProto) {

    }

    internal open fun onRenegotiationNeeded() {

    }

    internal fun cancel() {
        // Cancelling an ended action throws, while a Created action can be cancelled without ever
        // being set up.
        if (state !in arrayOf(State.Created, State.Ready, State.Running)) {
            throw IllegalStateException("Action can be canceled only in Created, Pending or Running states. Current state: $state")
        }
        // Stops the pending timeout so it cannot later call fail() on an ended action.
        timer.cancel()
        timer.purge()
        state = State.Cancelled
        Logger.d("$this cancelled")
        onFinish(Result.Failure(CallError.InvalidCallState))
    }

    fun complete() {
        if (state != State.Running) {
            throw IllegalStateException("Action can be completed only in Running state. Current state: $state")
        }
        timer.cancel()
        timer.purge()
        state = State.Success
        Logger.i("Call action $this completed successfully")
        onFinish(Result.Success)
    }

    fun fail(error: CallError) {
        // Also accepted after cancel(). A late callback is then ignored, since onFinish has
        // already been called.
        if (state == State.Cancelled) {
            return
        }
        if (state != State.Running && state != State.Cancelled) {
            throw IllegalStateException("Action can be failed only in Running state. Current state: $state")
        }
        timer.cancel()
        timer.purge()
        state = State.Failed
        Logger.e("$this failed with $error")
        // Every other error lets the subclass undo its local change before the listener is told;
        // for example, Rejected or Timeout run revertToPreviousState().
        if (error != CallError.InvalidCallState && error != CallError.MediaIsOnHold) {
            revertToPreviousState()
        }
        onFinish(Result.Failure(error))
    }

    // Runs the given action on the executor after the timeout; without an action the call action fails with Timeout.
    fun scheduleTimer(timeout: Long = 25_000, action: (() -> Unit)? = null) {
        timer.schedule(object : TimerTask() {
            override fun run() {
                // run() executes on the timer's own thread, so the work is passed on and fail() or
                // the given action runs on the executor set in setup().
                executor.execute {
                    if (action == null) {
                        fail(CallError.Timeout)
                    } else {
                        action()
                    }
                }
            }
        }, timeout)
    }

    open fun revertToPreviousState() {}

    internal fun setup(executor: Executor) {
        if (state != State.Created) {
            throw IllegalStateException("Action can be setup only in Created state. Current state: $state")
        }
        this@CallAction.executor = executor
        state = State.Ready
    }

    override fun toString(): String {
        return "${this::class.simpleName}(${hashCode()}, $state)"
    }

    internal enum class State {
        Created,
        Ready,
        Running,
        Success,
        Failed,
        Cancelled
    }

    sealed class Result {
        data object Success: Result()
        data class Failure(val error: CallError) : Result()
    }
}

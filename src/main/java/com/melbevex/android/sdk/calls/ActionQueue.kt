package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.logging.Logger

import java.util.concurrent.Executor

/**
 * Queue to control executing of attached operations.
 * Operations are executing in FIFO order, prioritized ones are put at the head of the queue
 */
internal class ActionQueue(private val executor: Executor, private val onFinished: (CallAction) -> Unit) {

    /** Indicates that given action currently running */
    internal inline fun <reified T: CallAction> currentActionIs(): Boolean = currentAction is T

    /** Indicates that given action is next in queue */
    internal inline fun <reified T: CallAction> nextActionIs(): Boolean = queue.firstOrNull() is T

    /** Sets up and adds action to queue */
    internal fun enqueue(action: CallAction, completion: (CallAction.Result) -> Unit = {}) {
        // Only fresh actions are accepted. Re-enqueueing one already set up is logged and dropped,
        // and completion is not called.
        if (action.state != CallAction.State.Created){
            Logger.i("ActionQueue::enqueue $action is not in Created state")
            return
        }
        Logger.i("ActionQueue::enqueue $action")
        try {
            action.setup(executor)
        } catch (e: IllegalStateException) {
            Logger.e("Failed to setup $action. ${e.message}")

            // On setup failure the caller gets InternalError and the action is never queued.
            completion(CallAction.Result.Failure(CallError.InternalError))

            return
        }
        // currentAction is cleared before the callbacks, so a runQueue made from them is not
        // refused as still running.
        action.onFinish = { result ->
            Logger.v("ActionQueue:: $action completed $result")

            currentAction = null
            completion(result)
            onFinished(action)
        }
        // Prioritized actions jump the queue. Two prioritized enqueues A then B run as B, A.
        if (action.prioritized) {
            queue.addFirst(action)
        } else {
            queue.addLast(action)
        }
    }

    /**
     * If there is no action currently running, polls next one from the queue, sets as current action and starts it
     */
    internal fun runQueue() {
        // At most one action runs at a time; this call does nothing while one is active.
        currentAction?.let { currentAction ->
            Logger.e("ActionQueue::runQueue: $currentAction is running")
            return
        }

        queue.removeFirstOrNull()?.let { nextAction ->
            Logger.i("ActionQueue::runQueue: next action is $nextAction")
            try {
                // Set before start() so messages arriving during start reach this action. On
                // failure the action is dropped and the next one is not started here.
                currentAction = nextAction
                nextAction.start()
            } catch (e: IllegalStateException) {
                Logger.e("Failed to start $nextAction. ${e.message}")
                currentAction = null
            }
        } ?: Logger.d("ActionQueue::runQueue: no actions in queue")
    }

    private fun cancelCurrentAction() {
        currentAction?.let { currentAction ->
            Logger.d("ActionQueue::cancel $currentAction")
            try {
                currentAction.cancel()
            } catch(e: IllegalStateException) {
                Logger.e("Failed to cancel $currentAction. ${e.message}")
            }
            // Cleared even if cancel() threw, so the queue can move on.
            this.currentAction = null
        }
    }

    /** Cancels current action and clear actions queue */
    internal fun cancelActionAndClearQueue() {
        cancelCurrentAction()
        queue.clear()
    }

    /** Forward message to current action */
    internal fun forwardMessage(message: MessageCallProto) {
        // With no running action the message is only logged and lost.
        currentAction?.onMessage(message) ?: Logger.e("ActionQueue::forwardMessage: no current action")
    }

    internal fun notifyRenegotiationNeeded() {
        currentAction?.onRenegotiationNeeded() ?: Logger.e("ActionQueue::notifyRenegotiationNeeded: no current action")
    }

    internal var currentAction: CallAction? = null
    internal val queue = ArrayDeque<CallAction>()
}

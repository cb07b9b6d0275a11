/*
 * Runs a task at once on the main thread; from any other thread it posts it to the handler.
 */
package app.bridge2

import android.os.Handler
import android.os.Looper
import app.common.callback.TaskRunner

internal class MainThreadExecutor(private val handler: Handler) : TaskRunner {
	override fun post(block: Runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			block.run()
		} else {
			handler.post(block)
		}
	}
}

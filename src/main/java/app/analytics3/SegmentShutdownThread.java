/*
 * Thread whose run shuts down the given pipeline: if its flag h is set, it clears h, cancels f and
 * then e with a null argument, then calls stop on each task in c.
 */
package app.analytics3;

import java.util.Iterator;

import segment.PipelineTask;

public final class SegmentShutdownThread extends Thread {
    public final com.segment.analytics.kotlin.core.platform.a_2 pipeline;

    public SegmentShutdownThread(com.segment.analytics.kotlin.core.platform.a_2 pipeline) {
        this.pipeline = pipeline;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        PipelineTask task;
        com.segment.analytics.kotlin.core.platform.a_2 current = this.pipeline;
        // Clearing h first makes a repeated run do nothing until h is set true again.
        if (current.h) {
            current.h = false;
            current.f.cancel(null);
            current.e.cancel(null);
            Iterator<PipelineTask> it = current.c.iterator();
            while (it.hasNext()) {
                task = it.next();
                task.stop();
            }
        }
    }
}

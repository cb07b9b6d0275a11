/*
 * Accessor interface that gives service code its config, logger, storage, Android context and task
 * executor.
 */
package app.flags;

import android.content.Context;

public interface ServiceComponents {
    HpkeKeyManager getConfig();

    Logger2 getLogger();

    Storage getStorage();

    Context getContext();

    app.tasks.TaskExecutor getTaskExecutor();
}

/*
 * Abstract application component that adds four non-null accessors to the two maps from
 * ServiceRegistry: the Android context, the configuration, the scheduler and the store.
 */
package app.core.context;

import android.content.Context;

import app.core.services.Config;
import app.core.services.Scheduler;
import app.core.services.Store;

import org.jetbrains.annotations.NotNull;

public abstract class AppComponent extends ServiceRegistry {
   @NotNull
   public abstract Context getContext();

   @NotNull
   public abstract Config getConfig();

   @NotNull
   public abstract Scheduler getScheduler();

   @NotNull
   public abstract Store getStore();
}

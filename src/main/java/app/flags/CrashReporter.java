/*
 * Uncaught-exception handler that writes the throwable, tagged with the given string, to the error
 * log of the dispatcher's AppMeasurement logger; it neither rethrows nor ends the thread itself,
 * and synchronization logs concurrent crashes one at a time.
 */
package app.flags;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
  public final TaskDispatcher service;
  public final String tag;

  public CrashReporter(TaskDispatcher service, String tag) {
    this.service = service;
    this.tag = tag;
  }

  @Override
  public final synchronized void uncaughtException(Thread t, Throwable e) {
    Logger2 logger = this.service.appMeasurement.logger;
    AppMeasurement.checkInitialized(logger);
    logger.errorLog.logWithArg(e, tag);
  }
}

/*
 * Mutable pair of an slf4j Level and a LogHandler sink, both null until set.
 */
package app.log;

import app.logging.LogHandler;

import org.slf4j.event.Level;

public final class LogConfig implements LogSink {
    public Level level;
    public LogHandler sink;
}

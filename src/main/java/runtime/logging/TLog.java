package runtime.logging;

import android.os.Build;
import android.util.Log;

public final class TLog {
  /**
   * The prefix is 9 characters long. Below API 26, a 20-character name gives a 29-character tag,
   * which is cut to 23.
   */
  public static String tagFor(String name) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Older platforms limit log tags to 23 characters
      String tag = "TRuntime.".concat(name);
      if (tag.length() > 23) {
        return tag.substring(0, 23);
      }
      return tag;
    }
    return "TRuntime.".concat(name);
  }

  public static void debug(String name, String format, Object arg) {
    String tag = tagFor(name);
    // The message is formatted only when that level is enabled.
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, arg));
    }
  }

  public static void error(Exception exc, String name, String message) {
    String tag = tagFor(name);
    // The message is logged only when error logging is on for the tag.
    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, exc);
    }
  }
}

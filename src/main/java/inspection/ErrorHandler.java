/*
 * Callback contract for handling a throwable raised for a given, non-null instance.
 */
package inspection;

import org.jetbrains.annotations.NotNull;

public interface ErrorHandler {

	boolean handleError(@NotNull Object instance, @NotNull Throwable thrown);
}

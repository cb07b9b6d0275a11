/*
 * Sample strings for line-height measurement; twoLineText repeats singleLineText on a second line,
 * so only line count differs.
 */
package app.foundation.text;

import org.jetbrains.annotations.NotNull;

public final class TextConstants {

    @NotNull
    public static final String twoLineText;

    @NotNull
    public static final String singleLineText;

    static {
        String line = kotlin.text.m_2.o(10, "H");
        singleLineText = line;
        twoLineText = line + '\n' + line;
    }
}

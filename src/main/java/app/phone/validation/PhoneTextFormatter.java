/*
 * Declares string operations on phone data: format and digitCount take a String, describe and
 * summarize take a SecondPhone, and label takes a NumberType. Every method except digitCount
 * returns a non-null String.
 */
package app.phone.validation;

import app.model3.SecondPhone;

import com.velrato.core.domain.entry.NumberType;

import org.jetbrains.annotations.NotNull;

public interface PhoneTextFormatter {
    @NotNull
    String format(@NotNull String value);

    int digitCount(@NotNull String value);

    @NotNull
    String describe(@NotNull SecondPhone secondPhone);

    @NotNull
    String label(@NotNull NumberType numberType);

    @NotNull
    String summarize(@NotNull SecondPhone secondPhone);
}

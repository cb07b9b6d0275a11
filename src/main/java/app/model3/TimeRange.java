/*
 * Gives a start and an end as long values.
 */
package app.model3;

public interface TimeRange {
    long getEnd();

    long getStart();
}

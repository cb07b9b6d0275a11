/*
 * Mutable pair of int positions, both starting at -1.
 */
package app.model2;

public final class IndexRange {
    public int start = -1;
    public int end = -1;
}

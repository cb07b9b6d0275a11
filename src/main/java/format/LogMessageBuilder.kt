/*
 * Returns the builder unfinished, so the caller appends further fields and then calls toString.
 */
package format

/** Outlined start of a generated toString: "<prefix><first><firstSeparator><second><secondSeparator>". */
object LogMessageBuilder {

    /**
     * For example, appendTwo("a=", 1, 2, ", b=", ", ") holds "a=1, b=2, ".
     */
    @JvmStatic
    fun appendTwo(prefix: String, first: Int, second: Int, firstSeparator: String, secondSeparator: String): StringBuilder =
        StringBuilder(prefix).append(first).append(firstSeparator).append(second).append(secondSeparator)
}

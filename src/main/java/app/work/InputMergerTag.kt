/*
 * Defines the log tag for input merging, obtained from Logger2.tagFor.
 */
package app.work

internal val INPUT_MERGER_TAG: String = Logger2.tagFor("InputMerger")

/*
 * Defines the log tag for Data, obtained from Logger2.tagFor.
 */
package app.work

internal val TAG: String = Logger2.tagFor("Data")

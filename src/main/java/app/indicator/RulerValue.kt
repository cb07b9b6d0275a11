/*
 * Holds one ruler label's id, text and info-icon flag.
 */
package app.indicator

data class RulerValue(val id: String, val text: String, val showInfoIcon: Boolean)

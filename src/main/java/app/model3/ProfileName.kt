/*
 * Pairs a display name with an icc value as one model.
 */
package app.model3

data class ProfileName(val icc: String, val name: String): Model

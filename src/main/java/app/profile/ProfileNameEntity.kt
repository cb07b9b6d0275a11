/*
 * Pairs an icc with a title, a two-field subset of ProfileEntity.
 */
package app.profile

data class ProfileNameEntity(
    val icc: String,
    val title: String,
)

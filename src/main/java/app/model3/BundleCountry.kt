/*
 * Carries an id, name and code for a bundle country, as a Model.
 */
package app.model3

data class BundleCountry(
    val id: Int,
    val name: String,
    val code: String,
) : Model

/*
 * Describes one Meldarex requirement by id, name and type, with an optional description and
 * optional validation rules held as a String.
 */
package app.verification.model

import app.model3.Model
import com.velrato.core.domain.entry.kyc.MeldarexRequirementTypeEntry

data class MeldarexKycRequirementEntry(
    val requirementId: String,
    val name: String,
    val type: MeldarexRequirementTypeEntry,
    val description: String?,
    val validationRulesRaw: String?
): Model

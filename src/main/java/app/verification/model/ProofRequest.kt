package app.verification.model

import app.model3.Model

/**
 * Sealed, so an exhaustive when must handle both Meldarex and Twilio.
 */
sealed class ProofRequest : Model {
    data class Meldarex(
        val requirements: ArrayList<KycRequirement>
    ) : ProofRequest()

    data class Twilio(
        val userRequirement: UserRequirementEntry,
        val proofs: ArrayList<ProofInfoEntry>
    ) : ProofRequest()
}

package app.verification.model

import app.model3.Model

/**
 * Sealed, so an exhaustive when must handle both Meldarex and Twilio.
 */
sealed class ProofRequest : Model {
    data class MeldarexProofRequest(
        val requirements: List<MeldarexKycRequirementEntry>
    ) : ProofRequest()

    data class Twilio(
        val userRequirement: UserRequirementEntry,
        val proofs: List<ProofInfoEntry>
    ) : ProofRequest()
}

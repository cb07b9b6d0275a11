/*
 * Exception that carries a call upgrade decision error, with the optional description used as its
 * message.
 */
package com.melbevex.android.sdk.calls

class CallUpgradeDecisionException(val error: CallUpgradeDecision.Error, val description: String?) : Exception(description) {
}

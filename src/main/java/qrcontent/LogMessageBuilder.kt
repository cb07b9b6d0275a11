package qrcontent

import activation.buildActivationLink

/**
 * Builds the text that the eSIM QR code carries, in the GSMA SGP.22 form a phone's camera or
 * eSIM settings read: "LPA:" followed by the activation code (see [buildActivationLink]).
 */
object LogMessageBuilder {

    fun buildQrContent(lpa: String, code: String): String = "LPA:" + buildActivationLink(lpa, code)
}

package activation

/**
 * The SGP.22 activation code of a profile: format "1", the SM-DP+ address and the matching id
 * ([code]), joined by '$'. [lpa] is the profile's LPA string (the eSIM tool's form; lpaDisplay is
 * the bare SM-DP+ address shown for manual entry), so an "LPA:" / "1$" head on it is not repeated.
 * The eSIM activation (carrier provisioning service) takes the result as it is; the QR code
 * carries it behind "LPA:".
 */
fun buildActivationLink(lpa: String, code: String): String =
    "1\$" + lpa.removePrefix("LPA:").removePrefix("1\$") + "\$" + code

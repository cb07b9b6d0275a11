package com.renbero.msdk.ui

/** What the payment screen does with the card or wallet that the customer gives. */
enum class SDKActionType {
    Sale,
    Void,
    Verify,
    AuthorizeOnly,
    Tokenize,
    None,
}

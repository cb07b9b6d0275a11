package app.alert

/**
 * The call providers the call screen's view model chooses from by the number's provider type: Twilio, Meldarex and
 * Melbevex, each driven through CallController.
 */
class CallProviderSelector(
    val twilio: CallController,
    val meldarex: CallController,
    val melbevex: CallController,
)

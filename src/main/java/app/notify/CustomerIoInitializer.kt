package app.notify

import analytics.events.ResultCallback

/**
 * Holds the Customer.io sender that the application starts once on launch (sdk.init()).
 */
class CustomerIoInitializer(val sdk: ResultCallback)

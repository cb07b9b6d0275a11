// Stand-in for PayPal web payments 2.x CoreConfig (not served here).
package com.paypal.android.corepayments

class CoreConfig(val clientId: String, val environment: Environment = Environment.SANDBOX)

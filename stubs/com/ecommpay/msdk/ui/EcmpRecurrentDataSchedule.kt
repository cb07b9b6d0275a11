// Stand-in for Ecommpay msdk-ui's EcmpRecurrentDataSchedule (not served here).
package com.ecommpay.msdk.ui

class EcmpRecurrentDataSchedule(val date: String?, val amount: Long?)

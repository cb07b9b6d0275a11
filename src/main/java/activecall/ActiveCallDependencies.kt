/*
 * Groups the call-state holder and route navigator that active-call code needs.
 */
package activecall

import app.alert.CallStateHolder
import app.nav.result.RouteNavigator

class ActiveCallDependencies(
    val activeCallRepository: CallStateHolder,
    val navigator: RouteNavigator,
)

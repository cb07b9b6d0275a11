/*
 * Pay proxy with no behavior that only satisfies PayInteractorProxy.
 */
package com.renbero.msdk.ui.core

internal class PayInteractorProxyMockImpl : PayInteractorProxy {

}

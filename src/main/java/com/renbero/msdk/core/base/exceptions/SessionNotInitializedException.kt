package com.renbero.msdk.core.base.exceptions

/**
 * A request needs the session id, but no session has been initialized.
 */
class SessionNotInitializedException() : Exception("Session is not initialized")

/*
 * Joins DirectAccess with a ContextHolder for context type C, adding no members.
 */
package kodein.support;

import app.di2.DirectAccess;

public interface ContextBinding<C> extends DirectAccess, ContextHolder<C> {
}

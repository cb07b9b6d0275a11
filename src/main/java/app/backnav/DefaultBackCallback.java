/*
 * BackCallback subclass that adds no members, so it keeps all inherited behaviour.
 */
package app.backnav;

public final class DefaultBackCallback extends BackCallback {}

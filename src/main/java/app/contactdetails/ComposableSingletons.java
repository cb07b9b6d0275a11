/*
 * Holds one shared composable lambda built once when the class loads. It wraps a
 * ContactsTopBarContent in a ComposableLambdaImpl with a fixed key and false as its second
 * argument.
 */
package app.contactdetails;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
  @NotNull
  public static final ComposableLambdaImpl lambda1087040821;
  static {
    ContactsTopBarContent theoryLambda = new ContactsTopBarContent();
    lambda1087040821 = new ComposableLambdaImpl(575355066, false, theoryLambda);
  }
}

/*
 * Pairs a required non-null Clock with a mutable timestamp that starts at zero.
 */
package app.flags;

import app.common.Preconditions;
import app.util.Clock;

public final class ConfigHolder {

  public final Clock delegate;
  public long timestamp;

  public ConfigHolder(Clock delegate) {
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }
}

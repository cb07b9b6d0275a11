package app.sim;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Closed set of two singleton variants. Equality goes by type, so any instance of a variant equals
 * its INSTANCE.
 */
public abstract class PhoneSource {

  public static final class MobileData extends PhoneSource {
    @NotNull public static final MobileData INSTANCE = new MobileData();

    public MobileData() {
      super();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
      if (this == obj) return true;
      return obj instanceof MobileData;
    }

    @Override
    public final int hashCode() {
      // A fixed constant keeps hashCode consistent with type-based equals, since all instances are
      // equal.
      return -2014829375;
    }

    @Override
    @NotNull
    public final String toString() {
      return "MobileData";
    }
  }

  public static final class SecondPhone extends PhoneSource {
    @NotNull public static final SecondPhone INSTANCE = new SecondPhone();

    public SecondPhone() {
      super();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
      if (this == obj) return true;
      return obj instanceof SecondPhone;
    }

    @Override
    public final int hashCode() {
      return -739669339;
    }

    @Override
    @NotNull
    public final String toString() {
      return "SecondPhone";
    }
  }
}

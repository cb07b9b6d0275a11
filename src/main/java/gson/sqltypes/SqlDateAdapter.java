/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern. Its
 * factory hands out a new adapter only for that exact type and returns null for every other type,
 * so Gson moves on to other factories. Because SimpleDateFormat holds mutable state, each parse
 * and format runs inside synchronized(this) on the adapter.
 */
package gson.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, Bh.a_2<T> typeToken) {
      // Compares classes with ==, so a subclass of java.sql.Date gets null here rather than this
      // adapter.
      return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter(): null;
    }
  };

  /**
   * Built with the default locale and time zone in effect when the adapter is created, so the
   * month names it reads and writes follow that locale.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {
  }

  @Override
  public java.sql.Date read(Ch.a_2 in) {
    // On a JSON NULL token, L0 is called on the input and null is returned without touching the
    // format.
    if (in.Y0() == JsonToken.NULL) {
      in.L0();
      return null;
    }
    String s = in.O0();
    // The lock covers both parse and the time-zone restore, so no other thread sees the format in
    // between.
    synchronized (this) {
      TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
      try {
        java.util.Date date = format.parse(s); // Parse the date using the format
        return new java.sql.Date(date.getTime()); // Return a java.sql.Date object
      } catch (ParseException e) {
        // Parse failures become JsonSyntaxException carrying the offending text and the path
        // reported by X().
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.X(), e);
      } finally {
        format.setTimeZone(originalTimeZone); // Restore the original time zone
      }
    }
  }

  @Override
  public void write(Ch.b_2 out, java.sql.Date value) {
    if (value == null) {
      // A null value is written through W() and nothing is formatted.
      out.W();
      return;
    }
    String dateFormat;
    synchronized (this) {
      dateFormat = format.format(value);
    }
    out.D0(dateFormat);
  }
}

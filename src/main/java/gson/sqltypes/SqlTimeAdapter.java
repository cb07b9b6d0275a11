/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text in the "hh:mm:ss a" pattern,
 * for example "03:15:00 PM". Its factory returns a new adapter only for that exact type and
 * returns null otherwise. Every use of the shared SimpleDateFormat is guarded by
 * synchronized(this).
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

public final class SqlTimeAdapter extends TypeAdapter<java.sql.Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, Bh.a_2<T> typeToken) {
      // Exact class match with ==, so subclasses of java.sql.Time are not handled by this factory.
      return typeToken.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter(): null;
    }
  };

  /**
   * The pattern has no date fields, so a parsed value carries the epoch day plus the time of day
   * in the format's time zone.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {
  }

  @Override
  public java.sql.Time read(Ch.a_2 in) {
    // A JSON NULL token leads to L0 on the input and a null result.
    if (in.Y0() == JsonToken.NULL) {
      in.L0();
      return null;
    }
    String s = in.O0();
    synchronized (this) {
      TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
      try {
        java.util.Date date = format.parse(s);
        // Only the millisecond value of the parsed Date is carried into the Time.
        return new java.sql.Time(date.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.X(), e);
      } finally {
        format.setTimeZone(originalTimeZone); // Restore the original time zone
      }
    }
  }

  @Override
  public void write(Ch.b_2 out, java.sql.Time value) {
    if (value == null) {
      // A null value is written through W() instead of being formatted.
      out.W();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = format.format(value);
    }
    out.D0(timeString);
  }
}

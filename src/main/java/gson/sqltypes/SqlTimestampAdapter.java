/*
 * Handles java.sql.Timestamp by reusing whatever adapter Gson already has for java.util.Date and
 * converting between the two types. Reading wraps the Date result in a Timestamp, and writing
 * hands the Timestamp straight to that adapter.
 */
package gson.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, Bh.a_2<T> typeToken) {
      if (typeToken.getRawType() == Timestamp.class) {
        // The Date adapter is looked up once, when the factory is asked, and kept for the
        // adapter's lifetime.
        final TypeAdapter<Date> delegate = gson.getAdapter(Date.class);
        return (TypeAdapter<T>)new SqlTimestampAdapter(delegate);
      }
      return null;
    }
  };

  public final TypeAdapter<Date> delegate;

  public SqlTimestampAdapter(TypeAdapter<Date> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Timestamp read(Ch.a_2 jsonReader) {
    Date date = delegate.read(jsonReader);
    // A null Date from the delegate stays null, and a non-null one becomes a Timestamp with the
    // same millisecond value.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(Ch.b_2 jsonWriter, Timestamp timestamp) {
    // Timestamp extends java.util.Date, so it is written exactly as the Date adapter writes any
    // Date.
    delegate.write(jsonWriter, timestamp);
  }
}

/*
 * At class load it checks whether java.sql.Date can be loaded. If it can, it publishes two
 * converters that rebuild a java.util.Date as java.sql.Date or Timestamp from its millisecond
 * value, plus an unmodifiable list of the Time, Date and Timestamp adapter factories. If it
 * cannot, both converters are null and the list is empty, so callers must check sqlAvailable or
 * handle null.
 */
package gson.sqltypes;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SqlTypeSupport {
	public static final boolean sqlAvailable;
	public static xh.c_2.b_2 DATE_CONVERTER;
	public static xh.c_2.b_2 TIMESTAMP_CONVERTER;
	public static List<TypeAdapterFactory> ADAPTER_FACTORIES;

	static {
		boolean sqlTypesSupported;
		try {
			// Class.forName throws ClassNotFoundException when the java.sql classes are absent
			// from the runtime, and that exception is what sets the flag to false.
			Class.forName("java.sql.Date");
			sqlTypesSupported = true;
		} catch (ClassNotFoundException classNotFound) {
			sqlTypesSupported = false;
		}

		sqlAvailable = sqlTypesSupported;

		if (sqlAvailable) {
			DATE_CONVERTER = new xh.c_2.b_2(Date.class) {
				@Override public final java.util.Date a(java.util.Date date) {
					return new Date(date.getTime());
				}
			};

			TIMESTAMP_CONVERTER = new xh.c_2.b_2(Timestamp.class) {
				@Override public final java.util.Date a(java.util.Date date) {
					return new Timestamp(date.getTime());
				}
			};

			// The list order is Time, Date, then Timestamp, and the list cannot be modified.
			ADAPTER_FACTORIES = Collections.unmodifiableList(
					Arrays.asList(SqlTimeAdapter.FACTORY, SqlDateAdapter.FACTORY, SqlTimestampAdapter.FACTORY));
		} else {
			DATE_CONVERTER = null;
			TIMESTAMP_CONVERTER = null;
			ADAPTER_FACTORIES = Collections.emptyList();
		}

	}
}

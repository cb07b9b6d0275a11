package app.flags;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzom;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        byte[] bytes;
        long longField1;
        long longField6;
        Bundle bundle;
        String stringField7;
        int intField5;
        String stringField3;
        bytes = null;
        stringField3 = null;
        bundle = null;
        stringField7 = null;
        intField5 = 0;
        longField6 = 0;
        longField1 = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    longField1 = SafeParcelReader.r(parcel, readInt);
                    break;
                case '\u0002':
                    bytes = SafeParcelReader.b(parcel, readInt);
                    break;
                case '\u0003':
                    stringField3 = SafeParcelReader.g(parcel, readInt);
                    break;
                case '\u0004':
                    bundle = SafeParcelReader.a(parcel, readInt);
                    break;
                case '\u0005':
                    intField5 = SafeParcelReader.p(parcel, readInt);
                    break;
                case '\u0006':
                    longField6 = SafeParcelReader.r(parcel, readInt);
                    break;
                case '\u0007':
                    stringField7 = SafeParcelReader.g(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.u(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.l(parcel, v);
        return new zzom(longField1, bytes, stringField3, bundle, intField5, longField6, stringField7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzom[i];
    }
}

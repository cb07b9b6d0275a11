package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzaf;

public final class ConsentParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        long longField1;
        int intField2;
        long longField3;
        longField1 = 0;
        intField2 = 0;
        longField3 = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        SafeParcelReader.u(parcel, readInt);
                    } else {
                        longField3 = SafeParcelReader.r(parcel, readInt);
                    }
                } else {
                    intField2 = SafeParcelReader.p(parcel, readInt);
                }
            } else {
                longField1 = SafeParcelReader.r(parcel, readInt);
            }
        }
        SafeParcelReader.l(parcel, v);
        return new zzaf(longField1, intField2, longField3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzaf[i];
    }
}

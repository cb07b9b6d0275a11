/*
 * Rebuilds a zbf from a parcel. Header id 1 supplies a string and id 2 a boolean, and any other id
 * goes to SafeParcelReader.u. Absent fields stay null or false, and the last occurrence of an id
 * wins.
 */
package gms.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.zbf;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingSignInCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    String str = null;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char c = (char) header;
      if (c == 1) {
        str = (String) SafeParcelReader.g(parcel, header);
      } else if (c != 2) {
        SafeParcelReader.u(parcel, header);
      } else {
        flag = SafeParcelReader.m(parcel, header);
      }
    }
    SafeParcelReader.l(parcel, end);
    return new zbf(str, flag);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zbf[i];
  }
}

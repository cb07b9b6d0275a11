/*
 * Rebuilds a SignInPassword from two string fields, id 1 and id 2. Other ids go to
 * SafeParcelReader.u, and an absent field stays null.
 */
package gms.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    String str = null;
    String str2 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char c = (char) header;
      if (c == 1) {
        str = (String) SafeParcelReader.g(parcel, header);
      } else if (c != 2) {
        SafeParcelReader.u(parcel, header);
      } else {
        str2 = (String) SafeParcelReader.g(parcel, header);
      }
    }
    SafeParcelReader.l(parcel, end);
    // str comes from id 1 and str2 from id 2, matching the constructor's order.
    return new SignInPassword(str, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInPassword[i];
  }
}

/*
 * Rebuilds a SavePasswordRequest from a parcel. Id 1 holds a SignInPassword read with its CREATOR,
 * id 2 a string and id 3 an int, and other ids go to SafeParcelReader.u. Fields never seen stay
 * null or 0, and a repeated id overwrites the earlier value.
 */
package gms.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    SignInPassword signInPassword = null;
    String str = null;
    int i = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char c = (char) header;
      if (c == 1) {
        signInPassword =
            (SignInPassword)
                SafeParcelReader.f(
                    parcel, header, SignInPassword.CREATOR);
      } else if (c == 2) {
        str = (String) SafeParcelReader.g(parcel, header);
      } else if (c != 3) {
        SafeParcelReader.u(parcel, header);
      } else {
        i = SafeParcelReader.p(parcel, header);
      }
    }
    SafeParcelReader.l(parcel, end);
    return new SavePasswordRequest(signInPassword, str, i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SavePasswordRequest[i];
  }
}

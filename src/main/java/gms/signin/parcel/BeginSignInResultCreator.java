/*
 * Rebuilds a BeginSignInResult from a parcel. It reads headers until the data position reaches the
 * bound returned by SafeParcelReader.v, and keeps only field id 1, read as a PendingIntent. Any
 * other id goes to SafeParcelReader.u. If id 1 never appears, the result holds null.
 */
package gms.signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id is the low 16 bits of the header, so a header of 0x00080001 gives id 1.
      if ((65535 & header) != 1) {
        SafeParcelReader.u(parcel, header);
      } else {
        pendingIntent =
            (PendingIntent)
                SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
      }
    }
    SafeParcelReader.l(parcel, end);
    return new BeginSignInResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInResult[i];
  }
}

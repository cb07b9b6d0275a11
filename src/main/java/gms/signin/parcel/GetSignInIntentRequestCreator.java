/*
 * Rebuilds a GetSignInIntentRequest from a parcel. Each header's low 16 bits pick one of seven
 * fields: four strings, a boolean, an int and a list built with zbf.CREATOR. Any other id goes to
 * SafeParcelReader.u. Fields absent from the parcel keep null, false or 0, and a repeated id
 * overwrites the earlier value.
 */
package gms.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.zbf;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    ArrayList arrayList = null;
    int i = 0;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits, the same as masking with 65535. For example,
      // 0x00200005 selects case 5.
      switch ((char) header) {
        case 1:
          str = (String) SafeParcelReader.g(parcel, header);
          break;
        case 2:
          str2 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 3:
          str3 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 4:
          str4 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 5:
          flag = SafeParcelReader.m(parcel, header);
          break;
        case 6:
          i = SafeParcelReader.p(parcel, header);
          break;
        case 7:
          arrayList =
              SafeParcelReader.k(parcel, header, zbf.CREATOR);
          break;
        default:
          SafeParcelReader.u(parcel, header);
          break;
      }
    }
    SafeParcelReader.l(parcel, end);
    // The constructor takes the int first, so its order differs from the field ids: id 6 comes
    // first, then ids 1 to 4, then 7, then 5.
    return new GetSignInIntentRequest(i, str, str2, str3, str4, arrayList, flag);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest[i];
  }
}

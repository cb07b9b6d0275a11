/*
 * Rebuilds a SignInCredential from a parcel with up to nine fields. Ids 1 to 4 and 6 to 8 are
 * strings, id 5 is a Uri and id 9 is a PublicKeyCredential, and each nested object is read with
 * its own CREATOR. Unknown ids go to SafeParcelReader.u and absent fields stay null.
 * SafeParcelReader.l is called with the end bound before the object is built.
 */
package gms.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    Uri uri = null;
    String str5 = null;
    String str6 = null;
    String str7 = null;
    PublicKeyCredential publicKeyCredential = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits as the id, so a header of 0x00100005 selects the Uri
      // case.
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
          uri = (Uri) SafeParcelReader.f(parcel, header, Uri.CREATOR);
          break;
        case 6:
          str5 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 7:
          str6 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 8:
          str7 = (String) SafeParcelReader.g(parcel, header);
          break;
        case 9:
          publicKeyCredential =
              (PublicKeyCredential)
                  SafeParcelReader.f(
                      parcel, header, PublicKeyCredential.CREATOR);
          break;
        default:
          SafeParcelReader.u(parcel, header);
          break;
      }
    }
    SafeParcelReader.l(parcel, end);
    // The constructor arguments follow field ids 1 to 9 in order. Adding a field means updating
    // both the switch and this call.
    return new SignInCredential(str, str2, str3, str4, uri, str5, str6, str7, publicKeyCredential);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInCredential[i];
  }
}

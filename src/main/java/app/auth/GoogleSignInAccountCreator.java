/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields.
 * ParcelReader.readObjectHeader yields the offset where the object ends. The loop then reads one
 * int header per field until the data position reaches that offset, and each header's field id
 * picks which local to fill. Fields missing from the parcel keep their null or zero defaults, and
 * all values go to the GoogleSignInAccount constructor at the end.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String internalId = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        int versionCode = 0;
        long expirationTime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field id, so a header whose low
            // bits are 5 fills displayName whatever its upper bits hold; the whole header is still
            // passed to each ParcelReader call.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                // '\b', '\t' and '\n' are the char values 8, 9 and 10, so the ids run from 1 to 12
                // without gaps.
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    internalId = ParcelReader.readString(parcel, header);
                    break;
                case '\n': {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // The position right after readSize is recorded as the payload start, so the
                    // list can be stepped over by exactly size bytes; a zero size keeps
                    // grantedScopes null and reads nothing more.
                    int size = ParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = parcel.createTypedArrayList(creator);
                    // Continue right after the list's payload
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    givenName = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    familyName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 12 go to skipUnknownField with their header, and the loop
                    // then moves on to the next field.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, internalId, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}

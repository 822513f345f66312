package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInAccountCreatorTest {
    /** Writes a field header with the size in the following int, to be filled in by end(). */
    private static int begin(Parcel parcel, int id) {
        // The high 16 bits set mean the size is in the next int, so a 0 can stand there until
        // end() patches it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start is just past the size int, so start - 4 is that int; end - start is the payload
        // length, header not counted.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void string(Parcel parcel, int id, String value) {
        int start = begin(parcel, id);
        parcel.writeString(value);
        end(parcel, start);
    }

    @Test
    public void readsAccountFieldsInAnyOrderSkippingUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // Outer header around all fields; end(parcel, object) closes it after the last field.
        int object = begin(parcel, 0x4F45);
        // Fields go out of id order to show that the reader does not depend on order.
        string(parcel, 4, "ann@example.com");
        // Field 99 is unknown, so the reader has to skip its int by the written size.
        int start = begin(parcel, 99); // unknown field
        parcel.writeInt(42);
        end(parcel, start);
        string(parcel, 2, "id-1");
        start = begin(parcel, 8);
        parcel.writeLong(1234L);
        end(parcel, start);
        start = begin(parcel, 10);
        parcel.writeTypedList(List.of(new Scope("email"), new Scope("profile")));
        end(parcel, start);
        start = begin(parcel, 6);
        Uri.writeToParcel(parcel, Uri.parse("https://example.com/a.png"));
        end(parcel, start);
        start = begin(parcel, 1);
        parcel.writeInt(3);
        end(parcel, start);
        string(parcel, 12, "Lee");
        end(parcel, object);
        // Rewind so createFromParcel starts at the outer header.
        parcel.setDataPosition(0);

        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel);
        assertEquals(3, account.versionCode);
        assertEquals("id-1", account.id);
        assertEquals("ann@example.com", account.email);
        assertEquals(1234L, account.expirationTime);
        assertEquals("https://example.com/a.png", account.photoUrl.toString());
        assertEquals("profile", ((Scope) account.grantedScopes.get(1)).scopeUri);
        assertEquals("Lee", account.familyName);
        // No idToken field is written, so it stays null.
        assertNull(account.idToken);
        parcel.recycle();
    }
}

// Stand-in for the compat permission check (ContextCompat.checkSelfPermission): hands on to the
// context's checkSelfPermission.
package permission;

import android.content.Context;

public final class PermissionCheck {

    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

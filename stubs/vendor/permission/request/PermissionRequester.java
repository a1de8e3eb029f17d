// Stand-in for XXPermissions under another name this app uses: hands on to e.h.b.Permissions.
package vendor.permission.request;

import android.content.Context;
import e.h.b.Permissions;

public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static Permissions with(Context context) {
        return Permissions.with(context);
    }

    public static boolean isGranted(Context context, String[] permissions) {
        return Permissions.isGranted(context, permissions);
    }
}

// Stand-in for XXPermissions (com.hjq.permissions, not served; this app names it e.h.b): checks Android runtime
// permissions and asks for the missing ones through a headless fragment, then reports to a PermissionCallback.
// The other permission names of the app (ext.perm.core, vendor.permission.request) hand on to this class.
package e.h.b;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Permissions {

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private Permissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static Permissions with(Context context) {
        return new Permissions(context, null);
    }

    public static Permissions with(Fragment fragment) {
        return new Permissions(fragment.getContext(), fragment);
    }

    public Permissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public Permissions permission(String[] permissions) {
        for (String permission : permissions) permission(permission);
        return this;
    }

    /** Whether all [permissions] are granted. */
    public static boolean isGranted(Context context, String[] permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Reports at once when all are granted; otherwise asks the user for the missing ones first. */
    public void request(PermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        List<String> denied = denied(context, requested);
        if (denied.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        FragmentActivity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        if (activity == null || activity.isFinishing()) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.permissions = requested;
        request.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(request, null).commitAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            if (context instanceof Activity) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks for the permissions and reports the user's answer. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Every permission goes through the runtime dialog here. XXPermissions sends special
            // permissions such as MANAGE_EXTERNAL_STORAGE or SYSTEM_ALERT_WINDOW to their settings
            // pages. Those are not runtime permissions, so here the system reports them denied
            // without a dialog.
            requestPermissions(permissions.toArray(new String[0]), 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            PermissionCallback callback = this.callback;
            this.callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        }
    }
}

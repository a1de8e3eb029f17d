// Stand-in for XXPermissions' OnPermissionCallback under another name this app uses: same as e.h.b.PermissionCallback.
package vendor.permission.request;

public interface PermissionResultCallback extends e.h.b.PermissionCallback {
}

// Stand-in for androidx.core's ContextCompat (pass-through) (library internal); no behaviour beyond what its callers need.
package compat;

public final class PermissionCompat {
    public static int checkSelfPermission(android.content.Context context, String permission) { return androidx.core.content.ContextCompat.checkSelfPermission(context, permission); }
}

// Stand-in for EasyPermissions 1.x (pub.devrel.easypermissions), written for this project from its
// callers (support-library activities and fragments): checks runtime permissions, requests the
// missing ones from the system (no rationale dialog: the request goes out directly), and turns the
// system's answer into onPermissionsGranted / onPermissionsDenied calls on the receivers.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EasyPermissions {

    /** Implemented by the screens that request permissions through this class. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private EasyPermissions() {
    }

    /** True when every permission is granted (always before Android 6, which grants at install). */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || perms == null) {
            return true;
        }
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If all permissions are already granted, the host (when it implements PermissionCallbacks) gets
     * onPermissionsGranted at once; otherwise the system is asked, and its answer arrives in the
     * activity's onRequestPermissionsResult. The rationale and button texts are not shown.
     */
    public static void requestPermissions(Activity host, String rationale, int positiveButton,
                                          int negativeButton, int requestCode, String... perms) {
        if (hasPermissions(host, perms)) {
            notifyAlreadyGranted(host, requestCode, perms);
            return;
        }
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }

    /** As for an activity; the system's answer arrives in the fragment's onRequestPermissionsResult. */
    public static void requestPermissions(Fragment host, String rationale, int positiveButton,
                                          int negativeButton, int requestCode, String... perms) {
        if (hasPermissions(host.getContext(), perms)) {
            notifyAlreadyGranted(host, requestCode, perms);
            return;
        }
        host.requestPermissions(perms, requestCode);
    }

    /**
     * Splits the system's answer into granted and denied permissions and calls
     * onPermissionsGranted (if any were granted) and onPermissionsDenied (if any were denied) on
     * each receiver that implements PermissionCallbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                boolean isGranted = grantResults != null && i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                (isGranted ? granted : denied).add(permissions[i]);
            }
        }
        if (receivers == null) {
            return;
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, new ArrayList<>(granted));
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, new ArrayList<>(denied));
            }
        }
    }

    /**
     * True when the system would no longer show its dialog for one of the denied permissions
     * ("don't ask again"): that is, it would not show a rationale for it.
     */
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> deniedPermissions) {
        if (deniedPermissions == null) {
            return false;
        }
        for (String perm : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean somePermissionPermanentlyDenied(Fragment host, List<String> deniedPermissions) {
        if (deniedPermissions == null) {
            return false;
        }
        for (String perm : deniedPermissions) {
            if (!host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    private static void notifyAlreadyGranted(Object host, int requestCode, String[] perms) {
        if (host instanceof PermissionCallbacks) {
            ((PermissionCallbacks) host).onPermissionsGranted(requestCode,
                    perms == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(perms)));
        }
    }
}

/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen): asks for runtime permissions
 * through the activity and answers by calling the activity's method annotated with
 * @PermissionSuccess or @PermissionFail for the same request code. The activity must pass
 * its onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        needPermission(activity, requestCode, permissions);
    }

    /**
     * Asks only for the permissions not held yet; when all are held (or the platform grants
     * them at install time) the success method runs at once.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dispatch(activity, requestCode, true);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            dispatch(activity, requestCode, true);
        } else {
            activity.requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Success only when every requested permission was granted.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        dispatch(activity, requestCode, granted);
    }

    /**
     * Calls every method of the target's class chain whose annotation carries the request code;
     * the methods may be private and take no arguments.
     */
    private static void dispatch(Object target, int requestCode, boolean granted) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                int code;
                if (granted && method.isAnnotationPresent(PermissionSuccess.class)) {
                    code = method.getAnnotation(PermissionSuccess.class).requestCode();
                } else if (!granted && method.isAnnotationPresent(PermissionFail.class)) {
                    code = method.getAnnotation(PermissionFail.class).requestCode();
                } else {
                    continue;
                }
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    throw new RuntimeException("PermissionGen could not call " + method.getName(), e);
                }
            }
        }
    }
}

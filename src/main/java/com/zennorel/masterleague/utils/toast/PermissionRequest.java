/*
 * Gathers permission names in a list with duplicates dropped. request() then checks each one
 * against the activity and asks for every permission not yet granted in a single
 * requestPermissions call under REQUEST_CODE.
 */
package com.zennorel.masterleague.utils.toast;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects runtime permissions and asks the system for those not yet granted, e.g.
 * with(activity).add(CAMERA).add(RECORD_AUDIO).request(). The answer arrives in the activity's
 * onRequestPermissionsResult under REQUEST_CODE.
 */
public class PermissionRequest {
    public static final int REQUEST_CODE = 0x5E01;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest add(String permission) {
        // A permission added twice is kept once, so it is asked for only once.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public PermissionRequest permission(String permission) {
        return add(permission);
    }

    public void request() {
        // With a null activity nothing is checked or requested.
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, no request is made, so onRequestPermissionsResult is
        // not called for this request.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}

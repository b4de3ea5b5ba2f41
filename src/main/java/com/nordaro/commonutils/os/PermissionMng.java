/*
 * One shared instance asks for fine and coarse location together under one request code and keeps
 * at most one waiting listener. The host activity must pass its permission results into
 * onRequestPermissionsResult, which answers that listener once and then clears it.
 */
package com.nordaro.commonutils.os;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the location permission. Granted at once calls passPermissons; otherwise the answer,
 * handed on by the activity's onRequestPermissionsResult, calls passPermissons or forbitPermissons.
 */
public class PermissionMng {

    private static final PermissionMng INSTANCE = new PermissionMng();
    private static final int REQUEST_LOCATION = 0x51;

    /**
     * The listener of the request in flight; a second request before the answer replaces it, so
     * only the latest caller is told.
     */
    private OnPermissionMngResultCallbackListener pending;

    public interface OnPermissionMngResultCallbackListener {
        void passPermissons();

        void forbitPermissons();
    }

    public static PermissionMng getInstance() {
        return INSTANCE;
    }

    public void requestLocationPermission(Activity activity, OnPermissionMngResultCallbackListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            listener.passPermissons();
            return;
        }
        pending = listener;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results arriving with no listener waiting, are
        // ignored.
        if (requestCode != REQUEST_LOCATION || pending == null) {
            return;
        }
        OnPermissionMngResultCallbackListener listener = pending;
        // Cleared before calling back, so each request is answered once and a new request made
        // inside the callback is not wiped out.
        pending = null;
        // Only the first result, fine location, decides, so coarse alone counts as refused; an
        // empty result array, as after a cancelled request, also refuses.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.passPermissons();
        } else {
            listener.forbitPermissons();
        }
    }
}

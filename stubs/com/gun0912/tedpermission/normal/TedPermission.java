/*
 * Stand-in for TedPermission (io.github.ParkSangGwon:tedpermission-normal and its core artifact,
 * not served here). check() has no Activity to ask from, so instead of showing the system's
 * permission request it only checks the permissions against the app's Context (taken from the
 * real FirebaseApp) with ContextCompat.checkSelfPermission, then, on the main thread, calls
 * onPermissionGranted() when all are granted, or shows the denied message as a Toast and calls
 * onPermissionDenied(the denied ones).
 */
package com.gun0912.tedpermission.normal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    private TedPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions;

        Builder() {
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            Context context = FirebaseApp.getInstance().getApplicationContext();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            PermissionListener l = listener;
            CharSequence message = deniedMessage;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (denied.isEmpty()) {
                    l.onPermissionGranted();
                } else {
                    if (message != null && message.length() > 0) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                    l.onPermissionDenied(denied);
                }
            });
        }
    }
}

/*
 * Stand-in for TedPermission's PermissionListener (io.github.ParkSangGwon:tedpermission core),
 * which the registries here do not serve: told whether the permissions checked are granted.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}

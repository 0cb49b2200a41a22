package com.lanvedor.status.util;

import android.content.pm.PackageManager;

public class PermissionUtil {

    /**
     * True only when there is at least one result and every result is granted. A cancelled
     * request gives an empty array.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

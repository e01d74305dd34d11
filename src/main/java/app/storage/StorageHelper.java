/*
 * Resolves an app's external cache and files directories for the running Android release. API 19
 * and later delegate to ExternalStorageCompat, which returns an array. API 8 to 18 wrap
 * LegacyStorageCompat's single directory in a one-element array. Older releases build
 * Android/data/<package>/... under the external storage root with joinPaths. The class also checks
 * a permission for the current process.
 */
package app.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.File;

public class StorageHelper {
    /**
     * Checks the permission against this process's own pid and uid; a null name is rejected with
     * IllegalArgumentException before Context is called.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        }
    }

    // Appends the segments to prefix; a null prefix starts from the first segment, later null segments are skipped
    private static File joinPaths(File prefix, String... paths) {
        File dir = prefix;
        String[] segments = paths;
        int count = paths.length;

        for(int i = 0; i < count; ++i) {
            String path = segments[i];
            if (dir == null) {
                dir = new File(path);
            } else if (path != null) {
                dir = new File(dir, path);
            }
        }

        return dir;
    }

    public static File[] getCacheDirs(Context c) {
        return Build.VERSION.SDK_INT >= 19?ExternalStorageCompat.getCacheDirs(c):new File[]{Build.VERSION.SDK_INT >= 8?LegacyStorageCompat.getCacheDir(c):joinPaths(Environment.getExternalStorageDirectory(), new String[]{"Android", "data", c.getPackageName(), "cache"})};
    }

    public static File[] getFilesDirs(Context c, String type) {
        // The type is the last segment, so a null type is skipped by joinPaths and gives .../files
        // itself, while "Music" gives .../files/Music.
        return Build.VERSION.SDK_INT >= 19?ExternalStorageCompat.getFilesDirs(c, type):new File[]{Build.VERSION.SDK_INT >= 8?LegacyStorageCompat.getFilesDir(c, type):joinPaths(Environment.getExternalStorageDirectory(), new String[]{"Android", "data", c.getPackageName(), "files", type})};
    }
}

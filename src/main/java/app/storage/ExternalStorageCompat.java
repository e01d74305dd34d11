package app.storage;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;

/**
 * API 19 and up: one external directory per storage volume.
 */
@TargetApi(19)
class ExternalStorageCompat {
    static File[] getCacheDirs(Context context) {
        return context.getExternalCacheDirs();
    }

    static File[] getFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}

package app.storage;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;

/**
 * API 8 to 18: the one external directory of the primary volume.
 */
@TargetApi(8)
class LegacyStorageCompat {
    static File getCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    static File getFilesDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }
}

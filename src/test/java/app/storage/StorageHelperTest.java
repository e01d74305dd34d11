/*
 * Checks StorageHelper against Robolectric's application. Permission answers follow what the
 * shadow application grants. The external directories match the context's own per-volume lists,
 * and their first entries match the single-directory calls.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {
    /**
     * The same Robolectric application backs every call, so grants made in one step are seen by
     * the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkPermissionAnswersForThisProcess() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Robolectric's application holds no permission until one is granted.
        assertEquals(PackageManager.PERMISSION_DENIED, StorageHelper.checkPermission(app, permission));
        shadowOf(app).grantPermissions(permission);
        assertEquals(PackageManager.PERMISSION_GRANTED, StorageHelper.checkPermission(app, permission));
        // A null permission throws rather than answering denied.
        assertThrows(IllegalArgumentException.class, () -> StorageHelper.checkPermission(app, null));
    }

    @Test
    public void dirsAreTheExternalOnesOfEachVolume() {
        File[] cache = StorageHelper.getCacheDirs(app);
        assertArrayEquals(app.getExternalCacheDirs(), cache);
        // The first per-volume entry is the primary volume's directory, the same one the
        // single-directory call returns.
        assertEquals(app.getExternalCacheDir(), cache[0]);
        File[] files = StorageHelper.getFilesDirs(app, "maps");
        assertArrayEquals(app.getExternalFilesDirs("maps"), files);
        // A type names a subdirectory, so "maps" ends the path of the first files directory.
        assertEquals("maps", files[0].getName());
        // A null type gives the root files directory of the primary volume.
        assertEquals(app.getExternalFilesDir(null), StorageHelper.getFilesDirs(app, null)[0]);
    }
}

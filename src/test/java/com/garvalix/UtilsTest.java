/*
 * Robolectric tests check the two URI builders in Utils against emulated external storage, setting
 * the storage state before each call. The edit URI must be a file URI inside a created
 * Editor/<folder> directory, and the output URI a content URI of the editor provider. Both must be
 * null when storage is read-only, when Editor is a plain file, or when the type is video.
 */
package com.garvalix;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final int IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    /**
     * Eight digits, an underscore, six digits and the .jpg extension, appended after the
     * folder-name prefix.
     */
    private static final String STAMP = "\\d{8}_\\d{6}\\.jpg";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void editMediaFileUriIsFileUriInCreatedFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Uri uri = Utils.getEditMediaFileUri(context, IMAGE, "A");
        File folder = new File(Environment.getExternalStorageDirectory(), "Editor/A");
        assertTrue(folder.isDirectory());
        // Quoting makes the dots and slashes of the folder URI match literally; the file name is
        // the folder name followed by the stamp.
        assertTrue(uri.toString(), uri.toString().matches(Pattern.quote(Uri.fromFile(folder) + "/A") + STAMP));
    }

    @Test
    public void outPutMediaFileUriIsContentUriOfProvider() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Uri uri = Utils.getOutPutMediaFileUri(context, IMAGE, "A");
        assertTrue(uri.toString(), uri.toString().matches("content://com\\.garvalix\\.editor\\.provider/external/Editor/A/A" + STAMP));
    }

    @Test
    public void nullWhenNotImageNotMountedOrFolderNotMade() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertBothNull(IMAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A file where the app's folder should be stops mkdirs.
        File appFolder = new File(Environment.getExternalStorageDirectory(), "Editor");
        assertTrue(appFolder.createNewFile());
        assertBothNull(IMAGE);
        // Deleting the file lets the video case fail only on its type.
        assertTrue(appFolder.delete());
        assertBothNull(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }

    private void assertBothNull(int type) {
        assertNull(Utils.getOutPutMediaFileUri(context, type, "B"));
        assertNull(Utils.getEditMediaFileUri(context, type, "B"));
    }
}

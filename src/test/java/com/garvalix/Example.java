package com.garvalix;

import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Example caller, not part of the test run: mvn test -Dtest=Example -Dfolders=A,B [-Dtype=N] */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // The device's part: external storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        int type = Integer.getInteger("type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        for (String folder : System.getProperty("folders", "A,B").split(",")) {
            System.out.println(Utils.getOutPutMediaFileUri(context, type, folder));
            System.out.println(Utils.getEditMediaFileUri(context, type, folder));
        }
    }
}

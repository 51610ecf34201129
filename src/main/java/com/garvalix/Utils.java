package com.garvalix;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * getUriForFile throws IllegalArgumentException unless a FileProvider with exactly this
     * authority is registered and its paths cover the target file.
     */
    public static final String AUTHORITY="com.garvalix.editor.provider";

    /**
     * Returns null when storage is not mounted, the folder cannot be created, or type is not an
     * image.
     */
    public static Uri getOutPutMediaFileUri(Context context, int type, String imgFolderName) {

        if (isExternalStorageIsAvailable()) {

            // We can Read and write to media.
            String appName = context.getString(R.string.app_name);
            File mediaStorageFolder = new File(Environment.getExternalStorageDirectory(), appName + "/" + imgFolderName);

            // Create the folder if it doesn't exist yet
            if (!mediaStorageFolder.exists()) {
                if (!mediaStorageFolder.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name
            // Second resolution only, so two calls within the same second produce the same file
            // name. Locale.US keeps the digits ASCII on any device locale.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String path = mediaStorageFolder.getPath() + File.separator;

            File mediaFile;
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {

                // For unique image file name appending timestamp at end
                mediaFile = new File(path + imgFolderName + timeStamp + ".jpg");
                Log.i(TAG, "getOutPutMediaFileUri:--> "+ mediaFile.getAbsolutePath());
                // Returns a content URI, which other apps such as a camera can be granted access
                // to.
                return FileProvider.getUriForFile(context, Utils.AUTHORITY, mediaFile);
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    public static Uri getEditMediaFileUri(Context context, int type, String imgFolderName) {

        if (isExternalStorageIsAvailable()) {

            // We can Read and write to media.
            String appName = context.getString(R.string.app_name);
            File mediaStorageFolder = new File(Environment.getExternalStorageDirectory(), appName + "/" + imgFolderName);

            // Create the folder if it doesn't exist yet
            if (!mediaStorageFolder.exists()) {
                if (!mediaStorageFolder.mkdirs()) {
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String path = mediaStorageFolder.getPath() + File.separator;

            File mediaFile;
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {

                // For unique image file name appending timestamp at end
                mediaFile = new File(path + imgFolderName + timeStamp + ".jpg");
                Log.i(TAG, "getOutPutMediaFileUri:--> "+ mediaFile.getAbsolutePath());
                // Returns a plain file URI, unlike getOutPutMediaFileUri, so this URI goes through
                // no FileProvider.
                return Uri.fromFile(mediaFile);
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }

    // To check if External storage is available or not
    private static boolean isExternalStorageIsAvailable(){
        String state = Environment.getExternalStorageState();
        // A read-only mount does not count as available.
        return state.equals(Environment.MEDIA_MOUNTED);
    }


}

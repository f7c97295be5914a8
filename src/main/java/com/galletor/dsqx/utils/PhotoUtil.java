package com.galletor.dsqx.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Camera capture into a new file; the result goes to the given fragment.
 */
public class PhotoUtil {
    /** The file the last capture is written to. */
    public static Uri photoUri;

    public static void camera(Fragment f, Context ctx, int requestCode) {
        File file = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        photoUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        f.startActivityForResult(intent, requestCode);
    }
}

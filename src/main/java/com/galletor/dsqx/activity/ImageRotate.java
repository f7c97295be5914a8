/*
 * Reads the picture behind the intent's data URI twice, first for its size and then scaled, and
 * keeps the result in bitmap. onClick either replaces bitmap with a turned copy or saves it to the
 * cache directory. initView and onClick share bitmap and pic. If decoding throws or yields
 * nothing, the activity finishes before any picture is shown.
 */
package com.galletor.dsqx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片旋转: shows the picture of getData() (downsampled), turns it 90 degrees per press and on ok
 * writes it as a JPEG file whose path goes back as "fileName". Cancel and Back return no data.
 */
public class ImageRotate extends BaseActivity {

    private ImageView pic;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.image_rotate;
    }

    @Override
    public void initView() {
        pic = (ImageView) findViewById(R.id.pic);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight. The second
            // pass needs a new stream because decode closes its stream after each call.
            decode(options);
            // The sample size is the longer side divided by 1280, but never below 1. A 4000x3000
            // picture gives 4000/1280 = 3, while any side up to 2559 pixels gives 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
            options.inJustDecodeBounds = false;
            bitmap = decode(options);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            finish();
            return;
        }
        pic.setImageBitmap(bitmap);
    }

    /**
     * Opens a fresh stream on each call and closes it even when decoding throws. The caller's
     * options decide whether pixels or only bounds are read.
     */
    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(getIntent().getData());
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.rotate_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rotate_btn:
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Each press builds a new bitmap turned 90 degrees with width and height swapped,
                // so four presses give back the first orientation.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                pic.setImageBitmap(bitmap);
                break;
            case R.id.ok_btn:
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    // The result is set only after the JPEG was written and closed. On an
                    // IOException no result is set, yet finish() still runs, so the caller gets no
                    // path.
                    setResult(RESULT_OK, new Intent().putExtra("fileName", file.getAbsolutePath()));
                } catch (IOException ignored) {
                }
                finish();
                break;
            case R.id.cancel_btn:
                finish();
                break;
        }
    }
}

// Small replacement for Android-Image-Cropper's activity: crops the largest centred area of the
// asked aspect ratio, saves it in the app's files and returns its Uri. It shows nothing.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
        int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
        boolean fixAspectRatio = intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false);
        try {
            Bitmap source = decode(intent.getData());
            if (source == null) {
                setResult(RESULT_CANCELED);
            } else {
                // The area is chosen in code, not by the user as on the library's crop screen: the
                // largest centred area of the asked ratio, or the whole image when the ratio is
                // not fixed or either side of it is not positive.
                Bitmap cropped = crop(source, fixAspectRatio && aspectX > 0 && aspectY > 0, aspectX, aspectY);
                File file = new File(getFilesDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IOException("Could not write " + file);
                    }
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            }
        } catch (IOException | SecurityException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    // For example, a 1000x1000 image at 16:9 gives its centred 1000x562 band.
    private static Bitmap crop(Bitmap source, boolean fixAspectRatio, int aspectX, int aspectY) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (fixAspectRatio) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) Math.max(1, (long) height * aspectX / aspectY);
            } else {
                height = (int) Math.max(1, (long) width * aspectY / aspectX);
            }
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}

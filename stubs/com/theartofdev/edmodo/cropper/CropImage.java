// Small replacement for Android-Image-Cropper: starts CropImageActivity and reads what it returns.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_FIX_ASPECT_RATIO = "fix_aspect_ratio";

    private CropImage() {
    }

    public static Builder a(Uri source) {
        return new Builder(source);
    }

    // The cropped image's Uri travels as the result's data.
    public static Result a(Intent data) {
        return new Result(data == null ? null : data.getData());
    }

    public static final class Builder {
        private final Uri source;
        private int aspectX = 1;
        private int aspectY = 1;
        private boolean fixAspectRatio;

        private Builder(Uri source) {
            this.source = source;
        }

        // The crop is made without a screen, so there are no guidelines to draw.
        public Builder a(CropImageView.Guidelines guidelines) {
            return this;
        }

        public Builder a(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        // Without a fixed aspect ratio the whole image is kept.
        public Builder a(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        // There is no touch on a crop made without a screen.
        public Builder b(boolean multiTouch) {
            return this;
        }

        public void a(Activity activity) {
            activity.startActivityForResult(intent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void a(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.setData(this.source);
            intent.putExtra(EXTRA_ASPECT_X, this.aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, this.aspectY);
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, this.fixAspectRatio);
            return intent;
        }
    }

    public static final class Result {
        private final Uri uri;

        private Result(Uri uri) {
            this.uri = uri;
        }

        // The cropped image's Uri, or null when there is none.
        public Uri b() {
            return this.uri;
        }
    }
}

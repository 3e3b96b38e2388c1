// Stand-in for Android-Image-Cropper's view: only its guideline choice is used here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}

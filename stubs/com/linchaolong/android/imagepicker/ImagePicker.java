// Stand-in for ImagePicker (com.linchaolong.android.imagepicker.ImagePicker): only what the app calls.
// Opens the crop screen (cropper.CropImageActivity) for a picture and hands the cropped picture's uri to
// the callback when the activity's result comes back.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.linchaolong.android.imagepicker.cropper.CropImage;

public class ImagePicker {

    private Callback callback;

    public interface Callback {

        /** A picture was picked (not used by a crop alone). */
        void onPickImage(Uri imageUri);

        /** Lets the caller set up the crop screen. */
        void cropConfig(CropImage.ActivityBuilder builder);

        /** The cropped picture. */
        void onCropImage(Uri imageUri);
    }

    public void startCrop(Activity activity, Uri imageUri, Callback callback) {
        this.callback = callback;
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        callback.cropConfig(builder);
        builder.start(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && callback != null) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                callback.onCropImage(data.getData());
            }
        }
    }

    /** Cropping asks for no permission, so there is nothing to go on with here. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}

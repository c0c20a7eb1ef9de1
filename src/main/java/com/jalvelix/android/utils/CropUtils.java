package com.jalvelix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an avatar picture from the camera or the gallery and crops it: the result is the
 * centre square of the picture, at most {@link #AVATAR_SIZE} px a side, saved as a JPEG in the
 * app's cache folder. The screen starts a pick with one of the take/pick methods and hands its
 * onActivityResult to {@link #handleActivityResult}, which answers through the screen's
 * callback with the file uri of the cropped picture, or with an error when the picture could
 * not be read.
 */
public class CropUtils {

    /**
     * Request code of a photo taken with the camera.
     */
    public static final int REQUEST_CAMERA = 0x1701;

    /**
     * Request code of a picture picked from the gallery.
     */
    public static final int REQUEST_GALLERY = 0x1702;

    /**
     * Side of the cropped square at most, in px.
     */
    public static final int AVATAR_SIZE = 480;

    private static final int JPEG_QUALITY = 90;

    /**
     * Answers of a pick, for Java screens. Each screen overrides the names it uses: a cropped
     * picture is reported through each of the result methods and a failure through each of the
     * error methods, all of which do nothing by default.
     */
    public interface ImagePickerCallback {

        /**
         * The intent about to be started for the pick.
         */
        default void onImageIntent(Intent imageIntent) {
        }

        /**
         * The cropped picture; requestCode tells its source ({@link #REQUEST_CAMERA} or
         * {@link #REQUEST_GALLERY}).
         */
        default void onAvatarSelected(Uri avatarUri, int requestCode) {
        }

        /**
         * Same as {@link #onAvatarSelected}.
         */
        default void onImageCropped(Uri imageUri, int requestCode) {
        }

        /**
         * Same as {@link #onAvatarSelected}.
         */
        default void onBabyAvatarCropped(Uri imageUri, int requestCode) {
        }

        /**
         * The picture could not be read or was too large to crop; data is the result intent.
         */
        default void onCropFailed(@Nullable Intent data) {
        }

        /**
         * Same as {@link #onCropFailed}.
         */
        default void onPicTooLarge(@Nullable Intent data) {
        }
    }

    /**
     * Answers of a pick, for Kotlin screens.
     */
    public interface CropHandler {

        /**
         * The cropped picture; tag is the request code of its source.
         */
        void handleCropResult(@Nullable Uri uri, int tag);

        /**
         * The picture could not be read or was too large to crop.
         */
        void handleCropError(@Nullable Intent data);
    }

    private CropUtils() {
    }

    public static void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        start(activity, intent, REQUEST_CAMERA);
    }

    /**
     * Same as {@link #takePhoto}.
     */
    public static void launchCameraPicker(Activity activity) {
        takePhoto(activity);
    }

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, REQUEST_GALLERY);
    }

    /**
     * Same as {@link #pickPhoto}.
     */
    public static void pickImage(Activity activity) {
        pickPhoto(activity);
    }

    /**
     * Same as {@link #pickPhoto}.
     */
    public static void pickFromGallery(Activity activity) {
        pickPhoto(activity);
    }

    /**
     * Same as {@link #pickPhoto}.
     */
    public static void launchGalleryPicker(Activity activity) {
        pickPhoto(activity);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        if (activity instanceof ImagePickerCallback) {
            ((ImagePickerCallback) activity).onImageIntent(intent);
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showTextDefault("没有可用的应用");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops the picture of a pick result and reports it to callback. Results of other requests,
     * and cancelled picks, are ignored.
     */
    public static void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                            Activity activity, ImagePickerCallback callback) {
        if (!isPickResult(requestCode, resultCode)) {
            return;
        }
        Uri uri = crop(activity, requestCode, data);
        if (uri != null) {
            callback.onAvatarSelected(uri, requestCode);
            callback.onImageCropped(uri, requestCode);
            callback.onBabyAvatarCropped(uri, requestCode);
        } else {
            callback.onCropFailed(data);
            callback.onPicTooLarge(data);
        }
    }

    /**
     * Same as {@link #handleActivityResult(int, int, Intent, Activity, ImagePickerCallback)},
     * for a {@link CropHandler}.
     */
    public static void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                            Activity activity, CropHandler handler) {
        if (!isPickResult(requestCode, resultCode)) {
            return;
        }
        Uri uri = crop(activity, requestCode, data);
        if (uri != null) {
            handler.handleCropResult(uri, requestCode);
        } else {
            handler.handleCropError(data);
        }
    }

    private static boolean isPickResult(int requestCode, int resultCode) {
        return resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY);
    }

    /**
     * The file uri of the cropped picture, null when it could not be read or written.
     */
    @Nullable
    private static Uri crop(Activity activity, int requestCode, @Nullable Intent data) {
        Bitmap source = null;
        Bitmap square = null;
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data == null ? null : data.getExtras();
                Object thumbnail = extras == null ? null : extras.get("data");
                source = thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
            } else if (data != null && data.getData() != null) {
                source = decode(activity, data.getData());
            }
            if (source == null) {
                return null;
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            int size = Math.min(side, AVATAR_SIZE);
            Bitmap centre = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                    (source.getHeight() - side) / 2, side, side);
            square = side == size ? centre : Bitmap.createScaledBitmap(centre, size, size, true);
            File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                square.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (IOException | OutOfMemoryError | IllegalArgumentException e) {
            return null;
        } finally {
            if (square != null && square != source) {
                square.recycle();
            }
        }
    }

    /**
     * The picture at uri, sampled down so its shorter side stays at or above AVATAR_SIZE.
     */
    @Nullable
    private static Bitmap decode(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        options.inSampleSize = BitmapUtils.sampleSizeOf(options.outWidth, options.outHeight, AVATAR_SIZE, AVATAR_SIZE);
        options.inJustDecodeBounds = false;
        in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}

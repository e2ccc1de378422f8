package com.telnorel.haryana.candidate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload. The picture is scaled so its longer side is at most MAX_SIDE
 * pixels and written back over the same file as JPEG, so callers upload the same File afterwards.
 */
public class ImageCompressionUtils {

    private static final String TAG = "ImageCompressionUtils";
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static ImageCompressionUtils ourInstance;

    public static ImageCompressionUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new ImageCompressionUtils();
        }
        return ourInstance;
    }

    private ImageCompressionUtils() {
    }

    /**
     * A file that cannot be decoded as a picture is left as it is.
     */
    public void compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);

        // Decode at the largest power-of-two reduction that still keeps the long side >= MAX_SIDE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            if (Constants.isDebug) Log.d(TAG, "compressImage: not a picture " + path);
            return;
        }

        int decodedLongSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLongSide > MAX_SIDE) {
            float scale = MAX_SIDE / (float) decodedLongSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Log.e(TAG, "compressImage: " + e.getMessage());
        } finally {
            bitmap.recycle();
        }
        if (Constants.isDebug) Log.d(TAG, "compressImage: " + path + " sample " + options.inSampleSize);
    }
}

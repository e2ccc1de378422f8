/*
 * Picasso transformation that scales an image so its longer side matches a fixed bound while
 * keeping its aspect ratio.
 */
package com.telnorel.haryana.candidate.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public  class BitmapTransform implements Transformation {
    private final int maxWidth;
    private final int maxHeight;
    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
    @Override public Bitmap transform(Bitmap source) {
        int targetWidth, targetHeight;
        double aspectRatio;
        // Landscape images take maxWidth and a proportional height; square or portrait images take
        // maxHeight. For example, 800x400 with maxWidth 200 becomes 200x100.
        if (source.getWidth() > source.getHeight()) {
            targetWidth = maxWidth;
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // Picasso expects the input to be recycled when a different bitmap is returned, but not
        // when the same one comes back.
        if (result != source) {
            source.recycle();
        }
        return result;
    }
    /**
     * The cache key includes both bounds, so results for different sizes are cached separately.
     */
    @Override public String key() {
        return maxWidth + "x" + maxHeight;
    }
}

package com.utils.dekr.roundedimageview;

import android.graphics.Bitmap;

/**
 * permet d'appliquer un effet sur une image Bitmap
 */

public interface Transformation {
    /**
     * Transforme une image bitmap
     * @param originalBitmap l'image d'origine
     * @return l'image après transformation
     */
    Bitmap transform(Bitmap originalBitmap);

    /**
     * Returns a String tied to this transformation; the interface sets no rule on its content.
     */
    String key();
}

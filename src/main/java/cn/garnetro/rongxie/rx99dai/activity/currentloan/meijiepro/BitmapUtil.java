package cn.garnetro.rongxie.rx99dai.activity.currentloan.meijiepro;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片旋转
 */
class BitmapUtil {

    /**
     * Rotates the bitmap by degrees around (px, py); recycles the source when asked and a new
     * bitmap was made.
     */
    static Bitmap rotateBitmap(Bitmap source, float degrees, float px, float py, boolean recycleSource) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycleSource && rotated != source) {
            source.recycle();
        }
        return rotated;
    }
}

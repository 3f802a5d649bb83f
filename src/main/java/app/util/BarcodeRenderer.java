package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Renders a barcode image. A format zxing cannot encode, or text the format does not accept,
 * throws IllegalArgumentException.
 */
public final class BarcodeRenderer {

    public static Bitmap render(String text, BarcodeFormat f) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(text, f, 512, 512);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}

/*
 * Encodes text as a 240 by 240 QR code with zxing and copies it pixel by pixel, black for set
 * modules and white otherwise, into a temporary PNG whose file is returned.
 */
package com.ralsatec.qrscanner7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Test data: writes a QR code picture to a temporary PNG file. */
public final class TestImages {

    public static File qrPng(String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // The file is deleted when the JVM exits, so tests need not remove it.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}

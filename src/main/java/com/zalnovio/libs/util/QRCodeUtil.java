/*
 * Renders text as a square QR code bitmap. The sized method sets encoding hints and asks the ZXing
 * QRCodeWriter for a module matrix already scaled to the requested size. It then copies each cell
 * into an ARGB pixel array, black where a module is set. Null or empty text and encoding failures
 * give null.
 */
package com.zalnovio.libs.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (black on white).
 */
public class QRCodeUtil {

    /**
     * Side length in pixels used by the one-argument overload.
     */
    private static final int DEFAULT_SIZE = 400;

    public static Bitmap createQRCode(String content) {
        return createQRCode(content, DEFAULT_SIZE);
    }

    /**
     * A size x size QR code of content, or null when content is empty or cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int size) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        // UTF-8 lets non-ASCII text be encoded, and the margin hint keeps a quiet zone one module
        // wide.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major order: for size 400, the cell at x=5, y=2 lands at index 2*400+5 =
                    // 805.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}

/*
 * Encodes a Bitmap as JPEG at quality 50 into an in-memory byte array. Any exception is printed,
 * and the method then returns null.
 */
package com.jalvelix.android.utils.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {

    public static BitmapCompressor INSTANCE = new BitmapCompressor();

    public static byte[] compressToJpeg(Bitmap bitmap){
        ByteArrayOutputStream outputStream = null;
        byte[] bytes = null;

        try {
            outputStream = new ByteArrayOutputStream();
            // A null bitmap throws here; the exception is caught, so the method returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            bytes =  outputStream.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bytes;
    }
}

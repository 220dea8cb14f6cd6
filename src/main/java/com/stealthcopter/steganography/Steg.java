package com.stealthcopter.steganography;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * Main class for decoding steganama in android Bitmaps
 */
public class Steg {

    private final int a = 0;
    private final int b = 1;

    private String c = null;
    private int d = 0;
    private Bitmap e = null;

    /**
     * Creates a new Steg for the given bitmap
     *
     * @param bmp Bitmap which we intend to decode
     * @return Steg for the given bitmap
     */
    public static Steg a(@NonNull Bitmap bmp) {
        // This factory is the only path that stores a bitmap. A plain constructor leaves it null.
        Steg new_steg = new Steg();
        new_steg.b(bmp);
        return new_steg;
    }

    private void b(@NonNull Bitmap bmp) {
        e = bmp;
    }


    /**
     * A null bitmap throws. A bitmap too short for the declared length yields trailing zero bytes.
     */
    public DecodedObject a() throws Exception {
        byte[] data = BitmapEncoder.a(e);

        return new DecodedObject(data);
    }

}

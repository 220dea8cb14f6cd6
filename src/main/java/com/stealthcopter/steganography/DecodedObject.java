package com.stealthcopter.steganography;

/**
 * Object which is returned after data is decoded
 */
public class DecodedObject {

    private final byte[] a;

    public DecodedObject(byte[] data) {
        this.a = data;
    }

    /**
     * Gets the plain text that was encoded
     * @return Text
     */
    public String a() {
        // Uses the platform default charset, which is UTF-8 on Android.
        return new String(a);
    }

}

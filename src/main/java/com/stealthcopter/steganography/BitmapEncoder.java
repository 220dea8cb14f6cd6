/*
 * Reads data hidden in the lowest bits of a Bitmap's pixels. The public a(Bitmap) first decodes a
 * 12-byte header. It passes bytes 2 to 9 of that header to a(byte[]), which reads them as a
 * big-endian long. That value is the payload length, and the payload is then decoded starting at
 * byte 12. The private reader walks the pixels row by row, takes three bits from each pixel in
 * red, green, blue order, and fills each byte from its lowest bit upward.
 */
package com.stealthcopter.steganography;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BitmapEncoder {

    /**
     * Needs exactly 8 bytes: more overflow the buffer on put, and fewer leave getLong short. The
     * byte order is the ByteBuffer default, big-endian.
     */
    public static long a(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        buffer.put(bytes);
        ((Buffer) buffer).flip();//need flip
        return buffer.getLong();
    }

    public static byte[] a(Bitmap bitmap) {
        // First 12 bytes hold the data length, bytes 2 to 10 as a 64bit long
        int length = (int) a(Arrays.copyOfRange(a(bitmap, 0, 12), 2, 10));
        // Get the data
        byte[] data = a(bitmap, 12, length);

        return data;
    }

    /*
    * General method for decoding a few bytes at arbitrary place in the bitmap
    */
    private static byte[] a(Bitmap bitmap, int byteStart, int numberOfBytes) {

        // Bytes beyond what the image can hold stay zero, because the loops simply run out of
        // pixels.
        byte[] data = new byte[numberOfBytes];

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] rgb = new int[3];
        int bitCount = 0;
        int byteCount = 0;
        int val;
        int bytePositionInt = 0;
        int dataCount = 0;

        // A start of byte 12 means the first 96 bits, or 32 pixels, are read and discarded before
        // any payload bit is stored.
        for (int h = 0; h < height; h++) {
            for (int w = 0; w < width; w++) {
                // Get pixel
                val = bitmap.getPixel(w, h);
                // Store r,g,b array
                rgb[0] = Color.red(val) % 2;
                rgb[1] = Color.green(val) % 2;
                rgb[2] = Color.blue(val) % 2;

                /*
                * Loop through red, green and blue to recover bits of data
                */

                // Red
                if (byteCount >= byteStart) {
                    // Bits before byteStart still advance the counters but are not stored.
                    dataCount = byteCount - byteStart;
                    if (rgb[0] == 1)
                        data[dataCount] |= (1 << bytePositionInt);
                    else
                        data[dataCount] &= ~(1 << bytePositionInt);
                }
                // Bit positions fill from 0 to 7, low bit first. For example, pixel bits 1, 0, 1
                // set bits 0, 1 and 2 of the current byte to 1, 0 and 1, giving the value 5 so
                // far.
                bytePositionInt++;
                if (bytePositionInt == 8) {
                    bytePositionInt = 0;
                    byteCount++;
                }
                // Checked after every colour, so decoding stops mid-pixel as soon as the last byte
                // is complete.
                if (byteCount - byteStart >= data.length)
                    break;

                // Green
                if (byteCount >= byteStart) {
                    dataCount = byteCount - byteStart;
                    if (rgb[1] == 1)
                        data[dataCount] |= (1 << bytePositionInt);
                    else
                        data[dataCount] &= ~(1 << bytePositionInt);
                }
                bytePositionInt++;
                if (bytePositionInt == 8) {
                    bytePositionInt = 0;
                    byteCount++;
                }
                if (byteCount - byteStart >= data.length)
                    break;

                // Blue
                if (byteCount >= byteStart) {
                    dataCount = byteCount - byteStart;
                    if (rgb[2] == 1)
                        data[dataCount] |= (1 << bytePositionInt);
                    else
                        data[dataCount] &= ~(1 << bytePositionInt);
                }
                bytePositionInt++;
                if (bytePositionInt == 8) {
                    bytePositionInt = 0;
                    byteCount++;
                }
                if (byteCount - byteStart >= data.length)
                    break;

            }
            // The inner break only leaves the loop over one row; this repeated test ends the loop
            // over rows as well.
            if (byteCount - byteStart >= data.length)
                break;
        }
        return data;
    }

}

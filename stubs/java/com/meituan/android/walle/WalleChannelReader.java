// Replacement for Walle's channel reader (Meituan's library isn't served): reads the channel that
// the packaging step wrote into the installed APK's signing block (APK Signature Scheme v2 block,
// entry id 0x71777777, a JSON object with "channel"). Without such a block or entry the answer is
// null.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class WalleChannelReader {

    private static final int CHANNEL_ENTRY_ID = 0x71777777;
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final int END_OF_CENTRAL_DIRECTORY_SIZE = 22;
    private static final String BLOCK_MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try {
            String payload = readEntry(new File(apkPath), CHANNEL_ENTRY_ID);
            if (payload == null) {
                return null;
            }
            String channel = new JSONObject(payload).optString("channel", null);
            return channel == null || channel.isEmpty() ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }

    /** The value of the signing block's entry with this id, as UTF-8 text, or null. */
    static String readEntry(File apk, int id) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apk, "r");
        try {
            long centralDirectory = centralDirectoryOffset(file);
            if (centralDirectory < 24) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            if (!BLOCK_MAGIC.equals(new String(magic, Charset.forName("US-ASCII")))) {
                return null;
            }
            long blockStart = centralDirectory - blockSize - 8;
            if (blockStart < 0 || blockSize < 24 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // Pairs run from after the leading size field up to the footer.
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int entryId = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                if (entryId == id) {
                    return new String(value, Charset.forName("UTF-8"));
                }
            }
            return null;
        } finally {
            file.close();
        }
    }

    /** Finds the end-of-central-directory record (searching back over a zip comment) and reads
     * the central directory's offset from it; -1 if there is none. */
    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < END_OF_CENTRAL_DIRECTORY_SIZE) {
            return -1;
        }
        int searched = (int) Math.min(length, END_OF_CENTRAL_DIRECTORY_SIZE + 0xFFFF);
        ByteBuffer tail = read(file, length - searched, searched);
        for (int at = searched - END_OF_CENTRAL_DIRECTORY_SIZE; at >= 0; at--) {
            if (tail.getInt(at) == END_OF_CENTRAL_DIRECTORY
                    && (tail.getShort(at + 20) & 0xFFFF) == searched - END_OF_CENTRAL_DIRECTORY_SIZE - at) {
                return tail.getInt(at + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

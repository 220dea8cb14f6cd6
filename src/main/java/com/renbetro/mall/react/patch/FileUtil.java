/*
 * Static helpers for the bundle update code: copying asset trees, folders and single files,
 * recursive deletion, reading and writing whole text files, and a SHA-1 check of a file. The SHA-1
 * path runs sha1Hex, which maps the file and turns the 20 digest bytes into 40 lowercase hex
 * characters through bytesToHex and appendHexPair; verifyFileSha1 then compares that string with
 * an expected one. Most methods catch their own exceptions and only print the stack trace, so a
 * failure shows up as an empty string, false, or a missing or partial target rather than a thrown
 * error.
 */
package com.renbetro.mall.react.patch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileUtil {

    /**
     * Table for HEX to ASCII.
     */
    protected static char hexDigits[] = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * 字节数组转为十六进制字符串
     * @param bytes
     * @return
     */
    private static String bytesToHex(final byte bytes[]) {
        // Converts the whole array, so a 20-byte SHA-1 digest gives a 40-character string.
        return bytesToHex(bytes, 0, bytes.length);
    }

    /**
     * 字节数组指定区间转为十六进制字符串
     * @param bytes
     * @param off
     * @param len
     * @return
     */
    private static String bytesToHex(final byte bytes[], 
        final int off, final int len) {
        // Each byte becomes exactly two characters, so 2 * len is the final length and the buffer
        // never grows; indexes off to off + len - 1 must lie inside the array or the loop throws.
        StringBuffer result = new StringBuffer(2 * len);

        for (int i = off; i < off + len; i++) {
           appendHexPair(bytes[i], result);
        }

        return result.toString();
    }

    /**
     * 追加一个字节的两位十六进制字符
     * @param b
     * @param buf
     */
    private static void appendHexPair(byte b, StringBuffer buf) {

        // The byte is widened to int with sign extension, so 0xA7 becomes 0xFFFFFFA7; masking with
        // 0xf0 keeps bits 4 to 7, giving 0xA0, and the shift yields 10, which picks 'a', so both
        // indexes stay in 0 to 15.
        char highNibble = hexDigits[(b & 0xf0) >> 4];
        // For the same 0xA7 the low mask gives 7, so the pair appended is 'a' then '7'.
        char lowNibble = hexDigits[b & 0xf];

        buf.append(highNibble);
        buf.append(lowNibble);
    }

    /**
     * 把目录拷贝到文件夹
     * @param context
     * @param src
     * @param dst
     */
    public static void copyAssets(final Context context, 
        final String src, final String dst) {
        try {
            // For a plain file the list is empty, which sends the path to the file-copy branch
            // below.
            String[] files = context.getAssets().list(src);
            if (files.length > 0) {//如果是目录
                // Creates the target folder and any missing parents before the children go into
                // it; child paths are joined with '/' for both the asset name and the target.
                new File(dst).mkdirs();
                for (String file : files) {
                    copyAssets(context, src + "/" + file, dst + "/" + file);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(src);
                // Overwrites any existing target file; data moves in 1 KB chunks until read
                // returns -1 at the end of the asset.
                FileOutputStream os = new FileOutputStream(new File(dst));
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                is.close();
                os.close();
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so a caller gets no signal that part of the tree
            // was not copied.
            e.printStackTrace();
        }
    }

     /**
     * 递归删除文件和文件夹
     * @param file    要删除的根目录
     */
    public static void deleteFile(final File file) {
        // A missing path is a no-op.
        if (!file.exists()) {
            return;
        }

        try {
            if (file.isDirectory()) { // 如果是文件夹
                // Children go first because File.delete only removes an empty directory; each
                // recursive call does the same, depth-first.
                File[] files = file.listFiles();

                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]); // 递归删除文件夹里面的文件
                }
            } else {
                if (!file.exists()) {
                    return;
                }
            }

            // Runs for both files and emptied directories; its boolean result is ignored.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建文件夹
     * @param dir
     */
    public static void makeDirs(final String dir) {
        File file = new File(dir);
        if (file.exists()) {
            return;
        }
        // Creates every missing parent as well; the result is not checked.
        file.mkdirs();
    }

    /**
     * 写文件
     * @param data
     * @param dst
     */
    public static void writeFile(final String data, final String dst) {
        try {
            // FileWriter truncates an existing file and encodes with the platform default charset,
            // the same default that FileReader uses in readFile.
            Writer output = new FileWriter(dst);
            output.write(data);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算文件的SHA-1
     * @param file
     * @return
     */
    public static String sha1Hex(final File file) {
        // Stays empty when any step throws, so callers see an empty string instead of an
        // exception.
        String sha1 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            FileInputStream fis = new FileInputStream(file);
            // Maps the whole file read-only from offset 0 to its current length; update consumes
            // the mapped buffer, hashing every byte without copying it into a heap array.
            MappedByteBuffer mappedByteBuffer = fis.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(mappedByteBuffer);
            fis.close();
            // digest() returns 20 bytes, which become 40 lowercase hex characters.
            sha1 = bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sha1;
    }

    /**
     * 读文件
     * @param path
     * @return
     */
    public static String readFile(final String path) {

        try {
          // Reads one character at a time in the platform default charset until read returns -1,
          // holding the whole file in memory.
          FileReader  inPutStream = new FileReader(path);
          int tempchar = inPutStream.read();
          StringBuilder stringBuilder = new StringBuilder();
            while(tempchar!=-1){
               stringBuilder.append((char)tempchar);
                tempchar = inPutStream.read();
            }
            inPutStream.close();
            return stringBuilder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }

        // Reached only after an exception, so an unreadable file and an empty file both give an
        // empty string.
        return "";
    }

    /**
     * 复制整个文件夹内容
     * @param oldPath   String 原文件路径
     * @param newPath   String 复制后路径
     */
    public static void copyDir(String oldPath, String newPath) {
        try {

            // Creates the target and its parents; an existing target is reused, so the copy merges
            // into what is already there.
            new File(newPath).mkdirs(); //如果文件夹不存在 则建立新文件夹
            File oldDir=new File(oldPath);
            String[] file = oldDir.list();
            File temp=null;
            for (int i = 0; i < file.length; i++) {
                // Adds a separator only when oldPath lacks a trailing one; for oldPath "x/res" and
                // child "drawable" this gives "x/res/drawable".
                if(oldPath.endsWith(File.separator)){
                    temp=new File(oldPath+file[i]);
                }
                else{
                    temp=new File(oldPath+File.separator+file[i]);
                }

                if(temp.isFile()){
                    // Files keep their name inside newPath and replace any file of that name
                    // there.
                    copyFile(temp.getPath(), (newPath.concat(File.separator)).concat(temp.getName().toString()));
                }
                if(temp.isDirectory()){//如果是子文件夹
                    // Subfolders recurse with both paths extended by the child name, copying the
                    // tree depth-first.
                    copyDir(oldPath.concat(File.separator).concat(file[i]), newPath.concat(File.separator).concat(file[i]));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {

        try {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            if (oldFile.exists()) { //文件存在时
                if(newFile.exists()){//目标文件存在时
                    // Any existing target is removed before writing.
                    newFile.delete();
                }
                // Try-with-resources closes both streams on every path, including when read or
                // write throws.
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    int length;
                    int byteSum=0;
                    while ( (length = inStream.read(buffer)) != -1) {
                        byteSum+=length;
                        // Prints the running total of copied bytes to standard output after each
                        // chunk.
                        System.out.println(byteSum);
                        fs.write(buffer, 0, length);
                    }
                    // True only when the source existed and all bytes were written; a missing
                    // source or any exception gives false.
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 校验bundle包
     * @param bundlePath
     * @param sha1
     * @return
     */
    public static boolean verifyFileSha1(final String bundlePath, final String sha1) {
        boolean ret = false;
        try {
            File file = new File(bundlePath);
            String sha1Origin = sha1Hex(file);
            // Case-sensitive match against the lowercase output of sha1Hex; a null expected value
            // throws here and is caught, giving false.
            if (sha1.equals(sha1Origin)) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}

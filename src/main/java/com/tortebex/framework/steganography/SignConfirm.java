package com.tortebex.framework.steganography;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Process;

import com.stealthcopter.steganography.Steg;

import java.security.MessageDigest;

/**
 * Tamper check: the SHA-1 fingerprint of the certificate the app is signed with must equal the
 * one hidden in the app's icon (read with {@link Steg}). Any mismatch or failure to read either
 * ends the process, as for a re-signed (tampered) build.
 */
public class SignConfirm {

    public static void confirm(Context context) {
        if (!matches(context)) {
            Process.killProcess(Process.myPid());
        }
    }

    private static boolean matches(Context context) {
        try {
            String expected = hiddenFingerprint(context);
            String actual = certificateFingerprint(context);
            return expected != null && actual != null
                    && normalize(expected).equals(normalize(actual));
        } catch (Throwable e) {
            // unreadable carrier or signature: the build is not the one that was signed
            return false;
        }
    }

    private static String hiddenFingerprint(Context context) throws Exception {
        Bitmap carrier = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (carrier == null) {
            return null;
        }
        return Steg.a(carrier).a().a();
    }

    private static String certificateFingerprint(Context context) throws Exception {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /** Fingerprints compare without case and without ':' separators. */
    private static String normalize(String fingerprint) {
        return fingerprint.trim().replace(":", "").toUpperCase();
    }
}

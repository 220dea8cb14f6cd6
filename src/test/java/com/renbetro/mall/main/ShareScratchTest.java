package com.renbetro.mall.main;

import android.os.Environment;
import com.renbetro.mall.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareScratchTest {
    static { AppDriver.server(); }

    @Test
    public void scratch() throws Exception {
        AppDriver.app();
        System.out.println("SCRATCH ext " + Environment.getExternalStorageDirectory() + " canon " + Environment.getExternalStorageDirectory().getCanonicalPath());
        System.out.println("SCRATCH pub " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        System.out.println("SCRATCH " + android.support.v4.content.FileProvider.getUriForFile(AppDriver.app(), "com.renbetro.mall.fileprovider", new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "x.apk")));
    }
}

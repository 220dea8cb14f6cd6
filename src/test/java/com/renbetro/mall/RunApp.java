package com.renbetro.mall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetro.mall.main.activity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the replacement server on 127.0.0.1, then the manifest's LAUNCHER activity (or, with
 * -Dapp.open=renbetro://..., that link as a VIEW intent), followed through the activities the app starts;
 * prints the screen's view tree and saves a PNG (target/app-screen.png, or -Dapp.screen).
 * Not part of `mvn test` (no *Test name): mvn -B test -Dtest=RunApp [-Dapp.open=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    static {
        AppDriver.server();
    }

    @Test
    public void run() throws Exception {
        String link = System.getProperty("app.open", "");
        Activity activity = AppDriver.follow(link.isEmpty() ? AppDriver.launch() : AppDriver.open(link), 6);
        if (activity instanceof GuideActivity) {
            // first run: the guide waits for its button, as a user would tap it
            AppDriver.tap(activity, R.id.btn_go_right_now);
            activity = AppDriver.follow(activity, 6);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.screen", "target/app-screen.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Saved " + root.getWidth() + "x" + root.getHeight() + " to " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() > 0 && v.getResources() != null ? " #" + name(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }
}

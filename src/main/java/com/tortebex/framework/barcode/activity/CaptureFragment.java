package com.tortebex.framework.barcode.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortebex.framework.barcode.callback.AnalyzeCallback;

/**
 * Stand-in for the camera scanner: the camera is a device this build has no access to, so a
 * plain dark view takes the place of the camera preview and no frame is ever decoded; the
 * callback is kept for a scanner that delivers results. The page's own layout (argument
 * "layout_id") is shown over the preview, as a scanner would show it.
 */
public class CaptureFragment extends Fragment {
    private AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        root.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int layoutId = getArguments() != null ? getArguments().getInt("layout_id", -1) : -1;
        if (layoutId != -1) {
            inflater.inflate(layoutId, root, true);
        }
        return root;
    }
}

/*
 * Shows one app-wide modal loading dialog with a spinning LoadingProgressView and an optional
 * hint, and closes it again. The dialog and its spinner are held in static fields, so at most one
 * dialog is tracked at a time. show() first calls dismiss() to stop the previous spinner and close
 * the previous dialog, then builds and shows a new one. Callers pair each show() with a later
 * dismiss().
 */
package com.renbetro.mall.app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.LoadingProgressView;

public class StatusDialogUtils {
    /**
     * Held statically between show() and dismiss(); replaced on each show().
     */
    private static Dialog dialog;
    private static LoadingProgressView loadingView;

    /**
     * No title bar and a transparent window, so only the inflated content is visible; the back key
     * closes the dialog but touches outside do not. requestWindowFeature has to run before
     * setContentView.
     */
    private static void configureDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static void dismiss() {
        try {
            if (loadingView != null) {
                // Turning the animation off ends the view's self-scheduled redraws.
                loadingView.setIsEnableAnim(false);
                loadingView = null;
            }
            // The reference is cleared only when the dialog was still showing; a dialog closed by
            // the back key stays referenced until the next show() replaces it.
            if (dialog != null && dialog.isShowing() && dialog.getContext() != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context context) {
        StatusDialogUtils.show(context, null);
    }

    public static void show(Context context, String hint) {
        // Releases the previous dialog and spinner before the static fields are overwritten.
        dismiss();

        dialog = new Dialog(context);
        StatusDialogUtils.configureDialog(dialog);
        View content = LayoutInflater.from(context).inflate(R.layout.view_dialog_status_loading, null);
        // Without a hint, the layout's own text is kept.
        if (StringUtils.isNotEmpty(hint)) {
            ((TextView) content.findViewById(R.id.tv_dialog_status_hint)).setText(hint);
        }
        loadingView = (LoadingProgressView) content.findViewById(R.id.lpv_dialog_status);
        loadingView.setIsEnableAnim(true);
        // The size is given in dp and converted to pixels: at density 2.0 the content is 260 by
        // 220 px.
        int width = (int) (130 * context.getResources().getDisplayMetrics().density);
        int height = (int) (110 * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                height);
        dialog.setContentView(content, layoutParams);
        dialog.show();
    }
}

/*
 * Shows a full-screen dialog holding a barcode image built from a URL carried inside a Uri. show()
 * stores the Uri in the fragment arguments and adds the fragment. onViewCreated first sizes the
 * background and barcode from the screen width, then decodes the Uri and renders the image.
 * configureDialog makes the window fill the screen with a transparent background, and the close
 * view dismisses the dialog.
 */
package com.renbetro.mall.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.barcode.CodeUtils;
import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

import org.json.JSONObject;

public class FriendsHelpFragment extends TaoqiDialogFragment {

    @BindView(R.id.rel_friends_help_background)
    RelativeLayout relBackground;

    @BindView(R.id.iv_friends_help_barcode)
    ImageView ivBarcode;

    /**
     * The Uri is stored under the key "info", which loadBarcode reads back.
     * commitAllowingStateLoss lets the add go ahead even after the host has saved its state; if
     * that state is later restored, the add can be lost.
     */
    public static void show(Context context, FragmentManager fragmentManager, Uri uri) {
        Bundle arg = new Bundle();
        arg.putParcelable("info", uri);
        Fragment dialog = Fragment.instantiate(context, FriendsHelpFragment.class.getName(), arg);
        fragmentManager.beginTransaction().add(dialog, FriendsHelpFragment.class.getName()).commitAllowingStateLoss();
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_friends_help, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adjustLayout();

        loadBarcode();
    }

    /**
     * The "info" Uri must have a "param" query parameter that holds JSON with a "url" field, and
     * that string is rendered into a 400x400 bitmap. A missing Uri, a missing parameter or
     * malformed JSON throws inside the try, so the image stays unset. A missing "url" field does
     * not throw, because optString returns an empty string.
     */
    private void loadBarcode() {
        try {
            Uri uri = getArguments().getParcelable("info");
            JSONObject paramJSON = new JSONObject(uri.getQueryParameter("param"));
            String barcodeString = paramJSON.optString("url");
            Bitmap bitmap = CodeUtils.createImage(barcodeString, 400, 400, null);
            ivBarcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void adjustLayout() {
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relBackground.getLayoutParams();
        // The background height is the screen width scaled by 100/78, using truncating integer
        // math; a 780 px wide screen gives 1000 px.
        int height = screenWidth * 100 / 78;
        layoutParams.height = height;
        relBackground.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) ivBarcode.getLayoutParams();
        // The barcode is a square 5/13 of the screen width across, and its bottom margin is 1/7 of
        // the background height. With the 780 px example that is 300 px and 1000 / 7 = 142 px.
        layoutParams.width = layoutParams.height = screenWidth * 5 / 13;
        layoutParams.bottomMargin = height / 7;
        ivBarcode.setLayoutParams(layoutParams);
    }

    /**
     * The transparent window background lets only the inflated layout show. Because outside
     * touches are ignored, a tap beside the content does not close the dialog.
     */
    @Override
    protected void configureDialog(Dialog dialog) {
        int screenWidth = DeviceUtils.getScreenWidth(getActivity());
        int screenHeight = DeviceUtils.getScreenHeight(getActivity());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth;
        params.height = screenHeight;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Only the close id is handled; any other id falls through with no effect.
     */
    @OnClick(R.id.iv_friends_help_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_friends_help_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty, so events delivered here are ignored.
     */
    public void onEvent(Object event) {

    }
}

// Replacement for multi-image-selector (not served): a plain picker listing the device's pictures
// (the platform's MediaStore, newest first), with a "take a picture" row first when the
// "show_camera" argument is set. Arguments: "select_count_mode" 0 picks one picture, 1 picks up to
// "max_select_count". The hosting activity is the Callback, told when a picture is picked
// (one-picture mode), ticked or unticked (many-picture mode), or taken with the platform's camera app.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        /** A picture was picked (one-picture mode). */
        void onSingleImageSelected(String path);

        /** A picture was ticked (many-picture mode). */
        void onImageSelected(String path);

        /** A picture was unticked (many-picture mode). */
        void onImageUnselected(String path);

        /** A picture was taken with the camera. */
        void onCameraShot(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;
    private static final int MODE_MULTI = 1;

    private Callback callback;
    private final List<String> paths = new ArrayList<String>();
    private final List<String> ticked = new ArrayList<String>();
    private boolean showCamera;
    private boolean multi;
    private int maxCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = context instanceof Callback ? (Callback) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        showCamera = args.getBoolean("show_camera", true);
        multi = args.getInt("select_count_mode", MODE_MULTI) == MODE_MULTI;
        maxCount = args.getInt("max_select_count", 1);

        List<String> rows = new ArrayList<String>();
        if (showCamera) {
            rows.add("拍照");
        }
        paths.addAll(queryPictures());
        for (String path : paths) {
            rows.add(new File(path).getName());
        }
        final ListView list = new ListView(getActivity());
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        list.setAdapter(new ArrayAdapter<String>(getActivity(),
                multi ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    list.setItemChecked(0, false);
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    return;
                }
                String path = paths.get(showCamera ? position - 1 : position);
                if (callback == null) {
                    return;
                }
                if (!multi) {
                    callback.onSingleImageSelected(path);
                } else if (ticked.remove(path)) {
                    callback.onImageUnselected(path);
                } else if (ticked.size() < maxCount) {
                    ticked.add(path);
                    callback.onImageSelected(path);
                } else {
                    // At the limit, the row is only unticked again with no message. The library
                    // shows a toast about the maximum count instead.
                    list.setItemChecked(position, false);
                }
            }
        });
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        // Only the small thumbnail that the camera app returns in the "data" extra is saved here.
        // The library instead passes a temp file through MediaStore.EXTRA_OUTPUT and reports that
        // full-size picture to onCameraShot.
        Object picture = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(picture instanceof Bitmap)) {
            return;
        }
        File file = new File(getActivity().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return;
        }
        callback.onCameraShot(file);
    }

    private List<String> queryPictures() {
        List<String> found = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No picture store to read (or no permission): the list stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return found;
    }
}

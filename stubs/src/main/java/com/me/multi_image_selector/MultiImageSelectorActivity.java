// Stand-in for multi-image-selector (com.me.multi_image_selector), written from the app's calls.
package com.me.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A grid of the device's pictures, newest first. Tapping one picks it (single mode, the one the app asks
 * for): the activity ends with RESULT_OK and the picked file's path in the "select_result" list.
 */
public class MultiImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) paths.add(path);
            }
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(MultiImageSelectorActivity.this).load(new File(getItem(position))).into(image);
                return image;
            }
        });
        // A tap ends the activity with that one path. The launching intent is never read in this
        // stub, unlike the library, which takes its mode and maximum count from the intent's
        // extras, so multi-selection and a camera tile never appear here.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                    new ArrayList<>(Collections.singletonList(paths.get(position)))));
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        FrameLayout root = new FrameLayout(this);
        root.addView(grid);
        root.addView(empty);
        setContentView(root);
    }
}

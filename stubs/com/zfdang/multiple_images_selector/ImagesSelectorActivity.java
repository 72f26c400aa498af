// Stand-in for multiple_images_selector's (com.zfdang.multiple_images_selector) ImagesSelectorActivity: pick images from the device's gallery.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the gallery's images (MediaStore) of at least selector_min_image_size bytes; a tap selects
 * or unselects one, up to selector_max_image_number; OK returns the paths as selector_results.
 * (No camera tile: taking a photo is a device the stand-in has not.)
 */
public class ImagesSelectorActivity extends Activity {

    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private int max;
    private Button ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        max = intent.getIntExtra("selector_max_image_number", 9);
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");
        selected = initial == null ? new ArrayList<String>() : new ArrayList<>(initial);
        loadImages(intent.getIntExtra("selector_min_image_size", 0));

        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImagesSelectorActivity.this);
                int size = parent.getWidth() / 3;
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setBackgroundColor(selected.contains(images.get(position)) ? Color.BLUE : Color.TRANSPARENT);
                view.setPadding(4, 4, 4, 4);
                Glide.with(ImagesSelectorActivity.this).load(new File(images.get(position))).into(view);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                }
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                showCount();
            }
        });

        ok = new Button(this);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's "pos" (the slot it picks for) comes back with the paths
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", selected)
                        .putExtra("pos", getIntent().getIntExtra("pos", 0)));
                finish();
            }
        });
        showCount();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void showCount() {
        ok.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + max + ")");
    }

    /** Newest first. */
    private void loadImages(int minSize) {
        String[] columns = {MediaStore.Images.Media.DATA};
        // All gallery images go into one grid, newest first, whereas the library also lets the
        // user pick a folder.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.SIZE + ">=?", new String[]{String.valueOf(minSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                images.add(c.getString(0));
            }
        }
    }
}

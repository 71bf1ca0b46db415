// Stand-in for the photo picker library: an Activity, built in code, that lists the image files
// (.jpg .jpeg .png .gif) found in the public Pictures and DCIM folders (and one level of their
// subfolders) in a GridView. KEY_ACTION 1: a tap returns that path under KEY_PATH_IMAGE_RESULT.
// KEY_ACTION 0: taps toggle a selection and "Done" returns the paths under KEY_DATA_RESULT when
// their count lies within KEY_LIMIT_MIN_IMAGE..KEY_LIMIT_MAX_IMAGE.
package com.ChoosePhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoosePhotoOnDeviceActivity extends Activity {
    private static final int COLUMNS = 3;

    private final List<String> photos = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();
    private int maxImages;
    private int minImages;
    private int action;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxImages = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", Integer.MAX_VALUE);
        minImages = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        action = getIntent().getIntExtra("KEY_ACTION", 0);
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        addPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), true);
        addPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        if (action == 0) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDone();
                }
            });
            root.addView(done, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPhotoTapped(view, photos.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }

    private void addPhotos(File dir, boolean withSubfolders) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (withSubfolders) {
                    addPhotos(file, false);
                }
            } else if (isImage(file.getName())) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                || lower.endsWith(".png") || lower.endsWith(".gif");
    }

    private void onPhotoTapped(View cell, String path) {
        if (action == 1) {
            Intent data = new Intent();
            data.putExtra("KEY_PATH_IMAGE_RESULT", path);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else {
            selected.add(path);
        }
        if (cell != null) {
            showSelection((ImageView) cell, path);
        }
    }

    private void onDone() {
        int count = selected.size();
        if (count < minImages || count > maxImages) {
            Toast.makeText(this, "Pick " + minImages + " to " + maxImages + " photos ("
                    + count + " picked)", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<String>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private void showSelection(ImageView cell, String path) {
        if (selected.contains(path)) {
            cell.setAlpha(0.5f);
            cell.setColorFilter(0x660000FF);
        } else {
            cell.setAlpha(1f);
            cell.clearColorFilter();
        }
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= cellSize
                && options.outHeight / (sampleSize * 2) >= cellSize) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(ChoosePhotoOnDeviceActivity.this);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, cellSize));
            }
            String path = photos.get(position);
            cell.setImageBitmap(decode(path));
            cell.setTag(path);
            showSelection(cell, path);
            return cell;
        }
    }
}

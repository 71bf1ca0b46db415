/*
 * Shows the available photo frames as grid rows grouped by how many photos each frame holds, and
 * returns the tapped frame to the calling activity. onCreate builds the header and loads the
 * frames at once if read storage permission is held, or requests it first;
 * onRequestPermissionsResult loads on grant and otherwise shows a settings or rationale dialog.
 * showFrameRows parses the frame list with Gson into frameModel, groups its definitions by
 * container count and adds one row per count from 1 to 8. Adapter callbacks record the chosen
 * position on frameModel and then finish with the frame path and the model as the result.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Adapter.PhotoFrameAdapter;
import com.PrilaTra.book.AllTab.ToolsTop;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.CustomViewAndroid.CustomGridView;
import com.PrilaTra.book.FrameDataHolder;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.FrameSelectListener;
import com.PrilaTra.book.listener.OnBackgroundListener;
import com.PrilaTra.book.moreapp.FrameDefine;
import com.PrilaTra.book.moreapp.FrameModel;
import com.CustomLib.AdSize;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.ToastUtils;
import com.ads.AdManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoFrameActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, FrameSelectListener, OnBackgroundListener {
    private static final String TAG = "PhotoFrameActivity";
    /**
     * Request code passed when asking for storage permission; onRequestPermissionsResult handles
     * only this value.
     */
    private static final int REQUEST_CODE_STORAGE = 1111;

    /**
     * Filled by ButterKnife.bind in onCreate; showFrameRows appends one row per frame group to it.
     */
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    private ToolsTop toolsTop;
    /**
     * Set only in showFrameRows; onFramePositionChanged and returnResult read it, so they depend
     * on the frames having loaded, which in turn needs the storage permission.
     */
    private FrameModel frameModel;

    /**
     * Creation time in milliseconds as a string; it keys both the ad load in onCreate and the
     * release in onDestroy, so the two calls refer to the same ad.
     */
    public final String timeStamp = System.currentTimeMillis() + "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        // Must follow setContentView so the bound views exist in the window when the lookup runs.
        ButterKnife.bind(this);

        //--creat header
        toolsTop = new ToolsTop(this);
        toolsTop.setListener(this);
        toolsTop.setTitle(getResources().getString(R.string.text_title_photo_frames));
        // The save button is hidden because onSaveClick does nothing on this screen.
        toolsTop.getSaveButton().setVisibility(View.GONE);

        // Load the frames once storage permission is granted.
        if (!AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            loadFrames();
        }

        // The ad is only requested when ImageManager reports that ads may be shown; the frame rows
        // do not depend on it.
        if (ImageManager.getInstance().canShowAds(this)) {
            MenuNative.loadDefaultAd(PhotoFrameActivity.this, AdSize.HEIGHT_LARGER, layoutAds, timeStamp);
        }
    }

    private void requestStoragePermission() {
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_STORAGE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    loadFrames();
                } else {
                    // When the system no longer offers a rationale (for example after "don't ask
                    // again"), the permission can only be granted from settings, so the settings
                    // dialog is shown; otherwise the rationale dialog offers to ask again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AppUtils.showPermissionSettingsDialog(this);
                    } else {
                        showPermissionRationale();
                    }
                }
                break;
        }
    }

    private void showPermissionRationale() {
        AppUtils.showPermissionDeniedDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asking again returns to onRequestPermissionsResult, so this dialog can recur
                // until the user grants or permanently denies the permission.
                requestStoragePermission();
            }
        });
    }

    //======create view display frames =============================================================
    //load frames and display them
    private void loadFrames() {

        // Any exception while parsing or building rows is shown as a toast with its message
        // instead of ending the screen.
        try {
            showFrameRows();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("" + e.getMessage());
        }
    }

    //Fill data from the frame definitions to UI
    @SuppressLint("UseSparseArrays")
    private void showFrameRows() {

        if (layoutContainer != null) {

            // Existing rows are removed first, so a repeated load replaces the rows rather than
            // adding more.
            layoutContainer.removeAllViews();

            // The frame definitions come from a JSON string held in FrameDataHolder, not from
            // storage.
            frameModel = new Gson().fromJson(FrameDataHolder.FRAMES_JSON, FrameModel.class);
            Logger.e("ModelFrames", "modelFrames = " + frameModel.getTotalImage());


            List<FrameDefine> frameDefinesItems = frameModel.getDefines();

            //Grouping of list of items has the same TotalCollageItemContainer
            HashMap<Integer, List<FrameDefine>> definesByCount = new HashMap<>();

            for (int i = 0; i < frameDefinesItems.size(); i++) {
                FrameDefine frameDefine = frameDefinesItems.get(i);
                // Definitions are keyed by how many photos they hold; for example, counts 2, 3, 2
                // give key 2 with two definitions and key 3 with one, in input order.
                int key = frameDefine.getTotalCollageItemContainer();
                List<FrameDefine> frameDefines = definesByCount.get(key);
                if (frameDefines == null) {
                    frameDefines = new ArrayList<>();
                }
                frameDefines.add(frameDefine);
                // Putting the list back is needed the first time a key appears; for later entries
                // it stores the same list object again.
                definesByCount.put(key, frameDefines);
            }
            Logger.e("ModelFrames", "definesByCount.size() = " + definesByCount.size());
            // Only keys 1 through 8 are displayed, in ascending order; definitions with any other
            // container count are grouped but get no row.
            for (int i = 1; i < 9; i++) {
                List<FrameDefine> frameDefines = definesByCount.get(i);
                if (frameDefines != null) {
                    if (frameDefines.size() != 0) {

                        // Each grid cell is a third of the screen width, for example 360 px on a
                        // 1080 px wide screen.
                        int viewSize = (int) (ScreenInfo.screenWidth / 3f);
                        PhotoFrameAdapter adapter = new PhotoFrameAdapter(this, frameDefines, viewSize);
                        adapter.setListener(this);

                        final LinearLayout row = (LinearLayout) View.inflate(this, R.layout.row_photo_gallery, null);
                        CustomGridView gridView = row.findViewById(R.id.gridView);
                        gridView.setAdapter(adapter);

                        String titleFormat = getResources().getString(R.string.text_title_row_photo_frames);
                        // Every definition in the group shares the key, so the first one's count
                        // equals i.
                        String title = String.format(titleFormat, frameDefines.get(0).getTotalCollageItemContainer());
                        TextView textView = row.findViewById(R.id.titleRow);
                        // Counts above 1 get an "s" appended to the formatted title.
                        if (i == 1) {
                            textView.setText(title);
                        } else {
                            textView.setText(title + "s");
                        }

                        // Adding the row goes through ImageManager.runOnUiThread; row is final so
                        // the callback can capture it.
                        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                            @Override
                            public void onFinished() {
                                layoutContainer.addView(row);

                                Logger.e(TAG, "Add row_photo_gallery ");
                            }
                        });
                    }
                }
            }
        }
    }
    //=====End Method load frames======================================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad that onCreate loaded under the same timeStamp key.
        AdManager.getInstance().release(timeStamp);
    }

    @Override
    public void goBack() {
        // The header's back button acts like the system back key and sets no result.
        onBackPressed();
    }

    @Override
    public void onSaveClick() {

    }

    @Override
    public void onItemSelected(String framePath) {
        // Choosing a frame ends this screen with that frame as the result.
        returnResult(framePath);

    }

    @Override
    public void onFramePositionChanged(int position) {
        // Storing the position on the model lets it travel to the caller with frameModel in
        // returnResult.
        frameModel.setPhotoFramePosition(position);
    }


    //Return result of the selected when returning to the Previous Activity
    private void returnResult(String framePath) {
        Intent intent = new Intent();
        intent.putExtra(Constants.FRAME_PATH_KEY, framePath);
        // Passing frameModel as an extra requires FrameModel to be Serializable or Parcelable, as
        // putExtra accepts only those object types.
        intent.putExtra(Constants.FRAME_SELECTED_KEY, frameModel);
        setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish so the caller receives RESULT_OK with the path under
        // FRAME_PATH_KEY and the model under FRAME_SELECTED_KEY.
        finish();
    }
}

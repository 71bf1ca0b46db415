/*
 * Lists the image files in Constants.ROOT_FOLDER_PATH, sorts them by lastModified, splits them
 * into runs that fall on the same calendar day and adds one grid row per day under a date title.
 * Loading starts only once read storage permission is held and goes through ImageManager.runAsync,
 * whose task handle is kept so onDestroy can cancel it. The static fileChanged flag lets other
 * code request a reload, which onResume performs once and then clears. A tapped photo opens
 * SavedPhotoActivity with its path and the whole sorted list.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import com.PrilaTra.book.Adapter.PhotoGalleryAdapter;
import com.PrilaTra.book.AllTab.ToolsTop;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.CustomViewAndroid.CustomGridView;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.FrameSelectListener;
import com.PrilaTra.book.listener.OnBackgroundListener;
import com.CustomLib.AdSize;
import com.CustomLib.callback.AdTask;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.OnAdRequestListener;
import com.CustomLib.callback.OnAdShownListener;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.ToastUtils;
import com.ads.AdManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the photos in the app folder grouped by day, newest first, and opens a tapped photo in
 * SavedPhotoActivity.
 */
public class PhotoGalleryActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, FrameSelectListener, OnBackgroundListener {

    private static final String TAG = "PhotoGalleryActivity";
    /**
     * Request code for the storage permission request; only this value is handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 1111;


    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;


    /**
     * Creation time in milliseconds as a string; it keys both the ad load in onCreate and the
     * release in onDestroy.
     */
    public final String timeStamp = System.currentTimeMillis() + "";

    /**
     * Handed over through onTaskCreated when runAsync starts a load; onDestroy cancels it if set.
     */
    private AdTask loadTask;
    private ToolsTop toolsTop;

    /**
     * Sorted list from the latest load; it is later passed whole to SavedPhotoActivity.
     */
    private List<File> photoFiles;
    /**
     * Day groups keyed 0, 1, 2 and so on in list order; fillData reads keys 0 to size-1 in
     * sequence, so the keys must stay contiguous.
     */
    private HashMap<Integer, ArrayList<File>> photoGroups;

    /**
     * Static, so it is shared by all instances and any code can set it to true to make the next
     * onResume reload the photos.
     */
    public static boolean fileChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);

        //--creat header
        toolsTop = new ToolsTop(this);
        toolsTop.setListener(this);
        toolsTop.setTitle(getResources().getString(R.string.text_title_gallery));
        toolsTop.getSaveButton().setVisibility(View.GONE);

        // Load the photos once storage permission is granted. That load already shows any change
        // flagged before this screen opened, so onResume must not load them a second time.
        fileChanged = false;
        if (!AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            loadPhotos();
        }

        if (ImageManager.getInstance().canShowAds(this)) {
            MenuNative.loadDefaultAd(PhotoGalleryActivity.this, AdSize.HEIGHT_LARGER, layoutAds, timeStamp);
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
                // The permission is checked again rather than read from grantResults.
                if (AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    loadPhotos();
                } else {


                    // Without a rationale (for example after "don't ask again"), the permission
                    // can only be granted from settings, so the settings dialog is shown.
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
            public void onClick(DialogInterface dialogInterface, int which) {
                // Asking again returns to onRequestPermissionsResult, so this dialog can recur
                // until the permission is granted or permanently denied.
                requestStoragePermission();
            }
        });
    }

    //======create view display photo ==============================================================
    //load photos and display to UI
    private void loadPhotos() {

        // Exceptions thrown while starting the load are shown as a toast with their message.
        try {
            showListPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("" + e.getMessage());
        }
    }

    //Fill data from input photo to UI
    @SuppressLint("UseSparseArrays")
    private void showListPhoto() {

        if (layoutContainer != null) {

            Logger.e(TAG, "call showListPhoto");
            // A fresh map and an emptied container mean a reload replaces the earlier groups and
            // rows instead of adding to them.
            photoGroups = new HashMap<>();

            layoutContainer.removeAllViews();
            // Listing, sorting and grouping run in the doInBackground callback given to runAsync;
            // the UI changes they lead to are routed through runOnUiThread.
            ImageManager.getInstance().runAsync(new OnAdShownListener() {
                @Override
                public void doInBackground(boolean result) {

                    File[] listFiles = listPhotoFiles();

                    if (listFiles != null && listFiles.length > 0) {

                        photoFiles = new ArrayList<>(Arrays.asList(listFiles));
                        // The raw Comparator casts and delegates to the File overload, which puts
                        // the larger lastModified first (times 200 and 100 give -1, so 200 sorts
                        // first) and treats a pair as equal when either file no longer exists.
                        Collections.sort(photoFiles, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                return compare((File) o1, (File) o2);
                            }

                            public int compare(File file1, File file2) {

                                if (file1.exists() && file2.exists()) {
                                    if (file1.lastModified() > file2.lastModified()) {
                                        return -1;
                                    } else if (file1.lastModified() < file2.lastModified()) {
                                        return 1;
                                    }
                                }
                                return 0;
                            }
                        });


                        // Each file is compared with the one before it; a change of day stores the
                        // current list under keyGroup and starts a new list. For example, two
                        // files from one day followed by one from the day before give key 0 with
                        // two files and key 1 with one.
                        int keyGroup = 0;
                        ArrayList<File> files = new ArrayList<>();
                        File previousFile = null;

                        for (File file : photoFiles) {
                            if (previousFile == null) {
                                files.add(file);
                            } else {
                                Date fileDate = new Date(file.lastModified());
                                Date previousDate = new Date(previousFile.lastModified());
                                if (isSameDay(fileDate, previousDate)) {
                                    files.add(file);
                                } else {
                                    photoGroups.put(keyGroup, files);
                                    keyGroup++;
                                    files = new ArrayList<>();
                                    files.add(file);
                                }
                            }
                            previousFile = file;
                        }
                        // The last run is stored after the loop; because the list is not empty
                        // here, key 0 always exists.
                        photoGroups.put(keyGroup, files);
                        fillData(photoGroups);
                    } else {
                        // With no folder or no matching files, a toast is posted to the UI thread
                        // and the screen closes.
                        ImageManager.getInstance().runOnUiThread(new OnAdFinishedListener() {
                            @Override
                            public void onFinished() {
                                ToastUtils.showToast(R.string.message_no_photo);
                            }
                        });

                        PhotoGalleryActivity.this.finish();
                    }
                }

                @Override
                public void onPostExecute(final AdTask loadTask) {

                }
            }, new OnAdRequestListener() {
                @Override
                public void onTaskCreated(AdTask loadTask) {
                    PhotoGalleryActivity.this.loadTask = loadTask;
                }
            });
        }
    }

    /**
     * Compares day of month, month and year in the default Calendar, so the day boundary is local
     * midnight in the device's time zone, and the same date in different years counts as
     * different.
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int day1 = calendar.get(Calendar.DATE);
        int month1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);


        calendar = Calendar.getInstance();
        calendar.setTime(date2);
        int day2 = calendar.get(Calendar.DATE);
        int month2 = calendar.get(Calendar.MONTH);
        int year2 = calendar.get(Calendar.YEAR);

        Logger.e(TAG, " ");
        Logger.e(TAG, "Date 1 : day1 = " + day1 + "\t month = " + month1 + "\tyear = " + year1);
        Logger.e(TAG, "Date 2 : day2 = " + day2 + "\t month = " + month2 + "\tyear = " + year2);
        Logger.e(TAG, " ");
        Logger.e(TAG, " ");
        if (day1 != day2 || month1 != month2 || year1 != year2) {
            return false;
        }
        return true;
    }

    /**
     * Builds the row title as the month name from pattern "MMMM" in the default locale, a space,
     * the day of month, a comma and the year, for example "<month name> 7, <year>".
     */
    public String formatDate(File file) {
        Date createdDate = new Date(file.lastModified());

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM");


        Calendar photoCreated = Calendar.getInstance();
        photoCreated.setTime(createdDate);
        String date = photoCreated.get(Calendar.DATE) + "";
        date = dateFormat.format(createdDate) + " " + date + ", " + photoCreated.get(Calendar.YEAR);

        return date;
    }

    /**
     * Keys are read from 0 up rather than in the map's own order, so rows appear in the order
     * showListPhoto numbered the groups. Rows are inflated here and only addView is posted to the
     * UI thread.
     */
    private void fillData(HashMap<Integer, ArrayList<File>> groups) {

        if (groups != null) {
            if (groups.size() != 0) {

                Logger.e(TAG, "fillData 1");
                for (int i = 0; i < groups.size(); i++) {
                    ArrayList<File> files = groups.get(i);
                    if (files != null) {
                        if (files.size() > 0) {
                            Logger.e(TAG, "fillData 2");
                            // Each grid cell is a third of the screen width, for example 360 px on
                            // a 1080 px wide screen.
                            int viewSize = (int) (ScreenInfo.screenWidth / 3f);
                            PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this, files, viewSize);
                            adapter.setListener(this);

                            final LinearLayout row = (LinearLayout) View.inflate(this, R.layout.row_photo_gallery, null);
                            CustomGridView gridView = row.findViewById(R.id.gridView);
                            gridView.setAdapter(adapter);

                            // All files in a group share one day, so the first file's date titles
                            // the whole row.
                            String title = formatDate(files.get(0));
                            TextView textView = row.findViewById(R.id.titleRow);
                            textView.setText(title);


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
    }

    //query get list of photos path on disk
    private File[] listPhotoFiles() {

        // Returns null when the folder does not exist or the listing fails; showListPhoto treats
        // null and an empty array alike.
        File directory = new File(Constants.ROOT_FOLDER_PATH);
        File[] files = null;
        if (directory.exists()) {
            files = directory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String fileName) {
                    boolean isPhoto = false;
                    // A name counts as a photo if it ends with any listed extension; endsWith is
                    // case-sensitive, so a name only matches if its case matches an entry.
                    for (String ext : Constants.IMAGE_EXTENSIONS) {
                        if (fileName.endsWith(ext)) {
                            isPhoto = true;
                            break;
                        }
                    }
                    return isPhoto;
                }
            });

            if (files != null) {
                // Arrays.asList is backed by the array, so reversing the list reverses files in
                // place; the later stable sort keeps this reversed order among files it treats as
                // equal.
                List<File> listFile = Arrays.asList(files);
                Collections.reverse(listFile);
            }
        }

        return files;
    }
    //=====End Method  get list of photos path==============================================

    private void openPhotoDetail(String path) {

        Bundle extras = new Bundle();
        extras.putString(Constants.PHOTO_SAVED_PATH_KEY, path);
        // The cast holds because photoFiles is always built as an ArrayList, which is
        // Serializable.
        extras.putSerializable(Constants.LIST_FILE_GALLERY_KEY, (Serializable) photoFiles);

        Intent intent = new Intent(this, SavedPhotoActivity.class);
        intent.putExtras(extras);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(TAG, "FILE CHANGED: " + fileChanged);
        // Reloads once for the pending change, then clears the flag so later resumes do not reload
        // again.
        if (fileChanged) {
            loadPhotos();
            fileChanged = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad that onCreate loaded under the same timeStamp key.
        AdManager.getInstance().release(timeStamp);

        if (loadTask != null) {
            // Cancels a load that is still running so it does not add rows after the screen is
            // gone; true allows its thread to be interrupted.
            loadTask.cancel(true);
        }

    }

    @Override
    public void goBack() {
        // The header's back button acts like the system back key.
        onBackPressed();
    }

    @Override
    public void onSaveClick() {

    }

    @Override
    public void onItemSelected(String photoPath) {
        // Tapping a photo opens its detail screen; this screen stays open underneath.
        openPhotoDetail(photoPath);
    }

    @Override
    public void onFramePositionChanged(int position) {

    }
}

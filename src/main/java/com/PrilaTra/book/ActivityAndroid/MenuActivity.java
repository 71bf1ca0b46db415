/*
 * Serves as the app's home menu. At creation it configures and preloads ads, records whether this
 * is the first launch, creates the hidden image folder, requests storage permissions, and wires
 * touch handlers on the menu buttons and on a slide-up list of other apps. Each menu button does
 * one of three things: it opens the device photo picker for a result, opens the frame chooser for
 * a result, or shows the saved-photos gallery. onActivityResult stores the picked paths or frame
 * in fields. Through showAdThen it may show a full-screen ad before launchEditor copies those
 * fields into the intent for PhotoEditorActivity. pickPhoto sets pickAction before the picker
 * starts, and onActivityResult uses it to know which kind of pick came back.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Other.AppUtils;
import com.PrilaTra.book.mode.EditMode;
import com.PrilaTra.book.moreapp.FrameModel;
import com.PrilaTra.book.moreapp.MoreAppAdapter;
import com.PrilaTra.book.moreapp.MoreAppList;
import com.ChoosePhoto.ChoosePhotoOnDeviceActivity;
import com.CustomLib.listener.AdLoadListener;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.CustomLib.util.Logger;
import com.CustomLib.util.PrefsUtils;
import com.CustomLib.util.ToastUtils;
import com.adsdk.AdSdk;
import com.adsdk.AdSettings;
import com.ads.AdConfig;
import com.ads.AdManager;
import com.ads.AdMobConfig;
import com.ads.FacebookConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * This class is front screen of Application
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener, TouchClickListener {
    private static final String TAG = "MenuActivity";

    /**
     * Current millis with "1" appended as text, e.g. 1234 gives "12341"; onDestroy passes it to
     * AdManager.release.
     */
    public final String adsId = System.currentTimeMillis() + "1";

    /**
     * ButterKnife.bind in onCreate assigns these four views through MenuActivity_ViewBinding, so
     * they are null until that call. They must stay non-private because the binder writes them
     * directly.
     */
    @BindView(R.id.rootLayoutMoreApp)
    LinearLayout rootLayoutMoreApp;
    @BindView(R.id.listViewMoreApp)
    ListView listViewMoreApp;
    @BindView(R.id.btnBackTopMoreApp)
    ImageView btnBackTopMoreApp;
    @BindView(R.id.btnMoreApp)
    ImageView btnMoreApp;
    /**
     * showAdThen refreshes this from the "isShowFullWhenActivityResult" preference on each call.
     * The log at the end of onCreate runs before any such call, so it prints false.
     */
    private boolean showFullAdAfterResult = false;
    // For select photo from device
    private ArrayList<String> selectedImages;
    /**
     * Set from the picker's "KEY_PATH_IMAGE_RESULT" extra when pickAction is 1, and read by
     * launchEditor for PHOTO_EDITOR.
     */
    private String selectedImagePath;
    /**
     * Tells which pick is pending: 0 for a collage, 1 for a single photo to edit, and
     * INVALID_VALUE (-1) before any pick. onActivityResult ignores a request 1002 result for any
     * other value.
     */
    private int pickAction = Constants.INVALID_VALUE;

    // For choose frame style
    private String framePath;
    /**
     * Together with framePath, filled from the PhotoFrameActivity result (request 1001) and
     * forwarded by launchEditor for PHOTO_FRAME.
     */
    private FrameModel selectedFrame;
    /**
     * Stays true for exitDelayMs after a first back press; a second press inside that window
     * leaves the activity.
     */
    private boolean doubleBackPressed = false;
    /**
     * Exit window of 2000 ms, that is 2 seconds.
     */
    private int exitDelayMs = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("RUN", "MenuActivity");
        setContentView(R.layout.activity_menu);
        // Must run after setContentView and before the more-app views are used below, since it
        // fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);

        // Init Ads
        initAds();

        // On first launch the flag defaults to true, is then cleared, and full ads after results
        // are switched off. Every later launch switches them on. showAdThen reads this preference.
        if (PrefsUtils.getBoolean("OPEN_FIRST_APP", true)) {
            PrefsUtils.putBoolean("OPEN_FIRST_APP", false);
            PrefsUtils.putBoolean("isShowFullWhenActivityResult", false);
        } else {
            PrefsUtils.putBoolean("isShowFullWhenActivityResult", true);
        }

        // Creates the hidden image folder and its .nomedia marker at startup.
        createDirectories(Constants.IMAGE_FOLDER_PATH, Constants.NO_MEDIA_PATH);

        // Builds the authority from the runtime package name; for example, package "a.b" gives
        // "a.b.fileprovider". Other code reads it from Constants.
        Constants.FILE_PROVIDER_AUTHORITY = getPackageName() + ".fileprovider";

        MenuNative.create(this);


        ImageManager.getInstance().requestPermissions(this, Constants.REQUIRED_PERMISSIONS);

        // initAds has just set test mode to false, so this takes the Constants.ADMOB_APP_ID
        // branch.
        if (AdManager.getInstance().isTestMode()) {
            AdSdk.initialize(this, "YOUR_TEST_ADMOB_APP_ID");
        } else {
            AdSdk.initialize(this, Constants.ADMOB_APP_ID);
        }


        AdManager.getInstance().attach(this);

        // More App
        rootLayoutMoreApp.setOnClickListener(this);
        // The panel starts hidden; toggleMoreApps later slides it in and out.
        rootLayoutMoreApp.setVisibility(View.GONE);
        final MoreAppAdapter adapter = new MoreAppAdapter(this);
        listViewMoreApp.setAdapter(adapter);
        listViewMoreApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to MoreAppList.AppItem, and its package name is used to
                // open the store page.
                MoreAppList.AppItem appItem = (MoreAppList.AppItem) adapter.getItem(position);
                ImageManager.getInstance().openStoreLink(MenuActivity.this, appItem.getPackageName());
            }
        });

        ImageManager.getInstance().setOnTouchClick(btnBackTopMoreApp, this);
        ImageManager.getInstance().setOnTouchClick(btnMoreApp, this);
        // All six touchable views route to onTouchClick, which dispatches on view id; onClick
        // itself does nothing.
        for (int id : new int[]{R.id.btnMenuCollage, R.id.btnMenuFrame, R.id.btnMenuEditPhoto, R.id.btnMenuMyPhotos}) {
            ImageManager.getInstance().setOnTouchClick(findViewById(id), this);
        }

        btnMoreApp.setImageResource(R.drawable.cat_ads);
        // The cast requires R.drawable.cat_ads to be an animation-list. Any other drawable type
        // throws ClassCastException here.
        AnimationDrawable frameAnimation = (AnimationDrawable) btnMoreApp.getDrawable();
        if (frameAnimation != null) {
            // Sets a 10 ms fade between animation frames.
            frameAnimation.setEnterFadeDuration(10);
            frameAnimation.setExitFadeDuration(10);
            frameAnimation.start();
        }

        Logger.e(TAG, "isShowFullWhenActivityResult = " + showFullAdAfterResult);
    }

    /**
     * Configures the ad manager in this order: test mode off, logging on, ad network keys chosen
     * by test mode, all three ad formats enabled, then loadAds. Because setTestMode(false) runs
     * first, both isTestMode checks below take the Constants ids.
     */
    private void initAds() {
        if (Logger.isDebug()) AppUtils.getKeyHash(this);
        AdManager.init();
        AdManager.getInstance().setTestMode(false);
        AdManager.getInstance().setLogEnabled(true);
        AdSettings.getInstance().setEnabled(true);
        AdMobConfig admobConfig = new AdMobConfig();
        if (AdManager.getInstance().isTestMode()) {
            admobConfig.setKeyAdMobBanner("YOUR_TEST_ADMOB_BANNER_ID");
            admobConfig.setKeyAdMobFull("YOUR_TEST_ADMOB_FULL_ID");
            admobConfig.setKeyAdMobAdvanced("YOUR_TEST_ADMOB_ADVANCED_ID");
        } else {
            admobConfig.setKeyAdMobBanner(Constants.AD_UNIT_BANNER);
            admobConfig.setKeyAdMobFull(Constants.AD_UNIT_FULL);
            admobConfig.setKeyAdMobAdvanced(Constants.AD_UNIT_ADVANCED);
        }
        FacebookConfig fbConfig = new FacebookConfig();
        if (AdManager.getInstance().isTestMode()) {

            fbConfig.setKeyFacebookBanner("YOUR_PLACEMENT_ID");
            fbConfig.setKeyFacebookFull("YOUR_PLACEMENT_ID");
            fbConfig.setKeyFacebookAdvanced("YOUR_PLACEMENT_ID");

        } else {
            fbConfig.setKeyFacebookBanner(Constants.FACEBOOK_BANNER_ID);
            fbConfig.setKeyFacebookFull(Constants.FACEBOOK_FULL_ID);
            fbConfig.setKeyFacebookAdvanced(Constants.FACEBOOK_ADVANCED_ID);
        }
        AdConfig adConfig = new AdConfig(admobConfig, fbConfig);
        AdManager.getInstance().setAdConfig(adConfig);
        AdManager.getInstance().setBannerEnabled(true);
        AdManager.getInstance().setNativeEnabled(true);
        AdManager.getInstance().setFullEnabled(true);
        AdManager.getInstance().loadAds();

    }

    // ----------------- PROCESS MORE APP MENU --------------------
    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the panel with a bottom-to-top animation only when it is hidden, but always scrolls
     * the list back to its first item.
     */
    private void showMoreApps() {
        if (rootLayoutMoreApp != null && !rootLayoutMoreApp.isShown()) {
            rootLayoutMoreApp.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_show_bottom_to_top);
            rootLayoutMoreApp.startAnimation(anim);
        }
        listViewMoreApp.setSelection(0);
    }

    /**
     * Hides the panel with a top-to-bottom animation only when it is visible. The view is set to
     * GONE before the animation starts.
     */
    private void hideMoreApps() {
        if (rootLayoutMoreApp != null && rootLayoutMoreApp.isShown()) {
            rootLayoutMoreApp.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_hide_top_to_bottom);
            rootLayoutMoreApp.startAnimation(anim);
        }
    }

    /**
     * Shared by both panel buttons and by the back key.
     */
    private void toggleMoreApps() {
        if (rootLayoutMoreApp != null && rootLayoutMoreApp.isShown()) {
            hideMoreApps();
        } else {
            showMoreApps();
        }
    }

    /**
     * Creates the folder and an empty marker file inside it, skipping the file when it already
     * exists. An IOException is only printed, so startup continues without the marker.
     */
    private void createDirectories(String folderPath, String noMediaPath) {
        FileUtils.createDirectory(folderPath);
        File nomediaFile = new File(noMediaPath);
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * This method create new Intent by editMode
     *
     * @param editMode : implement enum EditMode
     */
    public void launchEditor(EditMode editMode) {
        // Each mode forwards only the fields set by its own result path: a single path for
        // PHOTO_EDITOR, the picked list for PHOTO_COLLAGE, and the frame path and model for
        // PHOTO_FRAME.
        final Intent intent = new Intent(this, PhotoEditorActivity.class);

        if (editMode == EditMode.PHOTO_EDITOR) {
            intent.putExtra(Constants.PATH_FILE_EDITOR_KEY, selectedImagePath);
        } else if (editMode == EditMode.PHOTO_COLLAGE) {
            // The grid style is the number of picked photos, so 4 photos give style 4. The picker
            // is asked for 2 to 9 photos, and the editor starts at image index 0.
            intent.putExtra(Constants.GRID_STYLE_KEY, selectedImages.size());
            intent.putExtra(Constants.IMAGE_INDEX_KEY, 0);
            intent.putStringArrayListExtra(Constants.LIST_IMG_PICK_KEY, selectedImages);
        } else if (editMode == EditMode.PHOTO_FRAME) {
            intent.putExtra(Constants.PATH_FILE_FRAME_KEY, framePath);
            intent.putExtra(Constants.FRAME_SELECTED_KEY, selectedFrame);
        }

        // The mode is added for every value, including one that matches none of the branches
        // above.
        intent.putExtra(Constants.TYPE_PHOTO_EDITOR_KEY, editMode);

        startActivity(intent);
        // accept touches again in case they were blocked while an ad was shown
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * This method open gallery to choose multiple photos
     */
    public void pickImagesForCollage() {
        // Action 0 marks the returning result as a collage pick in onActivityResult.
        pickPhoto(0);
    }

    /**
     * Opens the gallery of saved photos, or shows a message if there are none
     */
    public void openGallery() {
        File[] savedPhotos = listSavedPhotos();
        if (savedPhotos != null && savedPhotos.length > 0) {
            // block touches while the ad is shown
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Touches stay blocked until onFinish runs. The gallery opens only from onFinish,
            // after the ad.
            AdManager.getInstance().showFullAd(new AdLoadListener() {
                @Override
                public void onFinish() {
                    Intent intent = new Intent(MenuActivity.this, PhotoGalleryActivity.class);
                    startActivity(intent);
                    // accept touches again
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailed() {

                }
            });
        } else {
            ToastUtils.showToast(R.string.message_no_photo);
        }
    }

    /**
     * Lists the photos saved in the root folder, or null if the folder does not exist
     */
    private File[] listSavedPhotos() {
        // Lists ROOT_FOLDER_PATH without recursion, keeping names that end with any of
        // IMAGE_EXTENSIONS. The match is case-sensitive, so "a.JPG" is dropped.
        File rootFolder = new File(Constants.ROOT_FOLDER_PATH);
        File[] files = null;
        if (rootFolder.exists()) {
            files = rootFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    boolean isPhoto = false;
                    for (String ext : Constants.IMAGE_EXTENSIONS) {
                        if (name.endsWith(ext)) {
                            isPhoto = true;
                            break;
                        }
                    }
                    return isPhoto;
                }
            });
            // reverse the listed order
            if (files != null) {
                // Arrays.asList is backed by the array, so reversing the list reverses files in
                // place. The result is the opposite of whatever order listFiles returned.
                Collections.reverse(Arrays.asList(files));
            }
        }
        return files;
    }

    /**
     * This method open device gallery to pick photos
     *
     * @param pickAction 0 to pick photos for a collage, 1 to pick a photo to edit
     */
    private void pickPhoto(int pickAction) {
        // Stored before the picker starts, so onActivityResult knows which result shape to read.
        this.pickAction = pickAction;
        final Intent intent = new Intent(this, ChoosePhotoOnDeviceActivity.class);
        // The picker gets a range of 2 to 9 photos, and KEY_ACTION passes the same 0 or 1.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", Constants.MAX_IMAGE_COUNT);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", Constants.MIN_IMAGE_COUNT);
        intent.putExtra("KEY_ACTION", pickAction);
        // Request code 1002 marks picker results; the frame chooser uses 1001.
        startActivityForResult(intent, 1002);
    }

    /**
     * This method process result when new Activity finished
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results do nothing and leave earlier selections in the fields.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (pickAction == 0) {
                    // The collage opens only when the returned list is non-empty; a null or empty
                    // list is only logged.
                    selectedImages = data.getExtras().getStringArrayList("KEY_DATA_RESULT");
                    Logger.d(TAG, "LIST IMG: " + (selectedImages != null ? selectedImages.toString() : "ARR NULL"));
                    if (selectedImages != null && !selectedImages.isEmpty())
                        showAdThen(new AdLoadListener() {
                            @Override
                            public void onFinish() {
                                launchEditor(EditMode.PHOTO_COLLAGE);
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdFailed() {

                            }
                        });
                } else if (pickAction == 1) {
                    // Reads the single-photo path, then opens the editor after the possible ad.
                    selectedImagePath = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
                    showAdThen(new AdLoadListener() {
                        @Override
                        public void onFinish() {
                            launchEditor(EditMode.PHOTO_EDITOR);
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdFailed() {

                        }
                    });
                }
            } else if (requestCode == 1001) {
                /**
                 * These code process data after choose frame style
                 * Get Frame's path and send to PhotoEditorActivity
                 */
                framePath = data.getStringExtra(Constants.FRAME_PATH_KEY);
                // The frame model arrives as a Serializable extra and is cast back to FrameModel.
                selectedFrame = (FrameModel) data.getSerializableExtra(Constants.FRAME_SELECTED_KEY);

                showAdThen(new AdLoadListener() {
                    @Override
                    public void onFinish() {
                        launchEditor(EditMode.PHOTO_FRAME);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
            }
        }
    }

    /**
     * Calls the listener through a full-screen ad only when randomInt(0, 1) returns 1 and the
     * preference is true; otherwise onFinish runs at once. On the ad path touches stay blocked
     * until launchEditor, called from each listener, clears the flag.
     */
    private void showAdThen(final AdLoadListener listener) {
        showFullAdAfterResult = PrefsUtils.getBoolean("isShowFullWhenActivityResult", true);
        if (ImageManager.getInstance().randomInt(0, 1) == 1 && showFullAdAfterResult) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // show a full-screen ad before continuing
            AdManager.getInstance().showFullAd(listener);
        } else {
            listener.onFinish();
        }
    }

    /**
     * Back first closes the more-apps panel if it is open. Otherwise the first press sets
     * doubleBackPressed and shows a toast, a second press within 2000 ms exits, and the delayed
     * callback clears the flag.
     */
    @Override
    public void onBackPressed() {
        if (rootLayoutMoreApp.isShown()) {
            toggleMoreApps();
        } else {
            if (doubleBackPressed) {
                super.onBackPressed();
            } else {
                doubleBackPressed = true;
                Toast.makeText(this, getResources().getString(R.string.text_message_on_double_back), Toast.LENGTH_SHORT).show();
                // OnAdFinishedListener serves here only as a delayed callback.
                ImageManager.getInstance().postDelayed(new OnAdFinishedListener() {
                    @Override
                    public void onFinished() {
                        doubleBackPressed = false;
                    }
                }, exitDelayMs);
            }
        }
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        // Collage and edit both open the device picker, with action 0 or 1. The frame button opens
        // PhotoFrameActivity for request 1001, and My Photos opens the saved gallery.
        if (view.getId() == R.id.btnBackTopMoreApp) {
            toggleMoreApps();
        } else if (view.getId() == R.id.btnMoreApp) {
            toggleMoreApps();
        } else if (view.getId() == R.id.btnMenuCollage) {
            pickImagesForCollage();
        } else if (view.getId() == R.id.btnMenuEditPhoto) {
            pickPhoto(1);
        } else if (view.getId() == R.id.btnMenuFrame) {
            startActivityForResult(new Intent(this, PhotoFrameActivity.class), 1001);
        } else if (view.getId() == R.id.btnMenuMyPhotos) {
            openGallery();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ads under this activity's adsId after super.onDestroy.
        AdManager.getInstance().release(adsId);
    }
}

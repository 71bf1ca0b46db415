package com.PrilaTra.book.ActivityAndroid;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.PrilaTra.book.AllTab.ShareHelper;
import com.PrilaTra.book.AllTab.ToolsTop;
import com.PrilaTra.book.Constants;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.book.listener.OnBackgroundListener;
import com.CustomLib.callback.OnAdFinishedListener;
import com.CustomLib.callback.TouchClickListener;
import com.CustomLib.AdSize;
import com.CustomLib.util.FileUtils;
import com.CustomLib.util.ImageManager;
import com.ads.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.lang.reflect.Method;

public class SavedPhotoActivity extends BaseActivity implements View.OnClickListener, OnBackgroundListener, TouchClickListener {

    private static final String TAG = SavedPhotoActivity.class.getSimpleName();

    @BindView(R.id.mainViewSavePhoto)
    LinearLayout mainViewSavePhoto;

    @BindView(R.id.text_save_path)
    TextView textPhotoPath;

    @BindView(R.id.btnGallery)
    LinearLayout btnGallery;

    @BindView(R.id.btnWallpaper)
    LinearLayout btnWallpaper;

    @BindView(R.id.btnShareFacebook)
    LinearLayout btnShareFacebook;

    @BindView(R.id.btnShareInstagram)
    LinearLayout btnShareInstagram;

    @BindView(R.id.btnShareMessageFacebook)
    LinearLayout btnShareMessageFacebook;

    @BindView(R.id.btnShareGooglePlus)
    LinearLayout btnShareGooglePlus;

    @BindView(R.id.btnShareTwitter)
    LinearLayout btnShareTwitter;

    @BindView(R.id.btnShareMessageMore)
    LinearLayout btnShareMessageMore;

    @BindView(R.id.iconGallery)
    ImageView iconGallery;

    @BindView(R.id.iconShareFacebook)
    ImageView iconShareFacebook;

    @BindView(R.id.iconShareInstagram)
    ImageView iconShareInstagram;

    @BindView(R.id.iconWallpaper)
    ImageView iconWallpaper;

    @BindView(R.id.iconShareGooglePlus)
    ImageView iconShareGooglePlus;

    @BindView(R.id.iconShareMessageFacebook)
    ImageView iconShareMessageFacebook;

    @BindView(R.id.iconShareMessageMore)
    ImageView iconShareMessageMore;

    @BindView(R.id.iconShareTwitter)
    ImageView iconShareTwitter;

    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    @BindView(R.id.image_photo_saved)
    ImageView imagePhotoSaved;

    @BindView(R.id.layoutPath)
    FrameLayout layoutPath;

    private ToolsTop toolbar;
    /**
     * Starts empty and is replaced in onCreate; the share calls receive this string form, not a
     * Uri object.
     */
    private String photoUri = "";

    /**
     * Built from the clock at construction plus a fixed suffix, so the two ids differ from each
     * other and from other instances; if the clock reads 5000, they become 50001 and 50002.
     */
    public final String adSlotIdOne = System.currentTimeMillis() + "1";
    public final String adSlotIdTwo = System.currentTimeMillis() + "2";


    private String savedPhotoPath;
    private ShareHelper shareHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photo);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view; every @BindView field is null until this call.
        ButterKnife.bind(this);

        toolbar = new ToolsTop(this);
        toolbar.setListener(this);


        toolbar.setTitle(getResources().getString(R.string.text_title_save_share));

        toolbar.setSaveButtonText(getResources().getString(R.string.text_done_button_top));

        // layoutPath gets a plain click listener instead of the touch helper; its id matches no
        // case in onClick, so a tap on it reaches the default branch and does nothing.
        layoutPath.setOnClickListener(this);

        setupPhotoView();

        savedPhotoPath = getIntent().getStringExtra(Constants.PHOTO_SAVED_PATH_KEY);
        photoUri = "file:///" + savedPhotoPath;

        shareHelper = new ShareHelper();

        String txtPath = String.format(getString(R.string.title_path), savedPhotoPath);
        // Each "/mnt/" is removed first, then any remaining "mnt/"; for example, /mnt/sdcard/a.jpg
        // becomes sdcard/a.jpg inside the formatted title.
        txtPath = txtPath.replace("/mnt/", "");
        txtPath = txtPath.replace("mnt/", "");

        textPhotoPath.setText(txtPath);

        loadPhoto();

        // The helper's callback is onTouchClick, which forwards to onClick, so the switch there
        // handles every button registered here.
        ImageManager.getInstance().setOnTouchClick(btnGallery, this);
        ImageManager.getInstance().setOnTouchClick(btnWallpaper, this);

        ImageManager.getInstance().setOnTouchClick(btnShareFacebook, this);
        ImageManager.getInstance().setOnTouchClick(btnShareInstagram, this);
        ImageManager.getInstance().setOnTouchClick(btnShareMessageFacebook, this);
        ImageManager.getInstance().setOnTouchClick(btnShareGooglePlus, this);
        ImageManager.getInstance().setOnTouchClick(btnShareTwitter, this);
        ImageManager.getInstance().setOnTouchClick(btnShareMessageMore, this);

        // Only slot one is loaded, and only when the helper allows ads; otherwise layoutAds stays
        // as laid out.
        if (ImageManager.getInstance().canShowAds(this)) {
            MenuNative.loadDefaultAd(this, AdSize.HEIGHT_LARGER, layoutAds, adSlotIdOne);
        }


    }

    private void setupPhotoView() {
        resizeIcons();

        imagePhotoSaved.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }


    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Resize Icon
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    private void resizeIcons() {
        // The side of each icon is one seventh of the screen width, truncated to int; on a 1080 px
        // wide screen, 154.28 becomes 154 px.
        float iconSize = ScreenInfo.screenWidth / 7.0f;

        // One LayoutParams object, taken from the Facebook icon and cast to LinearLayout's type
        // (the cast throws if that icon's parent uses other params), is handed to all eight icons,
        // so they share one size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)(iconShareFacebook.getLayoutParams());
        layoutParams.width = (int) iconSize;
        layoutParams.height = (int) iconSize;

        iconShareTwitter.setLayoutParams(layoutParams);
        iconShareFacebook.setLayoutParams(layoutParams);
        iconShareInstagram.setLayoutParams(layoutParams);
        iconWallpaper.setLayoutParams(layoutParams);
        iconShareGooglePlus.setLayoutParams(layoutParams);
        iconShareMessageFacebook.setLayoutParams(layoutParams);
        iconShareMessageMore.setLayoutParams(layoutParams);
        iconGallery.setLayoutParams(layoutParams);
    }


    private void loadPhoto() {
        // Glide treats the path as a file location and shows the fallback drawable when the path
        // is null; SOURCE caches the original file data, and the image fades in.
        Glide.with(this)
                .load(savedPhotoPath)
                .fallback(R.drawable.mylibsutil_bg_null)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .animate(R.anim.fade_in)
                .into(imagePhotoSaved);
    }

    private void setAsWallpaper() {
        if (FileUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            // Allow passing a file:// Uri to other apps on API 24+
            try {
                // The method is looked up by name at run time; any lookup or invoke failure is
                // only printed, and the chooser below is still started.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ATTACH_DATA with an image type offers the file to apps that accept an image as data,
        // such as a wallpaper setter; the chooser lets the user pick one.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(Uri.fromFile(new File(savedPhotoPath)), "image/*");
        intent.putExtra("jpg", "image/*");

        startActivityForResult(Intent.createChooser(intent, getString(R.string.text_set_wallpaper)), 1);
    }

    @Override
    public void onClick(View v) {
        // Every share case passes the same photoUri string; a view whose id matches no case falls
        // to default and is ignored.
        switch (v.getId()) {
            case R.id.btnShareFacebook:
                shareHelper.shareToFacebook(this, photoUri);
                break;

            case R.id.btnShareInstagram:
                shareHelper.shareToInstagram(this, photoUri);
                break;

            case R.id.btnShareMessageFacebook:
                shareHelper.shareToMessenger(this, photoUri);
                break;

            case R.id.btnShareGooglePlus:
                shareHelper.shareToGooglePlus(this, photoUri);
                break;

            case R.id.btnShareTwitter:
                shareHelper.shareToTwitter(this, photoUri);
                break;

            case R.id.btnShareMessageMore:
                shareHelper.shareAppLink(this, photoUri);
                break;

            case R.id.btnWallpaper:
                setAsWallpaper();
                break;

            case R.id.btnGallery:
                showPathLayout();
                break;

            default:
                break;
        }
    }

    /**
     * Prevents stacking: while the path is shown, further gallery taps do nothing until the
     * delayed hide resets this flag.
     */
    private boolean isPathVisible = false;
    private void showPathLayout() {
        if (!isPathVisible) {
            isPathVisible = true;
            layoutPath.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anin_show_top);
            layoutPath.startAnimation(animation);

            // Hide the path layout again after 5 seconds
            ImageManager.getInstance().postDelayed(new OnAdFinishedListener() {
                @Override
                public void onFinished() {
                    layoutPath.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(SavedPhotoActivity.this, R.anim.anin_hide_top);
                    layoutPath.startAnimation(animation);
                    // The flag is reset last, so the next gallery tap can show the path again only
                    // after the hide has started.
                    isPathVisible = false;
                }
            }, 5000);
        }
    }

    private void goToMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so the menu becomes its only screen
        // and back from it cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTouchClick(View view, MotionEvent event) {
        // Touches from the helper are handled exactly like clicks; the MotionEvent is not used.
        onClick(view);
    }

    @Override
    public void goBack() {
        // Toolbar callbacks: back acts like the system back key, while the done button restarts at
        // the menu through goToMenu.
        onBackPressed();
    }

    @Override
    public void onSaveClick() {
        goToMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases by the ids fixed at construction, which is why those fields are final and must
        // stay the same for the activity's whole life.
        AdManager.getInstance().release(adSlotIdOne);
        AdManager.getInstance().release(adSlotIdTwo);
    }
}

/*
 * Shared settings for the app. They include asset path templates filled in with String.format,
 * limits for the photo picker, bundle keys that activities use to pass extras, ad unit ids,
 * storage paths, and a hex color palette. Most fields are final. ROOT_FOLDER_PATH and
 * FILE_PROVIDER_AUTHORITY are plain statics; MenuActivity.onCreate writes FILE_PROVIDER_AUTHORITY
 * at startup.
 */
package com.PrilaTra.book;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

/**
 * Constants used in this project
 */

public class Constants {

    public static final String FRAME_FILE_PREFIX = "frame_";
    /**
     * Format with the frame number: 3 gives "frame/frame_3.png". FRAME_ASSET_URL puts the assets
     * scheme in front of the same pattern.
     */
    public static final String FRAME_FILE_PATH = "frame/frame_%d.png";
    public static final String FRAME_ASSET_URL = "file:///android_asset/" + FRAME_FILE_PATH;
    public static final String FILTER_FOLDER = "filter";
    public static final String LAYOUT_FOLDER = "layout";
    public static final String LAYOUT_FILE_PATH = LAYOUT_FOLDER + "/%d";
    /**
     * Takes two numbers, the layout folder and then the image: format(2, 5) ends in
     * "layout/2/5.png" under the assets scheme.
     */
    public static final String LAYOUT_ASSET_URL = "file:///android_asset/" + LAYOUT_FILE_PATH + "/%d.png";
    public static final String BACKGROUND_FOLDER = "background";
    public static final String BACKGROUND_DIR = BACKGROUND_FOLDER;
    /**
     * Format with a number: 4 gives "background/background4.png".
     */
    public static final String BACKGROUND_FILE_PATH = BACKGROUND_FOLDER + "/background%d.png";
    public static final String BACKGROUND_ASSET_URL = "file:///android_asset/" + BACKGROUND_FILE_PATH;

    /**
     * Upper and lower photo counts that MenuActivity.pickPhoto passes to the device picker. The
     * collage grid style equals the number of photos picked.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int MIN_IMAGE_COUNT = 2;

    /**
     * Name of the empty marker file; Android's media scanner skips any folder that contains it.
     */
    public static final String NO_MEDIA_FILE = ".nomedia";

    // Key bundle
    public static final String STICKER_PATH_KEY = "BUNDLE_KEY_STICKER_PATH";
    /**
     * Sender and receiver must use the same key. For example, FRAME_PATH_KEY is read from the
     * frame chooser result, and PATH_FILE_FRAME_KEY carries that path on to the editor.
     */
    public static final String FRAME_PATH_KEY = "BUNDLE_KEY_FRAME_PATH";
    public static final String FRAME_SELECTED_KEY = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String TYPE_PHOTO_EDITOR_KEY = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String IMAGE_INDEX_KEY = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String GRID_STYLE_KEY = "BUNDLE_KEY_GRID_STYLE";
    public static final String LIST_IMG_PICK_KEY = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String PATH_FILE_BLUR_KEY = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String PATH_FILE_CROP_KEY = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String PATH_FILE_EDITOR_KEY = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String PHOTO_SAVED_PATH_KEY = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String PATH_FILE_FRAME_KEY = "BUNDLE_KEY_PATH_FILE_FRAME";


    public static final int MAX_SAMPLE_SIZE = 50;
    /**
     * Marks an unset int, such as MenuActivity.pickAction before any pick.
     */
    public static final int INVALID_VALUE = -1;

    // Root folder on SdCard to save disk data.
    private static final String APP_FOLDER_NAME = "BirdFrameCollage";

    // Ads Id
    public static final String AD_UNIT_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String AD_UNIT_FULL = "YOUR_ADMOB_FULL_ID";
    public static final String AD_UNIT_NATIVE = "YOUR_ADMOB_NATIVE_ID";
    public static final String AD_UNIT_ADVANCED = "YOUR_ADMOB_ADVANCED_ID";
    public static final String FACEBOOK_BANNER_ID = "";
    public static final String FACEBOOK_FULL_ID = "";
    public static final String FACEBOOK_ADVANCED_ID = "";

    // More App & Rate
    public static final String APP_PACKAGE = "com.example.collage";
    /**
     * Appending a package name to this prefix gives that app's store listing address.
     */
    public static final String PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    //gallery
    public static final String PICK_IMAGE_GALLERY_KEY = "KEY_IMAGE_PHOTO_GALLERY_SELECT";
    public static final String LIST_FILE_GALLERY_KEY = "KEY_LIST_FILE_PHOTO_GALLERY";

    public static final String STUDIO_NAME = "Example+Studio";

    public static final String DOT = ".";
    public static final String PNG_EXTENSION = ".png";
    public static final String PNG_SUFFIX = ".png";
    public static final String PNG_TYPE = ".png";
    public static final String PNG_FORMAT = ".png";

    public static final String JPG_EXTENSION = ".jpg";
    public static final String IMAGE_FOLDER = "image";
    public static final String ASSET_BASE_URL = "file:///android_asset";
    public static final String STICKER_FOLDER = "sticker";
    /**
     * %s takes a sticker folder name, so "hearts" gives icon.png inside sticker/hearts under the
     * assets scheme.
     */
    public static final String STICKER_ICON_URL = "file:///android_asset/" + STICKER_FOLDER + "/%s/icon.png";
    public static final String FRAME_FOLDER = "frame";
    /**
     * Not final. IMAGE_FOLDER_PATH, NO_MEDIA_PATH and the temp editor path are built from it once,
     * when the class initializes. A later assignment is seen by code that reads this field at call
     * time, such as listSavedPhotos, but not by those derived paths.
     */
    public static String ROOT_FOLDER_PATH = "mnt/sdcard/BirdFrameCollage/";
    /**
     * Matched with endsWith, without a dot and case-sensitively: "IMG_1.jpeg" matches, but
     * "IMG_1.JPG" does not.
     */
    public static final String[] IMAGE_EXTENSIONS = new String[]{"jpg", "png", "gif", "jpeg"};
    /**
     * Keeps its initial value until MenuActivity.onCreate sets it to the package name plus
     * ".fileprovider".
     */
    public static String FILE_PROVIDER_AUTHORITY = "";

    // All permission types which required for this project
    public static final List<String> REQUIRED_PERMISSIONS = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    // Hidden image folder inside the root folder
    public static final String IMAGE_FOLDER_PATH = ROOT_FOLDER_PATH + ".Image/";
    /**
     * Resolves to "mnt/sdcard/BirdFrameCollage/.Image/.nomedia"; MenuActivity.createDirectories
     * creates this file at startup if it is missing.
     */
    public static final String NO_MEDIA_PATH = IMAGE_FOLDER_PATH + NO_MEDIA_FILE;


    // Temp image file of the text editor
    public static final String TEMP_EDITOR_IMAGE_PATH = IMAGE_FOLDER_PATH + "TempTextEditor" + PNG_EXTENSION;

    // Palette of 103 hex RGB colors
    public static final String[] COLOR_PALETTE = new String[]{
            "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121", "000000", // WHITE -> BLACK
            "FFEBEE", "FFCDD2", "EF9A9A", "E57373", "EF5350", "F44336", // RED
            "F8BBD0", "F48FB1", "F06292", "EC407A", "E91E63", "D81B60", // PINK
            "F3E5F5", "E1BEE7", "CE93D8", "BA68C8", "AB47BC", "9C27B0", // PURPLE
            "EDE7F6", "D1C4E9", "B39DDB", "9575CD", "7E57C2", "673AB7", // DEEP PURPLE
            "C5CAE9", "9FA8DA", "7986CB", "5C6BC0", "3F51B5", "3949AB", // INDIGO
            "BBDEFB", "90CAF9", "64B5F6", "42A5F5", "2196F3", "1E88E5", // BLUE
            "B2EBF2", "80DEEA", "4DD0E1", "26C6DA", "00BCD4", "00ACC1", // CYAN
            "B2DFDB", "80CBC4", "4DB6AC", "26A69A", "00897B", "00695C", // TEAL
            "C8E6C9", "A5D6A7", "81C784", "66BB6A", "4CAF50", "388E3C", // GREEN
            "F0F4C3", "E6EE9C", "DCE775", "D4E157", "CDDC39", "C0CA33", "AFB42B", "9E9D24", // LIME
            "FFF59D", "FFEE58", "FDD835", "F9A825", // YELLOW
            "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00", // AMBER ORANGE
            "FFE0B2", "FFA726", "FB8C00", "EF6C00", "E65100", // ORANGE
            "FFAB91", "FF5722", "E64A19", "BF360C", // DEEP ORANGE
            "BCAAA4", "795548", "5D4037", "3E2723", // BROWN
            "EEEEEE", "BDBDBD", "616161", "607D8B", "455A64", "263238" // GREY -> BLUE GREY
    };

}

package com.PrilaTra.book;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Fixes the host: Robolectric lists the files of an asset folder's sub-folders by their nested
 * path ("circles/icon.png") where a device lists the sub-folder itself ("circles").
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class HostAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Takes Robolectric's own listing, then folds the nested names.
        String[] listed = ShadowArscAssetManager10.nativeList(ptr, path);
        // A null listing is passed on unchanged.
        if (listed == null) {
            return null;
        }
        // Keeps first-seen order and drops repeats: "circles/a.png" and "circles/b.png" give
        // "circles" once.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String name : listed) {
            // Names without a '/' are files directly in the folder and stay as they are.
            names.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        return names.toArray(new String[0]);
    }
}

/*
 * Builds a new list of other apps, each with a title, package name and icon, then removes those
 * that ImageManager.isAppInstalled reports as installed. Entries keep their declared order, which
 * MoreAppAdapter uses to mark the first three rows.
 */
package com.PrilaTra.book.moreapp;

import android.content.Context;

import com.PrilaTra.birdframe.birdcollage.photoframe.R;
import com.CustomLib.util.ImageManager;

import java.util.ArrayList;

public class MoreAppList {
    public static ArrayList<AppItem> getMoreApps(Context context) {
        ArrayList<AppItem> list = new ArrayList<AppItem>();
        list.add(new AppItem("Photo Collage", "com.PrilaTra.collage", R.drawable.icon_1));
        list.add(new AppItem("Photo Frame", "com.PrilaTra.frame",R.drawable.icon_2));
        list.add(new AppItem("Couple Photo Frame", "com.PrilaTra.couple.photo.frame", R.drawable.icon_3));
        list.add(new AppItem("Photo Frame Art", "com.PrilaTra.photo.frame.art.photocollage", R.drawable.icon_4));
        list.add(new AppItem("Grid Frame Collage", "com.PrilaTra.grid.frame.collage", R.drawable.icon_5));
        list.add(new AppItem("Waterfall Frame Collage", "com.PrilaTra.waterfallframe.waterfallcollage.photoframe",R.drawable.icon_6));
        list.add(new AppItem("Beautiful Photo Collage", "com.PrilaTra.beautiful.photo.collage", R.drawable.icon_7));
        list.add(new AppItem("Love Photo Frame 2016", "com.PrilaTra.love.photo.frame", R.drawable.icon_8));
        list.add(new AppItem("Ocean Frame Collage", "com.PrilaTra.oceanframe.oceancollage.photoframe", R.drawable.icon_9));
        list.add(new AppItem("Forest Frame Collage", "com.PrilaTra.forestframe.forestcollage.photoframe", R.drawable.icon_10));

        // Drop apps that are already installed
        ArrayList<MoreAppList.AppItem> appList = new ArrayList<MoreAppList.AppItem>();
        // Installed items are gathered first and removed in a second loop, because removing from
        // list inside its own for-each would throw ConcurrentModificationException.
        for (MoreAppList.AppItem item : list) {
            if (ImageManager.getInstance().isAppInstalled(item.getPackageName(), context)) {
                appList.add(item);
            }
        }

        // remove matches by equals, which AppItem does not override, so these exact instances are
        // removed. Example: if the second and fifth apps are installed, eight items are returned
        // and the third entry moves to position 1.
        for (MoreAppList.AppItem item : appList) {
            list.remove(item);
        }
        return list;
    }

    /**
     * Mutable holder for one entry; its fields are package-private, and the constructor overwrites
     * their empty-string defaults.
     */
    public static class AppItem {
        String title = "";
        String packageName = "";
        int iconRes;

        public AppItem(String title, String packageName, int iconRes) {
            this.title = title;
            this.packageName = packageName;
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}

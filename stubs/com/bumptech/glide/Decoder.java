// Part of the stand-in for the Glide image loader: turns a source (String path or URL, Uri,
// File or resource id) into a Bitmap. file:///android_asset/ URLs are read from the assets,
// other URLs (file://, content://, android.resource://) through the ContentResolver.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class Decoder {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private Decoder() {
    }

    static Bitmap decode(Context context, Object source) throws IOException {
        Bitmap bitmap;
        if (source instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) source);
        } else if (source instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) source).getPath());
        } else if (source instanceof Uri) {
            bitmap = decodeUri(context, (Uri) source);
        } else if (source instanceof String) {
            String s = (String) source;
            bitmap = s.contains("://") ? decodeUri(context, Uri.parse(s)) : BitmapFactory.decodeFile(s);
        } else {
            throw new IOException("Unsupported image source: " + source);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        return bitmap;
    }

    private static Bitmap decodeUri(Context context, Uri uri) throws IOException {
        String url = uri.toString();
        InputStream in;
        if (url.startsWith(ASSET_PREFIX)) {
            in = context.getAssets().open(url.substring(ASSET_PREFIX.length()));
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        if (in == null) {
            throw new IOException("Cannot open " + url);
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}

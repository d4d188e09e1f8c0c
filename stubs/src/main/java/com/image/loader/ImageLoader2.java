// Stand-in for the image loader of com.image.loader, written from the app's calls: it hands on to Glide.
package com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader2 {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}

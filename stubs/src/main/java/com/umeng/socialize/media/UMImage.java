// Stand-in for the Umeng SDK (com.umeng), written from the app's calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture for a share, from a url or a drawable resource. */
public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}

/*
 * Banner image loader that passes each path to ImageLoader2 with animation off, leaving image view
 * creation to the base class.
 */
package com.bradevex.mooken.network.response;

import android.content.Context;
import android.widget.ImageView;

import com.me.multi_image_selector.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    public GlideImageLoader() {
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public GlideImageLoader(int i) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader2.with(context)
                .load(path)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}

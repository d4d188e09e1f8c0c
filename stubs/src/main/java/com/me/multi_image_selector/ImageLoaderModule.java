// Stand-in for the image module of multi-image-selector (com.me.multi_image_selector), written from the app's calls.
// Glide's annotation processor generates this package's loading entry, ImageLoader2, from this module.
package com.me.multi_image_selector;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule(glideName = "ImageLoader2")
public final class ImageLoaderModule extends AppGlideModule {
}

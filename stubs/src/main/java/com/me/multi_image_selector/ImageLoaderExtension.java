// Stand-in for the image module of multi-image-selector (com.me.multi_image_selector), written from the app's calls.
// Adds crossFade() to the requests that Glide generates for ImageLoader2 (from the @GlideModule ImageLoaderModule):
// the loaded picture fades in over the placeholder.
package com.me.multi_image_selector;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

@GlideExtension
public final class ImageLoaderExtension {
    private ImageLoaderExtension() {
    }

    /** On a request for a drawable, a cross-fade transition; plain options have no transition to set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @GlideOption(skipStaticMethod = true)
    public static BaseRequestOptions<?> crossFade(BaseRequestOptions<?> options) {
        return options instanceof RequestBuilder
                ? ((RequestBuilder) options).transition(DrawableTransitionOptions.withCrossFade()) : options;
    }
}

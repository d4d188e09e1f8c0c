// Stand-in for the Umeng SDK (com.umeng), written from the app's calls.
package com.umeng.socialize.media;

/** A web page to share: its url, title, thumbnail and description. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}

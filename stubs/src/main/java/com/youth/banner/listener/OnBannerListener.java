// Stand-in for Banner 1.4 (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}

/*
 * Feeds AppIntroActivity's pager one full-size ImageView per drawable in pageImages.
 * instantiateItem adds the view to the container and returns that same view as the page key. This
 * is why isViewFromObject compares by identity and why destroyItem can cast the key back to a View
 * and remove it.
 */
package com.bradevex.mooken.ui.splash;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradevex.mooken.R;

public class IntroPagerAdapter extends PagerAdapter {

    private int[] pageImages = new int[]{R.drawable.gongnjieshao1,R.drawable.gongnjieshao2,R.drawable.gongnjieshao3};

    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setImageDrawable(ContextCompat.getDrawable(container.getContext(),pageImages[position]));

        // -1 is MATCH_PARENT for width and height, so each picture fills the page and CENTER_CROP
        // trims the overflow.
        container.addView(imageView,-1,-1);

        return imageView;
    }
}

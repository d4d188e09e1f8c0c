/*
 * Shows a carousel of 1000 image pages in a ViewPager, with a page transformer that scales and
 * translates pages, starting near the middle so the user can swipe both ways. onCreate prepares
 * the window, builds the list of five URLs and then creates every page up front, each loading one
 * URL through Glide. The adapter never inflates anything: it only attaches and detaches the
 * prebuilt page views by position.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.ScreenUtils;
import com.bradevex.mooken.widget.ScaleTranslatePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity {
    private List<View> pageViews = new ArrayList<>();
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setupWindow(this);
        setContentView(R.layout.activity_viewpager_cus);
        imageUrls = buildImageUrls();
        initPages();
    }

    private void initPages() {
        // All 1000 pages are inflated and their image loads are started here, before the pager
        // gets its adapter.
        for (int i = 0; i < 1000; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            ViewGroup page = (ViewGroup) inflater.inflate(R.layout.layout_huyu_banner, null);
            ImageView imageView = (ImageView) page.findViewById(R.id.iv_page);

            Glide.with(this).load(getImageUrl(i)).into(imageView);
            pageViews.add(page);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_special_viewpager);
        ScaleTranslatePageTransformer scroller = new ScaleTranslatePageTransformer(this, 320.0F, 160.0F, 150.0F, 21.0F, 10.0F);
        viewPager.setPageTransformer(false, scroller);
        viewPager.setAdapter(new ImagePagerAdapter(pageViews, this));
        // Starting at 50 leaves 50 pages to swipe back through, and since 50 % 5 = 0, the first
        // URL is shown first.
        viewPager.setCurrentItem(50);
        // Keeps four pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(4);
    }

    private ArrayList<String> buildImageUrls() {
        ArrayList<String> list = new ArrayList<>();
        list.add("http://cdn.example/photo1.jpg");
        list.add("http://cdn.example/photo6.jpg");
        list.add("http://cdn.example/photo7.jpg");
        list.add("http://cdn.example/photo5.jpg");
        list.add("http://cdn.example/photo2.jpg");
        return list;
    }

    /**
     * Wraps the position into the list with modulo, so position 7 maps to index 2. The list must
     * not be empty, or the modulo divides by zero.
     */
    public String getImageUrl(int position) {
        return imageUrls.get(position % imageUrls.size());
    }

    class ImagePagerAdapter extends PagerAdapter {

        private List<View> views;
        private Context context;

        public ImagePagerAdapter(List<View> views, Context context) {
            super();
            this.views = views;
            this.context = context;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @SuppressLint("InflateParams")
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its own view, because instantiateItem returns the view itself.
            return arg0 == arg1;
        }

        public View addPage(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The stored view is removed rather than the object argument, but both are the same
            // view here. The view stays in the list, so it can be added again when its page comes
            // back.
            container.removeView(views.get(position));
        }

    }
}

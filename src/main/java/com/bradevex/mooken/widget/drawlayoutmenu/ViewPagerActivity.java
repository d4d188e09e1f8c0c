/*
 * Shows a ViewPager of 1000 banner pages that are all inflated up front, each loading the same
 * drawable through Glide, with CardPageTransformer applied to page transitions. ImagePagerAdapter
 * only adds and removes these prebuilt views by position, so each page keeps its view for the
 * activity's life. Paging starts at item 50, with four offscreen pages kept on each side.
 */
package com.bradevex.mooken.widget.drawlayoutmenu;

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

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity {

  private List<View> pageViews = new ArrayList<>();
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_viewpager_cus);
     titles = createTitles();
    // Each iteration inflates a separate page with a null root and queues the banner image load
    // into that page's ImageView.
    for (int i=0;i< 1000;i++) {
      LayoutInflater mInflater = LayoutInflater.from(this);
      ViewGroup viewPagerItem = (ViewGroup) mInflater.inflate(R.layout.layout_huyu_banner, null);
      ImageView luoBo = (ImageView) viewPagerItem.findViewById(R.id.iv_page);
      Glide.with(this).load(Integer.valueOf(R.drawable.banner1)).into(luoBo);
      pageViews.add(viewPagerItem);
    }
    //ViewPager 赋值
    ViewPager vpViewPager = (ViewPager) findViewById(R.id.vp_special_viewpager);
    vpViewPager.setPageTransformer(false, new CardPageTransformer(this));
    vpViewPager.setAdapter(new ImagePagerAdapter(pageViews,this));
    // Starting at 50 leaves 50 pages to swipe back through.
    vpViewPager.setCurrentItem(50);
    // Keeps up to four pages on each side of the current one attached to the pager.
    vpViewPager.setOffscreenPageLimit(4);
  }


  private ArrayList<String> titles;



  private ArrayList<String> createTitles() {
    ArrayList<String> list = new ArrayList<>();
    list.add("");
      list.add("");
      list.add("");
      list.add("");
      list.add("");
    return list;
  }
  /**
   * Wraps a position onto the titles list: position 7 with count 5 gives index 2. count must be
   * positive and no larger than the list size, and titles is set only once onCreate has run.
   */
  public String titleAt(int position,int count) {
    return titles.get(position % count);
  }


  /**
   * 自定义页面视图的适配器
   */
  class ImagePagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context context;

    public ImagePagerAdapter(List<View> views, Context context) {
      this.views = views;
      this.context = context;
    }

    @Override public int getCount() {
      return views.size();
    }

    /**
     * instantiateItem returns the page view itself, so identity is the match.
     */
    @SuppressLint("InflateParams") @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    public View addPageView(ViewGroup container, int position) {
      container.addView(views.get(position));
      return views.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      return addPageView(container, position);
    }

    /**
     * The view stays in the list, so a later instantiateItem at this position re-adds the same
     * view.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(views.get(position));
    }
  }

}

/*
 * Reports page positions when a page is selected or scrolled.
 */
package com.bradevex.mooken.ui.me.fragment;

/**
 * 处理接口
 */

public interface PositionCallback {

    void onPageSelected(int position);

    void onPageScrolled(int position);

}

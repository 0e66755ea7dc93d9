/*
 * Pager listener whose three callbacks all do nothing. currentPage starts at 0, and this class
 * never updates it.
 */
package com.soldetec.anime;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;
    int currentPage;

    PageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
        currentPage = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
    }
}

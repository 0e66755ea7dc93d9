package com.soldetec.anime;

import android.support.v4.view.dy;

/**
 * Every callback is empty; currentPage starts at 0 and nothing here changes it.
 */
class PageChangeListener implements dy {
    final ImagePagerActivity activity;
    int currentPage;

    PageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
        currentPage = 0;
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void a(int pos, float posOffset, int posOffsetPixels) {
    }

    @Override
    public void b(int value) {
    }
}

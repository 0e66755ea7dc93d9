/*
 * Supplies one pager page per URL in the array given at construction. Each page is inflated when
 * the pager asks for it. Its image is loaded through the ImageLoader singleton, with a listener
 * that shows and hides the page's spinner. The page view is then added to the container.
 * destroyItem removes that view again. The view itself serves as the page key, which is why
 * isViewFromObject compares them directly. saveState returns null and restoreState does nothing.
 */
package com.soldetec.anime;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

class WallpaperPagerAdapter extends PagerAdapter {
    private String[] urls;
    private LayoutInflater inflater;
    final ImagePagerActivity activity;

    WallpaperPagerAdapter(ImagePagerActivity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int pos) {
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
        assert imageLayout != null;
        // Overwritten by every page created, so it holds the image view of the most recently
        // instantiated page.
        activity.imageView = imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
        ImageLoader.getInstance().displayImage(urls[pos], activity.imageView, activity.displayOptions, new ProgressImageListener(this, spinner));
        // Index 0 puts the new page first among the container's children. The pager positions
        // pages itself, so order does not affect layout.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void destroyItem(ViewGroup view, int pos, Object object) {
        view.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(obj);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}

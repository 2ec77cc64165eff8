/*
 * Runnable that MainActivity posts to link its tab layout to its pager once the sorted adapter is
 * set, so the tabs take their titles from that adapter.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

class BannerTabLinker implements Runnable {
    final MainActivity activity;

    BannerTabLinker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout.setupWithViewPager(activity.pager);
    }
}

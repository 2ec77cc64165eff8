/*
 * Runnable that MainActivity posts to link its tab layout to its pager once the offline tools
 * adapter is set, so the tabs take its fixed titles.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

class ToolTabLinker implements Runnable {
    final MainActivity activity;

    ToolTabLinker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout.setupWithViewPager(activity.pager);
    }
}

/*
 * Pager adapter for the online tab set. It makes one page per AppGroup in sections, each an
 * AppTabFragment built from that group's items, the apps entry at the same position and the
 * group's title.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SortedPagerAdapter extends FragmentPagerAdapter {

    ArrayList sections;
    ArrayList apps;

    public SortedPagerAdapter(ArrayList sections, FragmentManager fm, ArrayList apps) {

        super(fm);
        this.sections = sections;
        this.apps = apps;

    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Both lists are re-sorted through AppUtils.sortCategories every time a page is created.
        // The apps list must be at least as long as sections, because page n reads apps entry n.
        new AppUtils().sortCategories(apps);

        new AppUtils().sortCategories(((AppGroup) sections.get(position)).getItems());

        return new AppTabFragment(((AppGroup) sections.get(position)).getItems(), (AppItem2) apps.get(position), ((AppGroup) sections.get(position)).getTitle());
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return ((AppGroup) sections.get(position)).getTitle();
    }
}

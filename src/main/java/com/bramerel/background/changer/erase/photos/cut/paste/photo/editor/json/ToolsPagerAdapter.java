/*
 * Pager adapter for the offline tab set, with a fixed eight pages. Each page is a fragment given
 * an asset file name and the AppItem at the same index of sections. Page 0 uses ToolsFragment and
 * the rest use JsonListFragment. getPageTitle supplies the matching uppercase tab labels in the
 * same order.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ToolsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds one AppItem per page, parsed from banners.json; entries past index 7 are never read.
     */
    ArrayList sections;
    public ToolsPagerAdapter(FragmentManager fm, ArrayList sections) {

        super(fm);
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on sections.size(). sections needs at least eight
        // entries, or getItem fails when it reads a missing index.
        return 8;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 7 match no case and return null; the fixed count of eight keeps
        // the pager from asking for them.
        switch (position) {

            case 0 :
                // Only the first page uses ToolsFragment, with home.json; every other page is a
                // JsonListFragment over its own asset file.
                fragment = new ToolsFragment("home.json", (AppItem) sections.get(0));
                break;

            case 1 :
                fragment = new JsonListFragment("TopApps.json", (AppItem) sections.get(1));

                break;
            case 2 :

                fragment = new JsonListFragment("NewReleases.json", (AppItem) sections.get(2));
                break;
            case 3 :

                fragment = new JsonListFragment("tools.json", (AppItem) sections.get(3));
                break;
            case 4 :

                fragment = new JsonListFragment("Entertainment.json", (AppItem) sections.get(4));
                break;
            case 5 :

                fragment = new JsonListFragment("photography.json", (AppItem) sections.get(5));
                break;
            case 6 :

                fragment = new JsonListFragment("Communication.json", (AppItem) sections.get(6));
                break;
            case 7 :

                fragment = new JsonListFragment("Games.json", (AppItem) sections.get(7));
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = null;

        // Labels must stay in the same order as the cases in getItem, since TabLayout labels page
        // n with getPageTitle(n). For example, page 3 shows tools.json under TOOLS.
        switch(position)
        {
            case 0 :
                title = "HOME";
                break;
            case 1 :
                title = "TOP APPS";
                break;

            case 2 :
                title = "NEW RELEASES";
                break;
            case 3 :
                title = "TOOLS";
                break;

            case 4 :
                title = "ENTERTAINMENT";
                break;
            case 5 :
                title = "PHOTOGRAPHY";
                break;

            case 6 :
                title = "COMMUNICATION";
                break;
            case 7 :
                title = "GAMES";
                break;
        }
        return title;
    }
}

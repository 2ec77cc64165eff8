/*
 * Orders AppItem2 objects by ascending priority through subtraction, so a negative, zero or
 * positive result puts first before, level with, or after second. Elements of any other type fail
 * the cast.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    final AppUtils appUtils;

    PriorityComparator(AppUtils appUtils) {
        this.appUtils = appUtils;
    }

    public int comparePriority(AppItem2 first, AppItem2 second) {
        return first.getPriority().intValue() - second.getPriority().intValue();
    }

    @Override
    public int compare(Object first, Object second) {
        return comparePriority((AppItem2) first, (AppItem2) second);
    }
}

/*
 * An eagerly built singleton holding three int counters that start at zero; callers read one with
 * its getter and write a new value with the matching setter, so any increment is a get followed by
 * a set.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

/**
 * Process-wide tap counters for the three promoted apps on NativeFullScreen.
 */
class DataHolder {
    private static final DataHolder instance = new DataHolder();
    private int counterApp1;
    private int counterApp2;
    private int counterApp3;

    static DataHolder getInstance() {
        return instance;
    }

    int getCounterApp1() {
        return counterApp1;
    }

    void setCounterApp1(int counterApp1) {
        this.counterApp1 = counterApp1;
    }

    int getCounterApp2() {
        return counterApp2;
    }

    void setCounterApp2(int counterApp2) {
        this.counterApp2 = counterApp2;
    }

    int getCounterApp3() {
        return counterApp3;
    }

    void setCounterApp3(int counterApp3) {
        this.counterApp3 = counterApp3;
    }
}

/*
 * Stand-in for SmartTabLayout's utils-v13 FragmentPagerItem, which no registry here serves.
 * It holds only what this project calls: the position of a page, kept in the page's arguments.
 */
package com.ogaclejapan.smarttablayout.utils.v13;

import android.os.Bundle;

public class FragmentPagerItem {

    private static final String KEY_POSITION = "FragmentPagerItem:Position";

    public static void setPosition(Bundle args, int position) {
        args.putInt(KEY_POSITION, position);
    }

    public static int getPosition(Bundle args) {
        return args.getInt(KEY_POSITION);
    }
}

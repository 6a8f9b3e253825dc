/*
 * Gives the cheats screen its three pages, Page1 to Page3. FragmentPagerAdapter calls getItem only
 * for a page the FragmentManager does not already hold.
 */
package com.xxx.cheatstemplate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The three pages in the order of the activity's tab titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Page1();
            case 1:
                return new Page2();
            // The pager asks only for positions 0 to getCount() - 1, so this branch serves
            // position 2.
            default:
                return new Page3();
        }
    }

    @Override
    public int getCount() {
        // This count must match the number of tabs the activity titles, or tabs and pages fall out
        // of step.
        return 3;
    }
}

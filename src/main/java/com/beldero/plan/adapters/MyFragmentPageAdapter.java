/*
 * Feeds a pager with fragments and their tab titles, held in two parallel lists where index i of
 * each belongs to the same page.
 */
package com.beldero.plan.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Static, so it is shared by every instance and holds the last title request from any pager.
     */
    public static int pos;
    public Context context;
    public List<Fragment> myFragments;
    public ArrayList<String> categories;

    public MyFragmentPageAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, ArrayList<String> categories) {
        super(fm);
        myFragments = fragmentList;
        this.categories = categories;

        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        return myFragments.get(position);
    }

    @Override
    public int getCount() {
        return myFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Remember the last position whose title was requested
        int pos = position;
        setPos(pos);
        return categories.get(position);
    }

    public static int getPos() {
        return pos;
    }

    public static void setPos(int pos) {
        MyFragmentPageAdapter.pos = pos;
    }


    /**
     * Creates the fragment by class name with the given arguments and appends its title, keeping
     * both lists the same length. Both lists are the caller's objects, so they grow as well.
     */
    public void add(Class<Fragment> frag, String title, Bundle args) {
        myFragments.add(Fragment.instantiate(context, frag.getName(), args));
        categories.add(title);
    }
}

/*
 * Supplies a view pager with fragments and tab titles from two parallel lists, and AddFreg appends
 * to both together so index i in one always matches index i in the other.
 * FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved state.
 */
package com.elrorex.anime.Adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> FregmentList = new ArrayList<>();
    private List<String> Titles = new ArrayList<>();

    public ViewPagerAdapter( FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return FregmentList.get(position);
    }

    @Override
    public int getCount() {
        return FregmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return Titles.get(position);
    }

    public void AddFreg(Fragment fragment,String title){
        FregmentList.add(fragment);
        Titles.add(title);
    }
}

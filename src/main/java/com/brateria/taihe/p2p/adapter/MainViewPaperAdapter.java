/*
 * Pager adapter over a fixed list of fragments supplied by the caller; the page position indexes
 * the list directly.
 */
package com.brateria.taihe.p2p.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页四个标签页的 ViewPager 适配器
 */
public class MainViewPaperAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MainViewPaperAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment for a position is not already in
        // the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}

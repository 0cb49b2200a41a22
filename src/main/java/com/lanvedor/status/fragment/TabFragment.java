/*
 * Hosts a two-page ViewPager with tabs, Image first and Video second, for one status source,
 * Recent or Saved, given by its tab argument. Each page is a new FragmentImageList. It receives
 * the page index as its position argument and this fragment's tab value unchanged, and from these
 * it picks its folder and its file kind. onResume titles the toolbar from the same tab argument.
 */
package com.lanvedor.status.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.status.baseComponent.BaseFragment;
import com.lanvedor.status.model.TabModel;
import com.lanvedor.status.util.Constants;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentTabBinding;

public class TabFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "Home";
    public static final String ISRECENT = "isRecent";
    private FragmentTabBinding binding;
    private TabModel model;
    /**
     * Holds only the page most recently built by getItem. Earlier pages are not tracked here.
     */
    private FragmentImageList fragmentImageList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {

        if (openFrag != null) {
            // Only RECENT_STATUS gets the recent title. Any other tab value, or a missing one read
            // as 0, shows the saved title.
            openFrag.setTitleAndToolbar(getString(getArguments().getInt(getString(R.string.tab), 0) == Constants.RECENT_STATUS ? R.string.recentStatus : R.string.savedStatus), true);
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab, container, false);
        model = new TabModel();
        binding.setHomeModel(model);
        initView();
        setHasOptionsMenu(true);
        return binding.getRoot();

    }

    private void initView() {
        initPager();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    private void initPager() {

        // With only two pages, a limit of 2 keeps both page fragments alive. Swiping between them
        // therefore does not rebuild a page and rescan its folder.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new Pager(getChildFragmentManager()));
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab labels come from Pager.getPageTitle, so tab 0 reads image and tab 1 reads video.
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    private class Pager extends FragmentStatePagerAdapter {
        public Pager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Position 0 is the image title. Every other position, in practice 1, is the video
            // title.
            if (position == 0) {

                return getString(R.string.image);
            } else
                return getString(R.string.video);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();

            // Builds a fresh fragment for each request. The pager adapter, not this field, keeps
            // the pages it has made.
            fragmentImageList = new FragmentImageList();
            // The page index doubles as the child's position argument. FragmentImageList scans
            // .mp4 files only when it is 1, matching the video title above.
            bundle.putInt(getString(R.string.position), position);
            // Forwards this fragment's own tab argument, defaulting to 0, so both pages read the
            // same source folder.
            bundle.putInt(getString(R.string.tab), getArguments().getInt(getString(R.string.tab), 0));
            fragmentImageList.setArguments(bundle);

            return fragmentImageList;
        }

        @Override
        public int getCount() {

            // Fixed at two pages. getPageTitle and the child's position test both assume indexes 0
            // and 1 only.
            return 2;
        }
    }

}

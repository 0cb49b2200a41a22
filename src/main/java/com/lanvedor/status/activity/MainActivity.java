package com.lanvedor.status.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanvedor.status.baseComponent.BaseActivity;
import com.lanvedor.status.callBack.OpenFragment;
import com.lanvedor.status.fragment.HomeFragment;
import com.lanvedor.status.fragment.TabFragment;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ActivityMainBinding;

/**
 * The app's start: a toolbar over a container that shows HomeFragment, and a TabFragment above it
 * once Recent or Saved is tapped.
 */
public class MainActivity extends BaseActivity implements OpenFragment {
    ActivityMainBinding binding;

    @Override
    public void setModelAndBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    public void setToolBar() {
        setSupportActionBar(binding.included.toolbar);
        // txtTitle shows the title. The home screen has nothing to go back to and no info page.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.included.imgBack.setVisibility(View.GONE);
        binding.included.imgInfo.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        addNewFragment(null, new HomeFragment(), HomeFragment.TAG);
    }

    /**
     * Opens the tab page for Constants.RECENT_STATUS or SAVED_STATUS. Back returns to home.
     */
    public void replaceFragment(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(getString(R.string.tab), tab);
        TabFragment tabFragment = new TabFragment();
        tabFragment.setArguments(bundle);
        addNewFragment(getSupportFragmentManager().findFragmentById(R.id.container), tabFragment, TabFragment.TAG);
    }

    /**
     * Puts newFragment in the container. When it replaces oldFragment, back brings the old one
     * again.
     */
    @Override
    public void addNewFragment(Fragment oldFragment, Fragment newFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, newFragment, tag);
        if (oldFragment != null) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public void setTitleAndToolbar(String title, boolean show) {
        binding.included.txtTitle.setText(title);
        binding.included.toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The fragments ask through ActivityCompat with this activity, so the answer comes here: each
     * fragment and each page inside one gets it, and the one that asked fills its list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                page.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}

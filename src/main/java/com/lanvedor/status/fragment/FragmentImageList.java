/*
 * Shows one page of status files as a two-column grid, either images or .mp4 videos from one of
 * two external-storage folders, picked by the tab and position arguments. onCreateView builds an
 * ImageListModel with an empty list and hands that same list object to ImagelistAdapter. It then
 * loads one banner ad and asks for read permission. The folder scan in fillArrayList runs either
 * at once or later from onRequestPermissionsResult. The scan refills the shared list in place,
 * sorts it newest first, switches the empty-state text and notifies the adapter. Tapping a row
 * opens ImageDetailActivity with the whole list, the tab and the tapped index.
 */
package com.lanvedor.status.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.lanvedor.status.activity.ImageDetailActivity;
import com.lanvedor.status.adapter.ImagelistAdapter;
import com.lanvedor.status.baseComponent.BaseFragment;
import com.lanvedor.status.callBack.OnRecyclerItemClick;
import com.lanvedor.status.model.ImageListModel;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.AppConstant;
import com.lanvedor.status.util.Constants;
import com.lanvedor.status.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentImageListBinding;

/**
 * Needs an arguments bundle holding the tab and position keys before onCreateView, because every
 * read calls getArguments() with no null check. TabFragment.Pager.getItem is what supplies that
 * bundle here.
 */
public class FragmentImageList extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "Shop";
    private FragmentImageListBinding binding;
    /**
     * The list inside this model is created once in onCreateView and is not replaced anywhere in
     * this class. The adapter keeps a reference to that same list, so all updates must clear and
     * add to it rather than swap it.
     */
    public ImageListModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_list, container, false);
        model = new ImageListModel();
        // The list has to exist before initView runs, since initRecycler passes this exact object
        // to the adapter.
        model.setArrayList(new ArrayList<ImageModel>());
        setModelDetail();
        binding.setImageListModel(model);
        initView();

        setHasOptionsMenu(true);
        return binding.getRoot();

    }

    private void initView() {

        // On the SAVED_STATUS tab the saved_banner id loads into the recentAd view and saveAd is
        // hidden. Every other tab value loads recent_banner into saveAd and hides recentAd. Either
        // way exactly one of the two ad views is visible.
        if (getArguments().getInt(getString(R.string.tab), 0) == Constants.SAVED_STATUS) {
            MobileAds.initialize(getContext(), getString(R.string.saved_banner));
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.recentAd.loadAd(adRequest);
            binding.saveAd.setVisibility(View.GONE);
            binding.recentAd.setVisibility(View.VISIBLE);

        } else {
            MobileAds.initialize(getContext(), getString(R.string.recent_banner));
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.saveAd.loadAd(adRequest);
            binding.recentAd.setVisibility(View.GONE);
            binding.saveAd.setVisibility(View.VISIBLE);

        }
        // initRecycler must come before getPermission. A scan that runs at once ends with
        // getAdapter().notifyDataSetChanged(), which needs the adapter to be set already.
        initRecycler();
        setClick();

        getPermission();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    private void setModelDetail() {

        // A missing tab argument reads as 0, and any value other than SAVED_STATUS gets the recent
        // no-data text.
        model.setNoDataLable(getString(getArguments().getInt(getString(R.string.tab), 0) == Constants.SAVED_STATUS ? R.string.no_saved_data : R.string.no_recent_data));
        model.setNoDataImage(getResources().getDrawable(R.mipmap.ic_launcher));
    }

    private void initRecycler() {

        binding.recyclerView.setHasFixedSize(true);
        // The grid has two columns. A row click's position counts across both columns in list
        // order.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(new ImagelistAdapter(getActivity(), model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int positon, int value) {

                // Only ROW_CLICK opens the detail screen; other values are ignored.
                if (value == Constants.ROW_CLICK) {
                    Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                    // The detail screen receives the whole list in its current newest-first order.
                    // The position extra below indexes into that order.
                    intent.putParcelableArrayListExtra(getString(R.string.details), model.getArrayList());
                    // The tab value is passed on unchanged, so the detail screen knows which
                    // source folder the items came from.
                    intent.putExtra(getString(R.string.tab), getArguments().getInt(getString(R.string.tab), 0));
                    intent.putExtra(getString(R.string.position), positon);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.animation, R.anim.animation2);

                }
            }
        }));
    }

    /**
     * Orders by date, oldest first. Long.compareTo returns -1, 0 or 1, so a gap of many
     * milliseconds cannot overflow an int result the way subtracting the two dates could.
     */
    public Comparator<ImageModel> dateAscComparator = new Comparator<ImageModel>() {

        public int compare(ImageModel o1, ImageModel o2) {

            return Long.valueOf(o1.getDate()).compareTo(Long.valueOf(o2.getDate()));
        }
    };

    private void setClick() {
    }

    /**
     * isImage false keeps only .mp4 files, matched case-insensitively. True keeps every other
     * file that is not hidden, whatever its extension. The list is cleared and refilled in place,
     * so the object given to the adapter in initRecycler is the one that changes.
     */
    private void fillArrayList(boolean isImage) {
        // Clearing first means a second scan, for example after a permission grant, replaces the
        // entries instead of adding duplicates.
        model.getArrayList().clear();

        File root;
        // Only RECENT_STATUS reads Constants.whatsUpdir. Every other tab value, including
        // SAVED_STATUS, reads the fixed Whatsapp Status folder under external storage.
        if (getArguments().getInt(getString(R.string.tab), 0) == Constants.RECENT_STATUS) {
            root = new File(Environment.getExternalStorageDirectory(), Constants.whatsUpdir);
        } else {
            root = new File(Environment.getExternalStorageDirectory(), "Whatsapp Status/");
        }
        if (root.exists()) {
            File[] list = root.listFiles();
            // listFiles returns null when the directory cannot be read
            for (int i = 0; list != null && i < list.length; i++) {
                File file = list[i];
                ImageModel model = new ImageModel();
                if (!isImage) {
                    // In this branch only the extension decides: there is no isFile or isHidden
                    // test, unlike the image branch.
                    if (AppConstant.getFileExt(file.getName()).equalsIgnoreCase("mp4")) {
                        model.setName(file.getName());
                        model.setImage(false);
                        model.setLocalPath(file.getAbsolutePath());
                        model.setAd(false);
                        // Videos are attach type VIDEO and get no Uri. Images below are IMAGE
                        // and carry one.
                        model.setAttachType(Constants.VIDEO);
                        model.setDate(file.lastModified());
                        this.model.getArrayList().add(model);
                    }
                } else {
                    // Anything that is a visible regular file and not .mp4 counts as an image.
                    // That includes files of any other type.
                    if (file.isFile() && !file.isHidden() && !AppConstant.getFileExt(file.getName()).equalsIgnoreCase("mp4")) {
                        model.setName(file.getName());
                        model.setUri(Uri.fromFile(file));
                        model.setLocalPath(file.getAbsolutePath());
                        model.setImage(true);
                        model.setAd(false);
                        model.setAttachType(Constants.IMAGE);
                        model.setDate(file.lastModified());
                        this.model.getArrayList().add(model);
                    }
                }
                // Sorting ascending and then reversing gives newest first. For example, dates 100,
                // 300, 200 sort to 100, 200, 300 and reverse to 300, 200, 100. Collections.sort is
                // stable, so files with equal dates keep scan order, and the reverse then flips
                // them.
                Collections.sort(this.model.getArrayList(), dateAscComparator);
                Collections.reverse(this.model.getArrayList());
                binding.recyclerView.scrollToPosition(0);
            }
        }
        // Runs even when the folder is missing or unreadable, so an empty list still shows the
        // no-data text.
        showNoResult();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A non-empty list shows the grid and hides the no-data text. Zero items does the opposite.
     */
    public void showNoResult() {
        if (model.getArrayList().size() > 0) {
            binding.txtNoDataFound.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.txtNoDataFound.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Scans at once when read access is already held or AppConstant.isAndroid6() is false.
     * Otherwise it asks with PERMISSION_WRITE_READ_CARD, and the scan waits for
     * onRequestPermissionsResult.
     */
    private void getPermission() {

        if (AppConstant.isAndroid6()) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If the user refused before, the request waits behind an indefinite Snackbar
                // whose Ok action asks again. Otherwise the system prompt is shown directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Snackbar.make(binding.llMain, "Storage permission is needed to access shared external storage.",
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            Constants.PERMISSION_WRITE_READ_CARD);
                                }
                            })
                            .show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            Constants.PERMISSION_WRITE_READ_CARD);
                }
            } else {
                // Position 1, the Video page in TabFragment, passes false and scans only .mp4
                // files. Position 0, or a missing value, passes true and scans images.
                fillArrayList(getArguments().getInt(getString(R.string.position), 0) != 1);
            }
        } else {
            fillArrayList(getArguments().getInt(getString(R.string.position), 0) != 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not compared. If PermissionUtil.verifyPermissions rejects the
        // grants, no scan runs and the list stays empty.
        if (PermissionUtil.verifyPermissions(grantResults)) {
            fillArrayList(getArguments().getInt(getString(R.string.position), 0) != 1);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

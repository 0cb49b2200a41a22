/*
 * Builds the home screen: a horizontal strip of every status file in the Constants.whatsUpdir
 * folder, plus four buttons. onCreateView creates an ImageListModel whose list is given once to
 * HomeAdapter. initView then loads the banner, wires the adapter, asks for read access and binds
 * the buttons. fillArrayList refills that list in place, newest first, either directly from
 * getPermission or later from onRequestPermissionsResult. The Recent and Saved buttons ask the
 * host MainActivity to show another screen, and tapping a strip item opens ImageDetailActivity as
 * the Recent tab.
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
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.lanvedor.status.activity.ImageDetailActivity;
import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.adapter.HomeAdapter;
import com.lanvedor.status.baseComponent.BaseFragment;
import com.lanvedor.status.callBack.OnRecyclerItemClick;
import com.lanvedor.status.callBack.TwoButtonListener;
import com.lanvedor.status.model.ImageListModel;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.AlertDialogAndIntents;
import com.lanvedor.status.util.AppConstant;
import com.lanvedor.status.util.Constants;
import com.lanvedor.status.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentHomeBinding;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "Home";
    private FragmentHomeBinding binding;
    /**
     * The adapter keeps a reference to this model's list, so scans clear and add to it and never
     * replace it.
     */
    private ImageListModel model;

    @Override
    public void onResume() {

        // The toolbar title is set only when openFrag is present. With no openFrag the title is
        // left as it was.
        if (openFrag != null) {
            openFrag.setTitleAndToolbar(getString(R.string.titleName), true);
        }
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        model = new ImageListModel();
        // This must exist before initView, because initRecycler hands this list object to
        // HomeAdapter.
        model.setArrayList(new ArrayList<ImageModel>());
        setModelDetail();
        binding.setImageListModel(model);
        initView();
        return binding.getRoot();

    }

    private void setModelDetail() {

    }

    private void initView() {
        // Initialises the ads SDK with the home_banner id, then loads one request into the single
        // adView.
        MobileAds.initialize(getContext(), getString(R.string.home_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // initRecycler comes before getPermission because a scan that runs at once ends with
        // getAdapter().notifyDataSetChanged(), which needs the adapter in place.
        initRecycler();
        getPermission();
        setOnClick();

    }

    private void setOnClick() {

        // All four buttons share this fragment's onClick, which tells them apart by view id.
        binding.btnrecent.setOnClickListener(this);
        binding.btnsaved.setOnClickListener(this);
        binding.btnhowWork.setOnClickListener(this);
        binding.btnrate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnhowWork:

                // Both callbacks are empty, so closing the dialog either way has no further effect
                // here.
                AlertDialogAndIntents.showSingBtnClick(getContext(), new TwoButtonListener() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {

                    }
                });
                break;
            case R.id.btnrate:
                AlertDialogAndIntents.openPlayStore(getContext());
                break;

            // The cast requires the host activity to be MainActivity. Any other host throws
            // ClassCastException on this tap.
            case R.id.btnrecent:
                ((MainActivity) getActivity()).replaceFragment(Constants.RECENT_STATUS);
                break;
            case R.id.btnsaved:
                ((MainActivity) getActivity()).replaceFragment(Constants.SAVED_STATUS);
                break;
        }
    }


    private void initRecycler() {

        binding.recyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so index 0, the newest file, sits at the start of the
        // strip.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new HomeAdapter(getActivity(), model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int positon, int value) {

                // Only ROW_CLICK opens the detail screen.
                if (value == Constants.ROW_CLICK) {
                    Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                    intent.putParcelableArrayListExtra(getString(R.string.details), model.getArrayList());
                    // The strip lists the same folder as the Recent tab, so the pager gets that
                    // tab and saves from it. The position indexes the newest-first list above.
                    intent.putExtra(getString(R.string.tab), Constants.RECENT_STATUS);
                    intent.putExtra(getString(R.string.position), positon);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.animation, R.anim.animation2);

                }
            }
        }));
    }

    /**
     * Oldest first by date. Long.compareTo avoids the int overflow that subtracting two
     * millisecond timestamps could cause.
     */
    public Comparator<ImageModel> dateAscComparator = new Comparator<ImageModel>() {

        public int compare(ImageModel o1, ImageModel o2) {

            return Long.valueOf(o1.getDate()).compareTo(Long.valueOf(o2.getDate()));
        }
    };

    /**
     * Folders and hidden files are skipped. .mp4 becomes a video (VIDEO) and any other file
     * becomes an image (IMAGE) with a Uri. The list is refilled in place, so the adapter's list
     * object stays the same.
     */
    private void fillArrayList() {
        // Clearing first keeps a repeat scan, for example after a late permission grant, from
        // doubling the entries.
        model.getArrayList().clear();

        // Always reads the same folder as the Recent tab in FragmentImageList.
        File root = new File(Environment.getExternalStorageDirectory(), Constants.whatsUpdir);
        if (root.exists()) {
            File[] list = root.listFiles();
            // listFiles returns null when the directory cannot be read
            for (int i = 0; list != null && i < list.length; i++) {
                File file = list[i];
                ImageModel model = new ImageModel();

                // The .mp4 test runs before the isFile and isHidden checks, so for videos only the
                // name decides.
                if (AppConstant.getFileExt(file.getName()).equalsIgnoreCase("mp4")) {
                    model.setName(file.getName());
                    model.setImage(false);
                    model.setLocalPath(file.getAbsolutePath());
                    model.setAd(false);
                    model.setAttachType(Constants.VIDEO);
                    model.setDate(file.lastModified());
                    this.model.getArrayList().add(model);
                } else if (file.isFile() && !file.isHidden()) {
                    model.setName(file.getName());
                    model.setUri(Uri.fromFile(file));
                    model.setLocalPath(file.getAbsolutePath());
                    model.setImage(true);
                    model.setAd(false);
                    model.setDate(file.lastModified());
                    model.setAttachType(Constants.IMAGE);

                    this.model.getArrayList().add(model);
                }
                // Ascending sort then reverse gives newest first. For example, dates 5, 9, 7
                // become 5, 7, 9, then 9, 7, 5. Equal dates keep scan order through the stable
                // sort and are then flipped by the reverse.
                Collections.sort(this.model.getArrayList(), dateAscComparator);
                Collections.reverse(this.model.getArrayList());
                binding.recyclerView.scrollToPosition(0);
            }
        }
        // Unlike FragmentImageList there is no empty-state toggle, so an empty or missing folder
        // just leaves the strip blank.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void getPermission() {

        // Scans immediately when access is held or AppConstant.isAndroid6() is false. Otherwise it
        // requests with PERMISSION_WRITE_READ_CARD and waits for the result callback.
        if (AppConstant.isAndroid6()) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // After an earlier refusal, an indefinite Snackbar must be acknowledged before the
                // request is repeated. On a first ask the system prompt appears at once.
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
                fillArrayList();
            }
        } else {
            fillArrayList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked. If the grants do not pass
        // PermissionUtil.verifyPermissions, nothing is scanned and the strip stays empty.
        if (PermissionUtil.verifyPermissions(grantResults)) {
            fillArrayList();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

/*
 * Shows a full-screen pager of images and videos passed in the launching intent, with save and
 * share actions on each page. initViews reads the item list and the start position from intent
 * extras into an ImageListModel, and setPager then installs a StatusPager. StatusPager inflates
 * one image_pager_row binding per page and wires that page's play, pause, download and share
 * buttons. Download and share both go through getPermission, which leads to downloadMediaItem and
 * copyFile, or to shareImageOrVideo. setToolBar and initViews dereference binding and model, so
 * they rely on setModelAndBinding having run first.
 */
package com.lanvedor.status.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.lanvedor.status.baseComponent.BaseActivity;
import com.lanvedor.status.callBack.OpenFragment;
import com.lanvedor.status.callBack.TwoButtonListener;
import com.lanvedor.status.model.ImageListModel;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.AlertDialogAndIntents;
import com.lanvedor.status.util.AppConstant;
import com.lanvedor.status.util.Constants;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ActivityImageDetailBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImagePagerRowBinding;

/**
 * The OpenFragment callbacks are implemented here, several of them as empty methods.
 * View.OnClickListener handles the toolbar's back and info icons.
 */
public class ImageDetailActivity extends BaseActivity implements OpenFragment, View.OnClickListener {
    ActivityImageDetailBinding binding;
    ImageListModel model;
    /**
     * The page index to open first. It is read from the position extra and defaults to 0 when that
     * extra is absent.
     */
    private int currentPosition;

    @Override
    public void setModelAndBinding() {
        // setContentView both inflates activity_image_detail and returns its binding. The layout's
        // root tag must be the one the mapper accepts for this layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_detail);
        model = new ImageListModel();
        binding.setImageListModel(model);
        Fabric.with(this, new Crashlytics());

    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void setToolBar() {
        // This resolves to the private setTitle(String) below, because a String argument matches
        // it more closely than Activity's CharSequence overload, so the text goes into the
        // included txtTitle view and not the action bar.
        setTitle(getString(R.string.titleName));

        setSupportActionBar(binding.included.toolbar);

        // The navigation icon, the home menu item and imgBack all call closeActivity, so every
        // route out of the screen plays the same exit animation.
        binding.included.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        if (binding.included.toolbar != null) {
            binding.included.toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(binding.included.toolbar);
            // Turning on display-home-as-up shows the navigation icon whose click listener was set
            // above.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up button, and returning true consumes the event so the
            // superclass does not handle it as well.
            case android.R.id.home:
                closeActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews() {
        // The ad SDK is initialised with the pager_banner string before the banner request is
        // built and loaded into adView.
        MobileAds.initialize(this, getString(R.string.pager_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.included.imgBack.setOnClickListener(this);
        binding.included.imgInfo.setOnClickListener(this);
        // The list extra is keyed by the details string resource. When it is missing, an empty
        // list is stored, so getCount returns 0 instead of the pager failing on null.
        ArrayList<ImageModel> arrayList = getIntent().getParcelableArrayListExtra(getString(R.string.details));
        if (arrayList != null) {
            model.setArrayList(arrayList);
        } else {
            model.setArrayList(new ArrayList<>());
        }
        setTitleAndToolbar(getString(R.string.app_name), true);

        // This must be read before setPager, which moves the pager to currentPosition.
        currentPosition = getIntent().getIntExtra(getString(R.string.position), 0);

        setPager();
    }

    @Override
    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }


    private void setTitle(String strTitle) {
        // A null title becomes an empty string, so the view never shows "null".
        binding.included.txtTitle.setText(strTitle == null ? "" : strTitle);
    }

    @Override
    public void setToolbarHeight(int height) {

    }

    @Override
    public void setToolbarMenuIcon(int id) {

    }

    @Override
    public void selectedData() {
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.position), getIntent().getIntExtra(getString(R.string.position), 0));
        setResult(Activity.RESULT_OK, intent);
        closeActivity();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                closeActivity();
                break;
            case R.id.imgInfo:
                // Both dialog callbacks are empty, so the info dialog only shows its message and
                // dismisses.
                AlertDialogAndIntents.showSingBtnClick(this, new TwoButtonListener() {
                    @Override
                    public void positiveClick() {

                    }

                    @Override
                    public void negativeClick() {

                    }
                });
                break;
        }
    }

    private void setPager() {
        // The adapter is set before setCurrentItem, so the requested page exists when the pager is
        // moved to it. The page-change listener methods below are empty.
        binding.viewPager.setAdapter(new StatusPager(model.getArrayList()));
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        binding.viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Count and page contents are read from the activity's model list on every call rather than
     * from the constructor argument, so they follow whatever list model holds at that moment.
     */
    public class StatusPager extends PagerAdapter {
        ArrayList<ImageModel> detailData;

        public StatusPager(ArrayList<ImageModel> data) {
            detailData = data;
        }

        @Override
        public int getCount() {
            return model.getArrayList().size();
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view as its key object, so an identity check
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same root view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale whenever the data set changes, so
            // ViewPager destroys and rebuilds pages instead of reusing them.
            return POSITION_NONE;
        }

        /**
         * Puts a full-screen-kind frame taken from the video file into the image view.
         * createVideoThumbnail returns null when no frame can be read, and then the view keeps
         * whatever it already showed.
         */
        private void showVideo(ArrayList<ImageModel> arrayList, int position, ImageView imageView) {
            imageView.setVisibility(View.VISIBLE);
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(new File(arrayList.get(position).getLocalPath()).getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToParent false, because addView at the end of this
            // method attaches it at a chosen index.
            ImagePagerRowBinding imagePagerRowBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.image_pager_row, container, false);
            imagePagerRowBinding.setImageModel(model.getArrayList().get(position));
            try {
                // isImage chooses between a Picasso load of the file and a video thumbnail with
                // the play and pause overlay. An exception from either branch is printed and the
                // page is still added, just without its picture.
                if (model.getArrayList().get(position).isImage()) {
                    imagePagerRowBinding.imageDetail.setVisibility(View.VISIBLE);
                    imagePagerRowBinding.videoDetail.setVisibility(View.GONE);
                    imagePagerRowBinding.playPause.setVisibility(View.GONE);
                    Picasso.with(ImageDetailActivity.this).load("file://" + model.getArrayList().get(position).getLocalPath()).into(imagePagerRowBinding.imageDetail);

                } else {
                    showVideo(model.getArrayList(), position, imagePagerRowBinding.imageDetail);
                    imagePagerRowBinding.playPause.setVisibility(View.VISIBLE);
                    imagePagerRowBinding.videoDetail.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Play swaps the thumbnail for the VideoView and starts playback from the item's local
            // path. Pause hides itself and shows play again, and the VideoView stays visible on
            // the paused frame.
            imagePagerRowBinding.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePagerRowBinding.videoDetail.setVisibility(View.VISIBLE);
                    imagePagerRowBinding.imgPause.setVisibility(View.VISIBLE);
                    imagePagerRowBinding.imgPlay.setVisibility(View.GONE);
                    imagePagerRowBinding.videoDetail.setVideoURI(Uri.parse(model.getArrayList().get(position).getLocalPath()));
                    imagePagerRowBinding.imageDetail.setVisibility(View.GONE);
                    imagePagerRowBinding.videoDetail.start();
                }
            });
            imagePagerRowBinding.imgPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imagePagerRowBinding.imgPause.setVisibility(View.GONE);
                    imagePagerRowBinding.imgPlay.setVisibility(View.VISIBLE);
                    imagePagerRowBinding.videoDetail.pause();
                }
            });

            // The page's own binding is passed along, so the permission and result Snackbars
            // attach to this page's llMain.
            imagePagerRowBinding.frameDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPermission(model.getArrayList().get(position).getLocalPath(), Constants.SAVE_IMAGE, position, imagePagerRowBinding);

                }
            });
            imagePagerRowBinding.frameShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPermission(model.getArrayList().get(position).getLocalPath(), Constants.SHARE_IMAGE, position, imagePagerRowBinding);
                }
            });
            imagePagerRowBinding.videoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // The insert index is capped at the child count, because addView rejects an index
            // beyond it. Example: with 1 child and position 3 the page is appended at index 1, and
            // with 3 children and position 1 it goes in at index 1.
            int childCount = container.getChildCount();
            container.addView(imagePagerRowBinding.getRoot(), (childCount <= position ? childCount : position));
            return imagePagerRowBinding.getRoot();
        }
    }

    private void shareImageOrVideo(String imageUri) {
        Uri uri = Uri.fromFile(new File(imageUri));

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType(AppConstant.getFileExt(imageUri).equalsIgnoreCase("mp4") ? "video/*" : "image/*");
        startActivity(Intent.createChooser(share, "Share image via:"));

    }

    // SAVE_IMAGE downloads the item and SHARE_IMAGE shares it, asking with
    // PERMISSION_WRITE_READ_CARD and PERMISSION_SHARE_IMAGE respectively
    private void getPermission(String localPath, int flag, int position, ImagePagerRowBinding
            imagePagerRowBinding) {
        // On devices where isAndroid6 is true the permission is checked at run time, and the
        // action runs at once if it is already granted; on older platforms it always runs at once.
        // If it is not granted, a rationale Snackbar with an Ok action is shown when the system
        // says one is warranted, and otherwise the request is sent directly. In both of those
        // cases the save or share is not performed here.
        switch (flag) {
            case Constants.SAVE_IMAGE:
                if (AppConstant.isAndroid6()) {
                    if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // LENGTH_INDEFINITE keeps the Snackbar on screen until Ok is tapped or
                            // it is dismissed, so the request is only sent after the user has seen
                            // the reason.
                            Snackbar.make(imagePagerRowBinding.llMain, "Storage permission is needed to access shared external storage.",
                                    Snackbar.LENGTH_INDEFINITE).setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityCompat.requestPermissions(ImageDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            Constants.PERMISSION_WRITE_READ_CARD);
                                }
                            }).show();


                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.PERMISSION_WRITE_READ_CARD);
                        }
                    } else {
                        downloadMediaItem(new File(localPath), imagePagerRowBinding);
                    }
                } else {
                    downloadMediaItem(new File(localPath), imagePagerRowBinding);
                }
                break;
            case Constants.SHARE_IMAGE:
                if (AppConstant.isAndroid6()) {
                    if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Snackbar.make(imagePagerRowBinding.llMain, "Storage permission is needed to access shared external storage.",
                                    Snackbar.LENGTH_INDEFINITE).setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityCompat.requestPermissions(ImageDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            Constants.PERMISSION_SHARE_IMAGE);
                                }
                            }).show();


                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    Constants.PERMISSION_SHARE_IMAGE);
                        }
                    } else {
                        shareImageOrVideo(localPath);
                    }
                } else {
                    shareImageOrVideo(localPath);
                }
                break;

        }

    }

    public void downloadMediaItem(final File file, final ImagePagerRowBinding imagePagerRowBinding) {
        // The anonymous Runnable is invoked through run() directly, so the copy happens on the
        // calling thread, which is the click handler's, and finishes before the method returns.
        new Runnable() {
            @Override
            public void run() {
                try {
                    // The file is copied only when the launching intent's tab extra is
                    // RECENT_STATUS. Otherwise only the saved message is shown.
                    if (getIntent().getIntExtra(getString(R.string.tab), 0) == Constants.RECENT_STATUS) {

                        // The target keeps the source file name inside a fixed folder at the root
                        // of external storage, so saving the same item twice overwrites the
                        // earlier copy.
                        copyFile(file, new File(Environment.getExternalStorageDirectory().toString() + "/Whatsapp Status/" + file.getName()));
                        AppConstant.showSnackBarView(ImageDetailActivity.this, imagePagerRowBinding.llMain, getString(R.string.savetosdcard));

                    } else {
                        AppConstant.showSnackBarView(ImageDetailActivity.this, imagePagerRowBinding.llMain, getString(R.string.savetosdcard));
                    }

                } catch (Exception e1) {
                    // Any failure from copyFile, for example a source file that no longer exists,
                    // shows the savefailed message instead of savetosdcard.
                    e1.printStackTrace();
                    AppConstant.showSnackBarView(ImageDetailActivity.this, imagePagerRowBinding.llMain, getString(R.string.savefailed));
                }
            }
        }.run();
    }

    /**
     * Creates missing parent folders and the target file, then transfers inChannel.size() bytes
     * starting at position 0. Both channels are closed in finally even when the copy throws, and
     * the IOException still reaches the caller.
     */
    public void copyFile(File sourceLocation, File targetLocation) throws IOException {
        if (!targetLocation.getParentFile().exists()) {
            targetLocation.getParentFile().mkdirs();
        }
        if (!targetLocation.exists()) {
            targetLocation.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(sourceLocation).getChannel();
            outChannel = new FileOutputStream(targetLocation).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            // The media scanner is told about the target only after the transfer has returned
            // without an exception.
            AppConstant.broadCastToMediaScanner(ImageDetailActivity.this, targetLocation);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * This OpenFragment callback and setTitleAndToolbar below are empty, so the call to
     * setTitleAndToolbar in initViews has no effect.
     */
    @Override
    public void addNewFragment(Fragment oldFragment, Fragment newFragment, String tag) {

    }

    @Override
    public void setTitleAndToolbar(String title, boolean show) {

    }


}

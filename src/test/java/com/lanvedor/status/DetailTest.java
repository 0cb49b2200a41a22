/*
 * Drives the status pager screen under Robolectric, mostly by opening it from a tap on the home
 * screen's strip so that it receives the same intent the app builds. The tests write status files
 * into the statuses() folder through the inherited helpers and grant storage permissions. They
 * then act on pager pages found by status name and check views, video state, copied bytes,
 * broadcast and started intents, dialogs and closing animations. A few tests build the pager with
 * no intent so they can reach its toolbar, info dialog and copyFile directly.
 */
package com.lanvedor.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvedor.status.activity.ImageDetailActivity;
import com.lanvedor.status.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImagePagerRowBinding;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends Screens {

    /** Opens the pager as a tap on the home strip does. */
    private static ImageDetailActivity openFromStrip(int position, int count) throws Exception {
        // Waits until the strip has drawn count rows before tapping, so the position is valid; the
        // tapped intent then builds and sets up the pager, which idles once more before it is
        // returned.
        MainActivity main = launch();
        RecyclerView strip = main.findViewById(R.id.recyclerView);
        waitFor(() -> strip.getChildCount() == count);
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, tap(main, strip, position)).setup().get();
        idle();
        return detail;
    }

    /** The pager page that shows the named status. */
    private static ImagePagerRowBinding page(ImageDetailActivity detail, String name) {
        // Looks only at the page views the pager has attached as children, so a page it has not
        // created fails with an AssertionError rather than returning null.
        ViewPager pager = detail.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImagePagerRowBinding page = DataBindingUtil.findBinding(pager.getChildAt(i));
            if (page.getImageModel().getName().equals(name)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + name);
    }

    @Test
    public void anImagePageShowsTheImageAndAVideoPageItsPlayButton() throws Exception {
        addFile(statuses(), "pic.jpg", 20);
        addFile(statuses(), "clip.mp4", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The strip lists files by their third addFile value, smallest first (clip 10, pic 20), so
        // position 1 opens on pic.jpg.
        ImageDetailActivity detail = openFromStrip(1, 2);

        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        ImagePagerRowBinding image = page(detail, "pic.jpg");
        // Waits for the drawable so the visibility checks run on a page whose image has been set.
        waitFor(() -> image.imageDetail.getDrawable() != null);
        assertEquals(View.VISIBLE, image.imageDetail.getVisibility());
        assertEquals(View.GONE, image.playPause.getVisibility());
        ImagePagerRowBinding video = page(detail, "clip.mp4");
        assertEquals(View.VISIBLE, video.playPause.getVisibility());
        assertEquals(View.VISIBLE, video.imgPlay.getVisibility());
        assertEquals(View.GONE, video.videoDetail.getVisibility());
    }

    @Test
    public void playShowsAndStartsTheVideoAndPauseBringsPlayBack() throws Exception {
        File clip = addFile(statuses(), "clip.mp4", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With a single status the strip has one row, so position 0 is clip.mp4.
        ImagePagerRowBinding video = page(openFromStrip(0, 1), "clip.mp4");

        video.imgPlay.performClick();
        assertEquals(View.VISIBLE, video.videoDetail.getVisibility());
        assertEquals(View.GONE, video.imageDetail.getVisibility());
        assertEquals(View.GONE, video.imgPlay.getVisibility());
        assertEquals(View.VISIBLE, video.imgPause.getVisibility());
        // The video view is given the file's absolute path, not a file URI.
        assertEquals(clip.getAbsolutePath(), shadowOf(video.videoDetail).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video.videoDetail).getCurrentVideoState());

        video.imgPause.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video.videoDetail).getCurrentVideoState());
        assertEquals(View.GONE, video.imgPause.getVisibility());
        assertEquals(View.VISIBLE, video.imgPlay.getVisibility());
    }

    @Test
    public void downloadFromTheHomeStripCopiesIntoTheSaveFolderAndTellsTheMediaScanner() throws Exception {
        File status = addFile(statuses(), "keep.jpg", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageDetailActivity detail = openFromStrip(0, 1);

        // Both read and write access are granted here, so the click copies the file instead of
        // asking for permission as the next test does.
        page(detail, "keep.jpg").frameDownload.performClick();
        idle();
        File copy = new File(saved(), "keep.jpg");
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        // Success is reported in a snackbar whose text is the savetosdcard string.
        assertEquals(detail.getString(R.string.savetosdcard),
                ((TextView) detail.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, and it must be the scan request for the
        // copied file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());
    }

    @Test
    public void downloadWithoutWritePermissionAsksForItAndCopiesNothing() throws Exception {
        addFile(statuses(), "keep.jpg", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageDetailActivity detail = openFromStrip(0, 1);

        page(detail, "keep.jpg").frameDownload.performClick();
        // The first permission requested after the click must be write access, and nothing may
        // appear in the save folder.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(saved(), "keep.jpg").exists());
    }

    @Test
    public void shareStartsAChooserToSendTheFileAsAnImageOrAVideo() throws Exception {
        File status = addFile(statuses(), "pic.jpg", 10);
        addFile(statuses(), "clip.mp4", 20);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageDetailActivity detail = openFromStrip(0, 2);

        page(detail, "pic.jpg").frameShare.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(status), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
        page(detail, "clip.mp4").frameShare.performClick();
        send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
    }

    @Test
    public void openingAtTheLastOfSeveralPagesAddsEveryPageAroundIt() throws Exception {
        addFile(statuses(), "a.jpg", 30);
        addFile(statuses(), "b.jpg", 20);
        addFile(statuses(), "c.jpg", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The order is c (10), b (20), a (30), so position 2 is a.jpg and b.jpg is the page beside
        // it.
        ImageDetailActivity detail = openFromStrip(2, 3);

        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotNull(page(detail, "a.jpg"));
        assertNotNull(page(detail, "b.jpg"));
    }

    @Test
    public void infoShowsTheHowItWorksDialog() {
        // Built with no intent, so no status list is passed; the toolbar's info button still has
        // to work.
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class).setup().get();
        detail.findViewById(R.id.imgInfo).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(detail.getString(R.string.how_work_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void toolbarBackUpArrowAndBackKeyCloseWithTheAnimation() {
        // Each way needs a fresh activity because the previous one is already finishing: way 0
        // clicks imgBack, way 1 clicks every ImageButton in the toolbar, which includes the up
        // arrow, and way 2 calls onBackPressed.
        for (int way = 0; way < 3; way++) {
            ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class).setup().get();
            if (way == 0) {
                detail.findViewById(R.id.imgBack).performClick();
            } else if (way == 1) {
                Toolbar toolbar = detail.findViewById(R.id.toolbar);
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) instanceof ImageButton) {
                        toolbar.getChildAt(i).performClick();
                    }
                }
            } else {
                detail.onBackPressed();
            }
            assertTrue("way " + way, detail.isFinishing());
            // Every way must leave the same pair of pending transition animations.
            assertEquals(R.anim.left_to_right, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.right_to_left, shadowOf(detail).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void copyFileMakesTheMissingFoldersAndCopiesEveryByte() throws Exception {
        File source = addFile(statuses(), "source.jpg", 10);
        // Neither deep nor er exists yet, so copyFile has to create the parent folders before it
        // writes.
        File target = new File(saved(), "deep/er/target.jpg");
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class).setup().get();

        detail.copyFile(source, target);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(target.toPath()));
    }
}

/*
 * Exercises the home screen and its navigation under Robolectric. It covers the title, banner and
 * buttons, the strip of recent statuses, and the storage permission flow with and without a
 * rationale. It also covers the tap that opens the pager, the how-it-works and rate buttons, and
 * returning from a tab. Status files and permissions are set up with the inherited helpers before
 * launch, and results are read from views, requested permissions, started intents and the fragment
 * manager.
 */
package com.lanvedor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.status.activity.ImageDetailActivity;
import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.fragment.HomeFragment;
import com.lanvedor.status.fragment.TabFragment;
import com.lanvedor.status.model.ImageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import status.saver.whatsapp.status.video.download.status_downloader.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends Screens {

    /**
     * Casts the view to TextView, so it only suits ids whose view is a TextView in this run.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsTitleBannerButtonsAndEveryStatusNewestFirst() throws Exception {
        addFile(statuses(), "old.jpg", 30);
        addFile(statuses(), "new.png", 10);
        addFile(statuses(), "middle.mp4", 20);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = launch();

        assertEquals(activity.getString(R.string.titleName), text(activity, R.id.txtTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // In this run the banner view reads as a TextView whose text is Ad.
        assertEquals("Ad", text(activity, R.id.adView));
        assertEquals(Arrays.asList("Recent", "Saved", "How it works", "Rate"), Arrays.asList(
                text(activity, R.id.btnrecent), text(activity, R.id.btnsaved), text(activity, R.id.btnhowWork), text(activity, R.id.btnrate)));
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        waitFor(() -> strip.getChildCount() == 3);
        // Sorted by the third addFile value, smallest first: new 10, middle 20, old 30.
        assertEquals(Arrays.asList("new.png", "middle.mp4", "old.jpg"), names(strip));
    }

    @Test
    public void withoutStoragePermissionItAsksAndFillsTheStripOnceGranted() throws Exception {
        addFile(statuses(), "a.jpg", 10);
        MainActivity activity = launch();
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        // With nothing granted, launch asks for read access and shows no rows.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, strip.getChildCount());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting alone is not enough; the result has to be delivered to the activity before the
        // strip loads.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> strip.getChildCount() == 1);
        assertEquals(Arrays.asList("a.jpg"), names(strip));
    }

    @Test
    public void afterARefusalTheSnackbarOkAsksAgainOnHomeAndOnRecent() throws Exception {
        addFile(statuses(), "a.jpg", 10);
        // Forces the rationale path, so launch shows the explanation snackbar whose action asks
        // again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity activity = launch();
        assertEquals("Storage permission is needed to access shared external storage.", text(activity, R.id.snackbar_text));
        activity.findViewById(R.id.snackbar_action).performClick();
        ShadowActivity.PermissionsRequest home = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, home.requestedPermissions[0]);

        // Both pages make one; the Video page's, made last, is the one shown.
        openTab(activity, 1);
        // Looks inside page 1's own view for the Ok action.
        TextView ok = page(activity, 1).getView().findViewById(R.id.snackbar_action);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
        // A new request object shows that the Ok action asked again, rather than leaving the home
        // request as the latest.
        assertNotSame(home, shadowOf(activity).getLastRequestedPermission());
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the result arrives, page 0 of the tab lists the status too.
        RecyclerView images = page(activity, 0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> images.getChildCount() == 1);
        assertEquals(Arrays.asList("a.jpg"), names(images));
    }

    @Test
    public void tapInTheStripOpensThePagerOnTheWholeListAtThatPositionAsRecent() throws Exception {
        addFile(statuses(), "old.jpg", 30);
        addFile(statuses(), "new.jpg", 10);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        waitFor(() -> strip.getChildCount() == 2);

        // Position 1 is old.jpg, yet the intent carries the whole two-item list, newest first, so
        // the pager can page through every status starting there.
        Intent intent = tap(activity, strip, 1);
        assertEquals(ImageDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<ImageModel> list = intent.getParcelableArrayListExtra("details");
        assertEquals("new.jpg", list.get(0).getName());
        assertEquals(2, list.size());
        assertEquals(1, intent.getIntExtra("position", -1));
        // The tab extra falls back to 0 in this read, so the 1 must be set by the tap.
        assertEquals(1, intent.getIntExtra("tab", 0));
        assertEquals(R.anim.animation, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void howItWorksShowsTheOneButtonDialog() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnhowWork).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.how_work_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A one-button dialog: the negative button exists but is hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Clicking the positive button, then idling, must dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnrate).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Uses the market scheme with this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void backFromATabReturnsHome() {
        MainActivity activity = launch();
        // Tab index 2 shows a TabFragment titled with the savedStatus string.
        openTab(activity, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TabFragment);
        assertEquals(activity.getString(R.string.savedStatus), text(activity, R.id.txtTitle));

        // Back pops the tab, and idling lets the fragment transaction finish before the container
        // is checked.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // The tab's pages close with it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(activity.getString(R.string.titleName), text(activity, R.id.txtTitle));
    }
}

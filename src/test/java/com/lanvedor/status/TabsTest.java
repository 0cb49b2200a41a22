/*
 * Checks the Recent and Saved tabs end to end. Each test writes status files with chosen ages
 * through Screens, launches MainActivity, and opens a tab by its home button. It then finds the
 * Image and Video pages and waits for their grids to fill before reading row names. The expected
 * lists pin down the split and order: a name ending in mp4, in any letter case, goes to Video, and
 * anything else, even a name with no extension, goes to Image. Each page lists newest first by
 * modification time.
 */
package com.lanvedor.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.fragment.FragmentImageList;
import com.lanvedor.status.model.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import status.saver.whatsapp.status.video.download.status_downloader.R;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends Screens {

    @Before
    public void allowStorage() {
        // Only read access is granted, and the Saved tab still lists its folder with it.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static RecyclerView grid(FragmentImageList page) {
        // The page fragment must already have its view, otherwise getView returns null.
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static TextView noData(FragmentImageList page) {
        return page.getView().findViewById(R.id.txtNoDataFound);
    }

    @Test
    public void recentSplitsStatusesOnTheMp4ExtensionNewestFirst() throws Exception {
        // With ages 40, 10, 30 and 20 minutes, Image gets noext (10) before old.jpg (40), and
        // Video gets newclip.mp4 (20) before clip.MP4 (30). The uppercase MP4 still counts as
        // video.
        addFile(statuses(), "old.jpg", 40);
        addFile(statuses(), "noext", 10);
        addFile(statuses(), "clip.MP4", 30);
        addFile(statuses(), "newclip.mp4", 20);
        MainActivity activity = launch();
        openTab(activity, 1);

        assertEquals(activity.getString(R.string.recentStatus), ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Image", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        RecyclerView images = grid(page(activity, 0));
        RecyclerView videos = grid(page(activity, 1));
        // Rows appear only after background listing and image loading reach the main looper, so a
        // plain idle would read empty grids.
        waitFor(() -> images.getChildCount() == 2 && videos.getChildCount() == 2);
        assertEquals(Arrays.asList("noext", "old.jpg"), names(images));
        assertEquals(Arrays.asList("newclip.mp4", "clip.MP4"), names(videos));
        // The play icon tells video rows apart from image rows.
        assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.VISIBLE, videos.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, noData(page(activity, 0)).getVisibility());
    }

    @Test
    public void recentWithNoStatusShowsNoRecentDataInsteadOfTheGrid() throws Exception {
        MainActivity activity = launch();
        openTab(activity, 1);

        FragmentImageList page = page(activity, 0);
        // The message text is set only once the empty listing finishes, so a non-empty text marks
        // that point.
        waitFor(() -> noData(page).getText().length() > 0);
        assertEquals(activity.getString(R.string.no_recent_data), noData(page).getText().toString());
        assertEquals(View.VISIBLE, noData(page).getVisibility());
        assertEquals(View.GONE, grid(page).getVisibility());
    }

    @Test
    public void savedListsTheSaveFolderAndShowsNoSavedDataOnAnEmptyPage() throws Exception {
        // recent.jpg must not show up, so the single row proves that Saved reads only the save
        // folder.
        addFile(statuses(), "recent.jpg", 10);
        addFile(saved(), "kept.jpg", 10);
        MainActivity activity = launch();
        openTab(activity, 2);

        assertEquals(activity.getString(R.string.savedStatus), ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView images = grid(page(activity, 0));
        waitFor(() -> images.getChildCount() == 1);
        assertEquals(Collections.singletonList("kept.jpg"), names(images));
        FragmentImageList videos = page(activity, 1);
        // Only a jpg was saved, so the Video page is the empty one.
        waitFor(() -> noData(videos).getText().length() > 0);
        assertEquals(activity.getString(R.string.no_saved_data), noData(videos).getText().toString());
        assertEquals(View.VISIBLE, noData(videos).getVisibility());
    }

    @Test
    public void tapInTheGridOpensThePagerWithItsTab() throws Exception {
        addFile(statuses(), "one.mp4", 20);
        addFile(statuses(), "two.mp4", 10);
        MainActivity activity = launch();
        openTab(activity, 1);
        RecyclerView videos = grid(page(activity, 1));
        waitFor(() -> videos.getChildCount() == 2);

        // Row 1 is one.mp4, because it is older (20 minutes) than two.mp4 (10 minutes). If the tap
        // starts no activity, intent is null and the next line throws. The extras carry the whole
        // grid list in row order, the tapped index, and 1, the position of the page that was
        // tapped.
        Intent intent = tap(activity, videos, 1);
        ArrayList<ImageModel> list = intent.getParcelableArrayListExtra("details");
        assertEquals("one.mp4", list.get(1).getName());
        assertFalse(list.get(1).isImage());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(1, intent.getIntExtra("tab", 0));
    }
}

/*
 * Checks the app's small helpers under Robolectric: copying a status into the images folder, date
 * parsing and day counting, animation and resource loading, file extensions, permission results,
 * and parcelling the list model that the pager receives. Each test calls a helper directly with
 * fixed inputs and compares the exact outputs.
 */
package com.lanvedor.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;

import com.lanvedor.status.model.ImageListModel;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.AnimUtils;
import com.lanvedor.status.util.AppConstant;
import com.lanvedor.status.util.Constants;
import com.lanvedor.status.util.DateUtils;
import com.lanvedor.status.util.Deprecated;
import com.lanvedor.status.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import status.saver.whatsapp.status.video.download.status_downloader.R;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends Screens {

    @Test
    public void savefileCopiesAnImageIntoTheImagesFolderUnderANewName() throws Exception {
        File source = addFile(statuses(), "photo.jpeg", 10);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The copy keeps the source's jpeg extension but gets a new Img_ name made of digits,
        // inside a folder path ending in Whatsapp Status/Images.
        File copy = Constants.savefile(activity, Uri.fromFile(source), Constants.IMAGE);
        assertTrue(copy.getName().matches("Img_\\d+\\.jpeg"));
        assertTrue(copy.getParentFile().getPath().endsWith("Whatsapp Status/Images"));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void dateUtilsCountsDaysInclusivelyReformatsAndAnswersEmptyForBadInput() {
        DateUtils dateUtils = new DateUtils(null);
        // Dates are month-day-year and the count includes both ends: January 5, 6 and 7 give 3.
        assertEquals("3", dateUtils.getTimeDifference("01-05-2021", "01-07-2021"));
        assertEquals("2021", dateUtils.getDate("01-05-2021", dateUtils.year));
        // Text that does not parse, and null, both give an empty string rather than an exception.
        assertEquals("", dateUtils.getDate("not a date", dateUtils.year));
        assertEquals("", dateUtils.getDate(null, dateUtils.year));
        // getTimeStamp answers 0 for empty or unparsable input.
        assertEquals(0, dateUtils.getTimeStamp("", dateUtils.mmddyyyySdf));
        assertEquals(0, dateUtils.getTimeStamp("13/45", dateUtils.mmddyyyySdf));
        TimeZone zone = TimeZone.getDefault();
        try {
            // Clocks went forward on 03-14-2021 there, so that day had 23 hours.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // Midnight to midnight over that span is 47 hours, not 48, and the count must still
            // come out as 3.
            assertEquals("3", new DateUtils(null).getTimeDifference("03-13-2021", "03-15-2021"));
        } finally {
            // Restores the default zone so that later tests in the same JVM are not shifted.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void animUtilsLoadsItsSlidesAndDeprecatedReadsDrawablesAndColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimUtils animUtils = new AnimUtils();
        // Only checks that each of the four animations loads; their content is not examined.
        assertNotNull(animUtils.passengerInAnimAdd(activity));
        assertNotNull(animUtils.passengerInAnimSubstract(activity));
        assertNotNull(animUtils.passengerOutAnimAdd(activity));
        assertNotNull(animUtils.passengerOutAnimSubstract(activity));

        Deprecated deprecated = new Deprecated(activity);
        assertNotNull(deprecated.getDrawable(R.drawable.play));
        // getColor must return the resolved ARGB int of the colour resource, alpha included.
        assertEquals(0xFF075E54, deprecated.getColor(R.color.colorPrimary));
    }

    @Test
    public void getFileExtTakesTheTextAfterTheLastDotOrNothing() {
        // Only the last dot counts, so a.b.mp4 gives mp4, and a name without a dot gives the empty
        // string.
        assertEquals("mp4", AppConstant.getFileExt("a.b.mp4"));
        assertEquals("", AppConstant.getFileExt("noext"));
    }

    @Test
    public void verifyPermissionsNeedsAtLeastOneResultAndAllGranted() {
        // An empty result array counts as not granted, and one denial among grants fails the whole
        // set.
        assertFalse(PermissionUtil.verifyPermissions(new int[0]));
        assertFalse(PermissionUtil.verifyPermissions(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        assertTrue(PermissionUtil.verifyPermissions(new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    @Test
    public void theListForThePagerSurvivesAParcelRoundTrip() {
        ImageModel video = new ImageModel();
        video.setName("clip.mp4");
        video.setLocalPath("/s/clip.mp4");
        video.setAttachType(2);
        video.setDate(42L);
        ImageModel image = new ImageModel();
        image.setName("pic.jpg");
        image.setUri(Uri.parse("file:///s/pic.jpg"));
        image.setImage(true);
        ImageListModel model = new ImageListModel();
        model.setArrayList(new ArrayList<>(Arrays.asList(video, image)));
        model.setCount(2);
        model.setSwipeRefress(true);

        // Writes the model, rewinds to position 0 so reading starts at the beginning, reads it
        // back through CREATOR, then returns the parcel to the pool.
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ImageListModel copy = ImageListModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, copy.getCount());
        assertTrue(copy.isSwipeRefress());
        ImageModel videoCopy = copy.getArrayList().get(0);
        assertEquals("clip.mp4", videoCopy.getName());
        assertEquals("/s/clip.mp4", videoCopy.getLocalPath());
        assertEquals(2, videoCopy.getAttachType());
        assertEquals(42L, videoCopy.getDate());
        // isImage was never set on the video, so its false default must survive the round trip.
        assertFalse(videoCopy.isImage());
        // The image item carried a Uri instead of a local path, and that Uri must come back equal.
        assertEquals(Uri.parse("file:///s/pic.jpg"), copy.getArrayList().get(1).getUri());
        assertTrue(copy.getArrayList().get(1).isImage());
    }
}

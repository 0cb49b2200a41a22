/*
 * Shared constants for screens, menu entries, permission requests and media types. It also has
 * file helpers that copy a chosen image or video into the app's own folders on external storage.
 * savefile uses imageDir and videoDir, and for videos it uses getPath to turn a content Uri into a
 * file path through MediaStore. Some groups reuse the same values, so ROW_CLICK equals HOME and
 * HOW_WORK equals CITY.
 */
package com.lanvedor.status.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Constants {

    /**
     * Menu and screen positions. CITY and HOW_WORK both hold 3, so they cannot be separate cases
     * of one switch.
     */
    public static final int HOME = 0;
    public static final int COUNTRY = 1;
    public static final int CITY = 3;
    public static final int STATE = 2;
    public static final int FEEDBACK = 4;
    public static final int HOW_WORK = 3;
    public static final int EXIT = 8;
    public static final int LIMIT = 20;
    public static final int RATE = 6;
    public static final int SHARE = 5;
    public static final int ROW_CLICK = 0;
    public static final int SAVE_IMAGE = 1;
    public static final int SHARE_IMAGE = 2;
    /**
     * Request codes for runtime permission prompts, to be matched in the permission result
     * callback.
     */
    public static final int PERMISSION_WRITE_READ_CARD = 1;
    public static final int PERMISSION_WRITE_READ_CARD_VIDEO = 2;
    public static final int PERMISSION_SHARE_IMAGE = 3;
    public static final int PERMISSION_CAMERA = 4;
    public static final int PERMISSION_FILE_MANAGER = 5;
    public static final String PROFILE_PIC_FILE_NAME = "profilePic.jpg";
    /**
     * Not final, so any code can change it at runtime.
     */
    public static int tokenExpire = 1001;
    public static final String smsBroadCast = "SmsBroadcast";
    public static final int interruptNotificationID = 1;
    /**
     * Relative to external storage. The leading dot marks the folder as hidden.
     */
    public static final String whatsUpdir = "WhatsApp/Media/.Statuses";
    public static final int RECENT_STATUS = 1;
    public static final int SAVED_STATUS = 2;

    //Social
    public static final String facebook = "fb.com/";
    public static final String twitter = "twitter.com";
    public static final String instagram = "instagram.com";
    /**
     * Built once, when the class loads, from the external storage root at that moment.
     * java.io.File collapses the doubled slash when it normalizes the path.
     */
    public static final File imageDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp Status//Images/");
    public static final File videoDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp Status//Videos/");
    /**
     * Type codes for savefile: IMAGE copies under imageDir and VIDEO under videoDir.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    /**
     * managedQuery ties the cursor to the activity's lifecycle, so it is not closed here. Returns
     * null when the query gives no cursor or no row.
     */
    public static String getPath(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * Copies the source into imageDir or videoDir and returns the new file, or null when the
     * source has no path or on an IOException. type must be IMAGE or VIDEO. Any other value leaves
     * fileDir null, and exists() then throws NullPointerException.
     */
    public static File savefile(Activity activity, Uri sourceuri, int type) {
        String sourceFilename = null;
        File destinationFile=null, fileDir = null;

        switch (type) {
            case IMAGE:
                // An image Uri's path is used directly as a file path, while a video Uri is looked
                // up in MediaStore instead.
                sourceFilename = sourceuri.getPath();
                fileDir = imageDir;
                break;
            case VIDEO:
                sourceFilename = getPath(activity, sourceuri);
                fileDir = videoDir;
                break;
        }

        // The folder is created before the null-source check, so it can appear even when nothing
        // is copied.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (sourceFilename == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            // Computed for both types, but only the image name uses it; videos always get .mp4.
            final String fileExt = "." + AppConstant.getFileExt(sourceFilename);

            switch (type) {
                case IMAGE:
                    // The current time in milliseconds makes the name, such as Img_<millis>.jpg.
                    // Names differ only for copies made at least one millisecond apart.
                    destinationFile = new File(fileDir, "Img_" + System.currentTimeMillis() + fileExt);
                    break;
                case VIDEO:
                    destinationFile = new File(fileDir, "Vid_" + System.currentTimeMillis() + ".mp4");
                    break;

            }

            in = new FileInputStream(sourceFilename);
            out = new FileOutputStream(destinationFile);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 1024 bytes is written as soon as it is read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Errors while closing are only printed, and the copied file is still returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return destinationFile;
    }



}

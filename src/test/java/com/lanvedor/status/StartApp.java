/*
 * One test method with an order that matters: files are copied before the permission grant, the
 * grant comes before launch, and the main looper is pumped for a while before any view is read.
 * That way the home strip has rows to list and the decor view has a laid-out size to draw into.
 */
package com.lanvedor.status;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.RowHomeItemBinding;

/**
 * Starts the app in Robolectric, its host here: the files of -Dstatuses=FOLDER become the statuses,
 * the storage permission is granted as a user would, and MainActivity starts. It prints what the
 * home screen shows and writes the screen to -Dscreenshot (target/home.png). The plain test run
 * skips it; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), Constants.whatsUpdir);
        statuses.mkdirs();
        // The -Dstatuses property must name a readable folder. If it is unset, new File(null)
        // throws a NullPointerException, and if it is not a directory, listFiles returns null and
        // the loop throws. COPY_ATTRIBUTES keeps each file's modification time, so the
        // newest-first order shown follows the source files, not the copy time.
        for (File file : new File(System.getProperty("statuses")).listFiles()) {
            Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        }
        // The grant comes before buildActivity so that MainActivity already holds both permissions
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of 100 ms real sleep plus 100 ms of looper time give background loading
        // about two seconds to post its results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.txtTitle)).getText());
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        // Only attached children are counted, so a strip wider than the screen prints only the
        // rows that were laid out.
        for (int i = 0; i < strip.getChildCount(); i++) {
            RowHomeItemBinding row = DataBindingUtil.findBinding(strip.getChildAt(i));
            System.out.println("Status " + (i + 1) + ": " + row.getImageModel().getName());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw. NATIVE graphics mode on the class lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The default path is relative to the working directory. PNG is lossless, so the quality
        // of 100 is ignored.
        File png = new File(System.getProperty("screenshot", "target/home.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}

package com.lanvedor.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lanvedor.status.activity.MainActivity;
import com.lanvedor.status.fragment.FragmentImageList;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImageRowItemBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.RowHomeItemBinding;

/** What the tests share: status files laid into the emulated storage, and ways to read the screens. */
abstract class Screens {

    static File statuses() {
        return new File(Environment.getExternalStorageDirectory(), Constants.whatsUpdir);
    }

    static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "Whatsapp Status");
    }

    /** A file whose content is its name, last modified the given minutes ago. */
    static File addFile(File folder, String name, int minutesAgo) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets background work such as Picasso's reach the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        fail("condition not met");
    }

    /** The names of the statuses that a strip or a grid shows, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.findBinding(list.getChildAt(i));
            ImageModel model = row instanceof RowHomeItemBinding ? ((RowHomeItemBinding) row).getImageModel() : ((ImageRowItemBinding) row).getImageModel();
            names.add(model.getName());
        }
        return names;
    }

    /** Opens the Recent (1) or Saved (2) tab through its home button. */
    static void openTab(MainActivity activity, int tab) {
        activity.findViewById(tab == 1 ? R.id.btnrecent : R.id.btnsaved).performClick();
        idle();
    }

    /** The Image (0) or Video (1) page of the open tab. */
    static FragmentImageList page(MainActivity activity, int position) {
        FragmentImageList found = null;
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FragmentImageList && fragment.getArguments().getInt("position") == position) {
                found = (FragmentImageList) fragment;
            }
        }
        return found;
    }

    /** Taps row i of a list and returns the intent that the tap started. */
    static Intent tap(MainActivity activity, RecyclerView list, int i) {
        list.getChildAt(i).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}

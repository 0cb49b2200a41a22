package com.lanvedor.status.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.lanvedor.status.callBack.TwoButtonListener;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class AlertDialogAndIntents {

    /**
     * One-button dialog that tells how the app works. The button calls positiveClick.
     */
    public static void showSingBtnClick(Context context, final TwoButtonListener twoButtonListener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.how_work)
                .setMessage(R.string.how_work_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        twoButtonListener.positiveClick();
                    }
                })
                .show();
    }

    /**
     * Opens this app's page in the store app, or the store's web page when no app takes the
     * market Uri.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}

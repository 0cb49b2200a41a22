package com.lanvedor.status.callBack;

/**
 * The buttons of a dialog from AlertDialogAndIntents.
 */
public interface TwoButtonListener {
    void positiveClick();

    void negativeClick();
}

/*
 * Holds one observable flag that starts true; setRecent refreshes every binding on the instance
 * through notifyChange.
 */
package com.lanvedor.status.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class TabModel extends BaseObservable {
    private boolean isRecent ;

    public TabModel(){
        isRecent=true;
    }

    @Bindable
    public boolean isRecent() {
        return isRecent;
    }

    public void setRecent(boolean recent) {
        isRecent = recent;
        notifyChange();
    }

}

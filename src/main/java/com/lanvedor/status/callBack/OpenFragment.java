package com.lanvedor.status.callBack;

import android.support.v4.app.Fragment;

/**
 * What a host activity does for its fragments, which reach it through BaseFragment.openFrag.
 */
public interface OpenFragment {
    void addNewFragment(Fragment oldFragment, Fragment newFragment, String tag);

    void setTitleAndToolbar(String title, boolean show);
}

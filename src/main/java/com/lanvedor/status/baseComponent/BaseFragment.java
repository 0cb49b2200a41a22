package com.lanvedor.status.baseComponent;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lanvedor.status.callBack.OpenFragment;

/**
 * openFrag is the host activity, set when the fragment attaches.
 */
public class BaseFragment extends Fragment {
    protected OpenFragment openFrag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        openFrag = (OpenFragment) context;
    }
}

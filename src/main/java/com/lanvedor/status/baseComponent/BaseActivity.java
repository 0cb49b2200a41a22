/*
 * Base for the app's activities. onCreate fixes the order in which a subclass builds its screen,
 * and the four trailing hooks are empty defaults that a subclass may override.
 */
package com.lanvedor.status.baseComponent;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * onCreate builds every screen the same way: setModelAndBinding, then setToolBar, then initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first: MainActivity's setToolBar and initViews both use the binding that
        // setModelAndBinding creates.
        setModelAndBinding();
        setToolBar();
        initViews();
    }

    public abstract void setModelAndBinding();

    public abstract void setToolBar();

    public abstract void initViews();

    public void closeActivity() {
    }

    public void setToolbarHeight(int height) {
    }

    public void setToolbarMenuIcon(int id) {
    }

    public void selectedData() {
    }
}

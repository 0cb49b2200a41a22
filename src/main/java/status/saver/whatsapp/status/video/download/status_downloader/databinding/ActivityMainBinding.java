/*
 * Data binding class for activity_main. mapBindings fills three slots: the root, the included
 * toolbar binding and the fragment container. mDirtyFlags tracks pending work under the binding's
 * lock. invalidateAll, hasPendingBindings and executeBindings each forward to the included
 * binding, so setTitleAndToolbar's views refresh in the same pass. onFieldChange handles only
 * local field 0, the include.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import status.saver.whatsapp.status.video.download.status_downloader.R;

/**
 * Binds activity_main: the included toolbar_layout and the container that MainActivity puts its
 * fragments in. It declares no variables.
 */
public class ActivityMainBinding extends ViewDataBinding  {

    /**
     * The root, slot 0, includes toolbar_layout into slot 1. container takes slot 2, so mapBindings
     * returns 3 entries.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Only the container gets a field through this map; the toolbar is reached through included.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarLayoutBinding included;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;


    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, slot 0, for the included binding.
        super(bindingComponent, root, 1);
        // Slot 1 of the returned array is the included ToolbarLayoutBinding, not a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.included = (ToolbarLayoutBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Assigning it, rather than ORing, replaces any
                // partial bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated with its parent so both rebind on the next pass.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending work if the include still has some, even when its own flags
        // are clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables declared, this returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock so changes that arrive during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run inside this binding's pass.
        executeBindingsOn(included);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(ToolbarLayoutBinding Included, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves other bits. true tells the framework a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}

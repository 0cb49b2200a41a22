/*
 * Binds an inflated tab layout whose root holds a tab strip and a pager, and exposes both as
 * fields for the caller to wire up. A tab model can be passed through setVariable, but
 * executeBindings never reads it and only takes and clears the dirty flags. The constructor maps
 * the root and two views into slots 0 to 2 and then invalidates, which schedules one pass that
 * changes no view.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvedor.status.model.TabModel;

import status.saver.whatsapp.status.video.download.status_downloader.R;

/**
 * Binds fragment_tab: the tab strip and the pager under it, plus one nullable TabModel.
 */
public class FragmentTabBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    /**
     * The constructor replaces this with 0x2, and hasPendingBindings stays true until an
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TabModel mHomeModel;


    public FragmentTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the tabs at 1 and the pager at 2, as set in the static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 1, so the caller learns this layout has no such variable.
        boolean variableSet = true;
            // 1 is the id of the homeModel variable
            if (1 == variableId) {
                setHomeModel((TabModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested.
     */
    public void setHomeModel(@Nullable TabModel homeModel) {
        this.mHomeModel = homeModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is all this pass does; afterwards
            // hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModel((TabModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeModel(TabModel HomeModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks flag 0, which executeBindings here clears without acting on; returning
                    // true asks the binding to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): homeModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Data binding class for activity_image_detail. The constructor has mapBindings walk the inflated
 * tree and fill four slots: the root, the included toolbar binding, the pager and the banner.
 * mDirtyFlags records pending work under the binding's lock. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the included binding, so its toolbar views refresh in the same
 * pass. onFieldChange routes change notices from observed local fields 0 and 1 to flag bits 0x1
 * and 0x2.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.lanvedor.status.model.ImageListModel;

import status.saver.whatsapp.status.video.download.status_downloader.R;

/**
 * Binds activity_image_detail: the included toolbar_layout, the pager and the banner, plus one
 * nullable ImageListModel.
 */
public class ActivityImageDetailBinding extends ViewDataBinding  {

    /**
     * The root, slot 0, includes toolbar_layout into slot 1. viewPager and adView take slots 2 and
     * 3, so mapBindings returns 4 entries.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the mapBindings array. Only views listed here or in
     * sIncludes get fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final ToolbarLayoutBinding included;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageListModel mImageListModel;


    public ActivityImageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: the included binding (0) and the model (1).
        super(bindingComponent, root, 2);
        // mapBindings returns one entry per slot. Slot 1 holds the included layout's
        // ToolbarLayoutBinding, not a View, which is why it is cast that way.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.included = (ToolbarLayoutBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding object to the root
        // view.
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Called last, once every field is assigned, because invalidateAll touches included and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone marks a full rebind and drops any partial
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Invalidating this binding also invalidates the included one, so its views rebind too.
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
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the id of the imageListModel variable
            if (2 == variableId) {
                setImageListModel((ImageListModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested.
     */
    public void setImageListModel(@Nullable ImageListModel imageListModel) {
        this.mImageListModel = imageListModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared inside the lock, so a change arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included toolbar's bindings run as part of this binding's pass.
        executeBindingsOn(included);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is one of the two observable slots given to super. Any other id is ignored
        // and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeImageListModel((ImageListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(ToolbarLayoutBinding Included, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already set. Returning true tells the framework to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageListModel(ImageListModel ImageListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The model's bit, 0x2, is kept apart from the include's bit, 0x1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): imageListModel
        flag 2 (0x4L): null
    flag mapping end*/
}

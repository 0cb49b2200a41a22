/*
 * Data binding class for fragment_home. mapBindings fills eight slots: the root plus seven id'd
 * views, each cast into a public field the fragment uses. mDirtyFlags, under the binding's lock,
 * tracks bit 0x1 for the model and bit 0x2 for a full rebind. onFieldChange turns change notices
 * from local field 0 into the model bit. executeBindings only clears the flags, because no view
 * here takes an expression.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.lanvedor.status.model.ImageListModel;

import status.saver.whatsapp.status.video.download.status_downloader.R;

/**
 * Binds fragment_home: the banner, the four home buttons and the strip, plus one nullable
 * ImageListModel.
 */
public class FragmentHomeBinding extends ViewDataBinding  {

    /**
     * There is no include, so only ids place views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 7; slot 0 is the CoordinatorLayout root, so the array needs 8
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.btnrecent, 2);
        sViewsWithIds.put(R.id.btnsaved, 3);
        sViewsWithIds.put(R.id.btnhowWork, 4);
        sViewsWithIds.put(R.id.btnrate, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.llMain, 7);
    }
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button btnhowWork;
    @NonNull
    public final Button btnrate;
    @NonNull
    public final Button btnrecent;
    @NonNull
    public final Button btnsaved;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageListModel mImageListModel;


    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, slot 0, for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[1];
        this.btnhowWork = (Button) bindings[4];
        this.btnrate = (Button) bindings[5];
        this.btnrecent = (Button) bindings[2];
        this.btnsaved = (Button) bindings[3];
        this.llMain = (LinearLayout) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the whole-layout bit, 0x2, replacing any model bit already set.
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
        boolean variableSet = true;
            // 2 is the id of the imageListModel variable
            if (2 == variableId) {
                // A value that is not an ImageListModel fails this cast with a ClassCastException;
                // null passes.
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
            // Read and cleared together under the lock so a change during the pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one registered with super, so every other id returns
            // false.
            case 0 :
                return onChangeImageListModel((ImageListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageListModel(ImageListModel ImageListModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the full-rebind bit if it is set. true asks the framework to
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): imageListModel
        flag 1 (0x2L): null
    flag mapping end*/
}

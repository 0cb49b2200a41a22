/*
 * Binds one inflated fragment layout to its views and to a single observable list model, and keeps
 * only the no-data text in step with that model. The constructor maps the root into slot 0 and
 * five views with ids into slots 1 to 5, then invalidates so that the first pass runs. Setting the
 * model, or a whole-object change from it, sets dirty flag 0, and invalidateAll sets flag 1.
 * executeBindings takes and clears those flags under the object's lock before it writes the label.
 * The ads, the list and the outer layout are only exposed as fields for callers to drive.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanvedor.status.model.ImageListModel;

import status.saver.whatsapp.status.video.download.status_downloader.R;

/**
 * Binds fragment_image_list: the two banners, the no-data text and the grid, plus one
 * ImageListModel whose no-data label the text shows.
 */
public class FragmentImageListBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot indices must match the casts in the constructor; slot 0 is the root, which
        // needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recentAd, 1);
        sViewsWithIds.put(R.id.saveAd, 2);
        sViewsWithIds.put(R.id.txtNoDataFound, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.llMain, 5);
    }
    // views
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final AdView recentAd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AdView saveAd;
    @NonNull
    public final TextView txtNoDataFound;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageListModel mImageListModel;


    public FragmentImageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llMain = (LinearLayout) bindings[5];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentAd = (AdView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[4];
        this.saveAd = (AdView) bindings[2];
        this.txtNoDataFound = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; losing a pending flag 0 costs nothing, because
                // executeBindings reacts to either bit in the same way.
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
        // Returns false for any id but 2, so the caller learns the variable does not belong to
        // this layout.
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
     * Observes the model and marks flag 0, so the next pass shows its no-data label.
     */
    public void setImageListModel(@Nullable ImageListModel imageListModel) {
        // Registering the model under local field id 0 is how its change events reach the case 0
        // branch of onFieldChange.
        updateRegistration(0, imageListModel);
        this.mImageListModel = imageListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id of the imageListModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set while the views are being
            // updated stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageListModelNoDataLable = null;
        ImageListModel imageListModel = mImageListModel;

        // The mask 0x3 covers both flags, so either a model change (0x1) or invalidateAll (0x2)
        // rewrites the text; with no flags set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageListModel != null) {
                imageListModelNoDataLable = imageListModel.getNoDataLable();
            }
            // A null model leaves the label null, so the text is blanked rather than kept.
            this.txtNoDataFound.setText(imageListModelNoDataLable);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageListModel((ImageListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageListModel(ImageListModel ImageListModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object notification marks the label dirty; a change to one
                    // named property returns false and triggers no rebind.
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

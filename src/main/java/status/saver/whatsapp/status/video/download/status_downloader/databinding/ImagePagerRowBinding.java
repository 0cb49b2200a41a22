/*
 * Binds the image_pager_row layout to typed Java fields. A static table gives each view id a slot
 * in an array, and the constructor lets the data-binding base class walk the inflated tree into
 * that array, then copies each slot into a public field. A single ImageModel variable can be set
 * through setVariable or setImageModel. A long bit set tracks pending rebinds: invalidateAll and
 * model change notices raise it, and executeBindings clears it. The bind methods call the
 * constructor directly; the inflate overloads reach it through bind or through DataBindingUtil.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.CustomVideoView;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class ImagePagerRowBinding extends ViewDataBinding  {

    /**
     * Null tells mapBindings that there are no included sub-layouts to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the eight ids
     * use slots 1 to 8 and the array needs 9 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vidioLayout, 1);
        sViewsWithIds.put(R.id.imageDetail, 2);
        sViewsWithIds.put(R.id.videoDetail, 3);
        sViewsWithIds.put(R.id.playPause, 4);
        sViewsWithIds.put(R.id.imgPlay, 5);
        sViewsWithIds.put(R.id.imgPause, 6);
        sViewsWithIds.put(R.id.frameDownload, 7);
        sViewsWithIds.put(R.id.frameShare, 8);
    }
    // views
    @NonNull
    public final FrameLayout frameDownload;
    @NonNull
    public final FrameLayout frameShare;
    @NonNull
    public final ImageView imageDetail;
    @NonNull
    public final ImageView imgPause;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final FrameLayout llMain;
    /**
     * Pending-work bits: 0x1 means the image model changed and 0x2 means a full rebind. Starting
     * at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageModel mImageModel;
    @NonNull
    public final FrameLayout playPause;
    @NonNull
    public final CustomVideoView videoDetail;
    @NonNull
    public final LinearLayout vidioLayout;


    public ImagePagerRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings places each listed view at its slot; for example, R.id.imageDetail lands in
        // bindings[2]. The count 9 must stay one more than the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.frameDownload = (FrameLayout) bindings[7];
        this.frameShare = (FrameLayout) bindings[8];
        this.imageDetail = (ImageView) bindings[2];
        this.imgPause = (ImageView) bindings[6];
        this.imgPlay = (ImageView) bindings[5];
        this.llMain = (FrameLayout) bindings[0];
        // llMain is the root from slot 0. Clearing its tag drops the layout marker that bind
        // checked, now that mapping is done.
        this.llMain.setTag(null);
        this.playPause = (FrameLayout) bindings[4];
        this.videoDetail = (CustomVideoView) bindings[3];
        this.vidioLayout = (LinearLayout) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later for
        // the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from racing the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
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
            // 3 is the id of the imageModel variable
            if (3 == variableId) {
                // A value that is not an ImageModel throws ClassCastException here; null is
                // accepted and stored.
                setImageModel((ImageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImageModel(@Nullable ImageModel imageModel) {
        // Only keeps the reference; it sets no dirty bit and requests no rebind.
        this.mImageModel = imageModel;
    }

    @Nullable
    public ImageModel getImageModel() {
        return mImageModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
        // afterwards; the copied value is not used to update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the 1 passed to super; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageModel((ImageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageModel(ImageModel ImageModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags at 0x2 after invalidateAll become 0x3. Returning true
                    // tells the caller a rebind is due.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ImagePagerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImagePagerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImagePagerRowBinding>inflate(inflater, R.layout.image_pager_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImagePagerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImagePagerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates and wraps it through bind.
        return bind(inflater.inflate(R.layout.image_pager_row, null, false), bindingComponent);
    }
    @NonNull
    public static ImagePagerRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImagePagerRowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout fails here, and the exception
        // message shows the tag it found.
        if (!"layout/image_pager_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagePagerRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the image_row_item layout, a root plus two image views, to public fields through a
 * three-slot array filled by mapBindings. The class holds one ImageModel variable, set by id 3 in
 * setVariable or through setImageModel. Dirty bits 0x1 (model changed) and 0x2 (full rebind) show
 * whether a rebind is pending, and executeBindings clears them. bind checks the root's layout tag
 * before constructing; the inflate overloads end in bind or in DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvedor.status.model.ImageModel;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class ImageRowItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so imgStatus takes slot 1 and imgPlay takes slot 2, which gives an array
     * of 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStatus, 1);
        sViewsWithIds.put(R.id.imgPlay, 2);
    }
    // views
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final LinearLayout linMain;
    /**
     * Begins with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageModel mImageModel;


    public ImageRowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 3 must exceed the highest slot used in sViewsWithIds; otherwise a mapped view would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgPlay = (ImageView) bindings[2];
        this.imgStatus = (ImageView) bindings[1];
        this.linMain = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once the views have been collected.
        this.linMain.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings at a later point.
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
                // Passing an object of another type throws ClassCastException.
                setImageModel((ImageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImageModel(@Nullable ImageModel imageModel) {
        // Storing the model does not mark the binding dirty.
        this.mImageModel = imageModel;
    }

    @Nullable
    public ImageModel getImageModel() {
        return mImageModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves the flags at 0, so hasPendingBindings returns
        // false until something sets a bit again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, because the constructor passed 1 to super.
                return onChangeImageModel((ImageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageModel(ImageModel ImageModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds the model bit without losing a pending full rebind, e.g. 0x2 becomes
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notices for a single property id leave the flags unchanged and return false.
        return false;
    }

    @NonNull
    public static ImageRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImageRowItemBinding>inflate(inflater, R.layout.image_row_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImageRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent with false means the root is returned detached and without parent layout
        // params.
        return bind(inflater.inflate(R.layout.image_row_item, null, false), bindingComponent);
    }
    @NonNull
    public static ImageRowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageRowItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Without this check, the constructor would map a view tree from some other layout. A
        // missing tag also fails, with "null" in the message.
        if (!"layout/image_row_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageRowItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): null
    flag mapping end*/
}

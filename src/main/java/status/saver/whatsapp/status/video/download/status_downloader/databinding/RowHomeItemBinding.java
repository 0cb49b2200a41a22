/*
 * Binds the row_home_item layout, a LinearLayout root holding one image view, to public fields
 * through a two-slot array filled by mapBindings. The class keeps one ImageModel variable and a
 * long of dirty bits. invalidateAll sets the bits, model change notices add to them, and
 * executeBindings zeroes them, which drives hasPendingBindings. Every inflate path ends in bind's
 * tag check, or in DataBindingUtil, before a binding is built.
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
import android.widget.LinearLayout;

import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.CircleImageView;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class RowHomeItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only imgIcon has an entry; it takes slot 1, after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 1);
    }
    // views
    @NonNull
    public final LinearLayout cardViewRow;
    @NonNull
    public final CircleImageView imgIcon;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind; the initial -1 is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ImageModel mImageModel;


    public RowHomeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots: the root at index 0 and imgIcon at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardViewRow = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping, so it is cleared.
        this.cardViewRow.setTag(null);
        this.imgIcon = (CircleImageView) bindings[1];
        // Makes this binding retrievable from the root view through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit alone.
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
            // 3 is the id of the imageModel variable
            if (3 == variableId) {
                // Null is stored as is; any non-ImageModel value throws ClassCastException.
                setImageModel((ImageModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImageModel(@Nullable ImageModel imageModel) {
        // No flag changes happen here, so hasPendingBindings is unaffected by this call.
        this.mImageModel = imageModel;
    }

    @Nullable
    public ImageModel getImageModel() {
        return mImageModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap to 0 happens under the same lock used by the setters of the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With one observed field passed to super, only id 0 is handled.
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
                    // ORs in 0x1, so a pending 0x2 becomes 0x3 rather than being lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A specific property id leaves the flags unchanged and returns false.
        return false;
    }

    @NonNull
    public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowHomeItemBinding>inflate(inflater, R.layout.row_home_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so no container layout params are applied to it.
        return bind(inflater.inflate(R.layout.row_home_item, null, false), bindingComponent);
    }
    @NonNull
    public static RowHomeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowHomeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, including untagged views, and names
        // the tag it found.
        if (!"layout/row_home_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHomeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): imageModel
        flag 1 (0x2L): null
    flag mapping end*/
}

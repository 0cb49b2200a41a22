/*
 * Binds the toolbar_layout views, a FrameLayout root with a toolbar, two image views, a title text
 * view and a LinearLayout, to public fields. It exposes no variables and observes no fields. Its
 * single dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings, which is all that
 * hasPendingBindings reports on. As in the other bindings, bind checks the root's layout tag
 * before constructing, and the inflate overloads lead to bind or to DataBindingUtil.
 */
package status.saver.whatsapp.status.video.download.status_downloader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class ToolbarLayoutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5 after the root in slot 0; for example, imgInfo goes to slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.linMain, 4);
        sViewsWithIds.put(R.id.imgInfo, 5);
    }
    // views
    @NonNull
    public final FrameLayout frameToolbar;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final LinearLayout linMain;
    /**
     * Only bit 0x1 is used; -1 keeps a binding pending until the constructor resets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtTitle;


    public ToolbarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because nothing is observed, so the base class never routes change notices
        // here.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frameToolbar = (FrameLayout) bindings[0];
        // Drops the root's layout tag after the mapping step.
        this.frameToolbar.setTag(null);
        this.imgBack = (ImageView) bindings[2];
        this.imgInfo = (ImageView) bindings[5];
        this.linMain = (LinearLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.txtTitle = (TextView) bindings[3];
        // Lets DataBindingUtil find this binding from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the model bindings, the full-rebind bit here is 0x1, since there is no
                // variable bit.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it immediately.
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
        // With no variables, the value is ignored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the only bit makes hasPendingBindings false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered for observation.
        return false;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ToolbarLayoutBinding>inflate(inflater, R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.toolbar_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other value, including null, throws with the
        // found tag in the message.
        if (!"layout/toolbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

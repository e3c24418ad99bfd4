/*
 * Data binding for a cancel dialog that has no variables. The constructor collects views by id
 * into an array, passes three of them to BaseButtonsBinding and keeps the FrameLayout root. One
 * dirty flag tracks a pending rebind: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CancelDialogBinding extends BaseButtonsBinding  {

    // Maps view ids to their slots in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.devcraft.aiphotoeditor.R.id.btn_cancer, 1);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.txt_price, 2);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.btn_continue, 3);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public CancelDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three mapped ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private CancelDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (btn_cancer) becomes imageView, slot 3 (btn_continue) becomes subtitleView and
        // slot 2 (txt_price) becomes titleView, matching the base constructor's argument order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The constructor calls this method, so every new instance starts with a rebind
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Data binding for a premium prices screen that has no variables. The constructor maps 27 view ids
 * to array slots, hands the view in slot 27 to FrameDataBinding and keeps slot 0 as the
 * FrameLayout root. One dirty flag drives the rebind cycle: invalidateAll sets it and calls
 * requestRebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PremiumPricesBinding extends FrameDataBinding  {

    // Maps view ids to their slots in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Slot numbers run from 1 to 27 because slot 0 is reserved for the root view given to
        // mapBindings.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.devcraft.aiphotoeditor.R.id.bt_close, 1);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ic_premium, 2);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_aibi_premium, 3);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_prices, 4);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.label_continue_description, 5);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item1, 6);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item1, 7);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_item1, 8);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_text_best_choise, 9);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.price_origin, 10);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_sale_down, 11);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item2, 12);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item2, 13);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_item2, 14);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item3, 15);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item3, 16);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_item3, 17);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_continue, 18);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.sc_enable_trial, 19);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.btn_continue, 20);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_service, 21);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_term, 22);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_left, 23);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_privacy, 24);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_right, 25);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_restore, 26);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.layout_loading, 27);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public PremiumPricesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 28 covers slot 0 plus the 27 mapped ids, so slot 27 (layout_loading) is the last
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, viewIds));
    }
    private PremiumPricesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the layout_loading view in slot 27 goes to the superclass; this class keeps none of
        // the other mapped views.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[27]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a rebind as pending; the constructor calls this
                // method, so each new instance starts pending.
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
        // The value is discarded, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view properties are set; clearing the flag is all a rebind does, so
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Data binding for a premium trial screen that has no variables. The constructor maps 33 view ids
 * to slots 1 to 33 and passes slot 33 (layout_loading) to TrialBaseBinding, where it becomes that
 * class's rootLayout. The real root from slot 0 is kept in rootLayout2. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty flag: the first sets it to 1, the second
 * clears it and the third tests it for non-zero.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PremiumTrialBinding extends TrialBaseBinding  {

    // Maps view ids to their slots in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0 is left for the root view, so the mapped ids begin at 1.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.devcraft.aiphotoeditor.R.id.bt_close, 1);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ic_premium, 2);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_aibi_premium, 3);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_prices, 4);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item1, 5);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item1, 6);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_item1, 7);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_text_best_choise, 8);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.price_origin, 9);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_sale_down, 10);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item2, 11);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item2, 12);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_item2, 13);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_item3, 14);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item3, 15);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_item3, 16);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_trial_3_days, 17);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_not_sure, 18);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_des_not_sure, 19);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_check_trial, 20);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_continue, 21);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.sc_enable_trial, 22);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_continue, 23);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.btn_continue, 24);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_des_continue_up, 25);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_per_time, 26);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_service, 27);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_term, 28);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_left, 29);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_privacy, 30);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_right, 31);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_restore, 32);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.layout_loading, 33);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout2;

    public PremiumTrialBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 slots are slot 0 plus the 33 mapped ids, which makes 33 the highest valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIds));
    }
    private PremiumTrialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rootLayout inherited from TrialBaseBinding therefore refers to the loading layout,
        // not the screen root. Code that needs the root must use rootLayout2.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[33]);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding there.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A value of 1 records a pending rebind; the constructor calls this method, so
                // each new binding starts pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view properties are bound; a rebind only resets the flag to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

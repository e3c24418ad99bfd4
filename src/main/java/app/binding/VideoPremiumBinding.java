/*
 * Data binding for a video premium screen that has no variables. The constructor maps 29 view ids
 * to slots 1 to 29, passes fifteen of them to VideoBaseBinding in that class's argument order and
 * clears the tag on the ConstraintLayout root in slot 0. One dirty flag links invalidateAll,
 * executeBindings and hasPendingBindings: the first sets it to 1, the second clears it to 0 and
 * the third tests it for non-zero.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VideoPremiumBinding extends VideoBaseBinding  {

    // Maps view ids to their slots in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0 is left for the root, so the mapped ids take slots 1 to 29 in the order listed.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.devcraft.aiphotoeditor.R.id.video_view, 1);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.close_sub, 2);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ic_premium, 3);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_aibi_premium, 4);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_options, 5);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_enhanced, 6);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ticker_view_enhanced, 7);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_prices, 8);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_year, 9);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item2, 10);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_year, 11);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_month, 12);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item3, 13);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_month, 14);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_premium_week, 15);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_item1, 16);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_price_week, 17);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.best_choice, 18);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_sale_down, 19);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ll_continue, 20);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.btn_continue, 21);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_cancel_anytime, 22);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.ctn_service, 23);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_term, 24);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_left, 25);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_privacy, 26);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.img_line_right, 27);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.tv_restore, 28);
        viewIds.put(com.devcraft.aiphotoeditor.R.id.layout_loading, 29);
    }

    public VideoPremiumBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 slots hold the root plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIds));
    }
    private VideoPremiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order: close_sub (slot 2) comes first,
        // layout_loading (29) second and video_view (1) last. Slots such as ic_premium (3) and
        // ll_prices (8) are not passed on. ll_premium_week (15) is cast to ConstraintLayout, while
        // ll_premium_year and ll_premium_month are LinearLayouts.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (com.robinhood.ticker.TickerView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.VideoView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view after the tag on slot 0 has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a pending rebind; the constructor calls this method, so each
                // instance begins pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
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
            // Nothing is written to the views; a rebind only resets the flag, so
            // hasPendingBindings returns false until the flag is set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

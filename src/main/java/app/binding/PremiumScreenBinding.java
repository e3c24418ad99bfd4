/*
 * Data-binding class for a premium purchase screen whose root is a FrameLayout. A static table
 * maps each view id to a slot. The public constructor has mapBindings fill a 23-slot array from
 * the root, and the private constructor casts each slot to its view type, keeps only the root
 * frame, and schedules a first binding pass. With no variables, a binding pass only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.devcraft.aiphotoeditor.R;

public final class PremiumScreenBinding extends PlainDataBinding {
  /**
   * Id-to-slot table read by mapBindings: slot 0 is left for the root, and slots 1 to 22 cover the
   * named views, which is why the array size below is 23.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video, 1);
    sViewsWithIds.put(R.id.bt_close, 2);
    sViewsWithIds.put(R.id.tv_premium_title, 3);
    sViewsWithIds.put(R.id.premium_feature1, 4);
    sViewsWithIds.put(R.id.premium_feature2, 5);
    sViewsWithIds.put(R.id.premium_feature3, 6);
    sViewsWithIds.put(R.id.ll_prices, 7);
    sViewsWithIds.put(R.id.label_continue_description, 8);
    sViewsWithIds.put(R.id.ll_premium_item1, 9);
    sViewsWithIds.put(R.id.img_item1, 10);
    sViewsWithIds.put(R.id.tv_price_item1, 11);
    sViewsWithIds.put(R.id.tv_text_best_choise, 12);
    sViewsWithIds.put(R.id.price_origin, 13);
    sViewsWithIds.put(R.id.tv_sale_down, 14);
    sViewsWithIds.put(R.id.ll_premium_item2, 15);
    sViewsWithIds.put(R.id.img_item2, 16);
    sViewsWithIds.put(R.id.tv_item2, 17);
    sViewsWithIds.put(R.id.ll_premium_item3, 18);
    sViewsWithIds.put(R.id.img_item3, 19);
    sViewsWithIds.put(R.id.tv_item3, 20);
    sViewsWithIds.put(R.id.sc_enable_trial, 21);
    sViewsWithIds.put(R.id.btn_continue, 22);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public PremiumScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is one more than the highest slot, so index 22 (btn_continue) fits; adding a view needs a
    // new slot in the table and a larger count here. The null means the layout has no included
    // layouts.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private PremiumScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        );
    // Views with ids but without fields still get their types checked.
    ImageButton btClose = (ImageButton) bindings[2];
    TextView btnContinue = (TextView) bindings[22];
    ImageView imgItem1 = (ImageView) bindings[10];
    ImageView imgItem2 = (ImageView) bindings[16];
    ImageView imgItem3 = (ImageView) bindings[19];
    TextView labelContinueDescription = (TextView) bindings[8];
    ConstraintLayout llPremiumItem1 = (ConstraintLayout) bindings[9];
    LinearLayout llPremiumItem2 = (LinearLayout) bindings[15];
    LinearLayout llPremiumItem3 = (LinearLayout) bindings[18];
    LinearLayout llPrices = (LinearLayout) bindings[7];
    TextView premiumFeature1 = (TextView) bindings[4];
    TextView premiumFeature2 = (TextView) bindings[5];
    TextView premiumFeature3 = (TextView) bindings[6];
    TextView priceOrigin = (TextView) bindings[13];
    CheckBox scEnableTrial = (CheckBox) bindings[21];
    TextView tvItem2 = (TextView) bindings[17];
    TextView tvItem3 = (TextView) bindings[20];
    TextView tvPremiumTitle = (TextView) bindings[3];
    TextView tvPriceItem1 = (TextView) bindings[11];
    TextView tvSaleDown = (TextView) bindings[14];
    TextView tvTextBestChoise = (TextView) bindings[12];
    VideoView video = (VideoView) bindings[1];
    // Slot 0 is the root frame itself; its tag is cleared, and setRootTag then ties the root to
    // this binding.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set; this narrows it to the single bit 1, the only dirty
        // bit this class uses, as it has no variables or observed fields.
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, yet every id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There is nothing to write to views; clearing the flag is the whole pass, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

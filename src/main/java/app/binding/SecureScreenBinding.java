/*
 * Data-binding class for a consent screen with security notes, a checkbox, and continue, terms and
 * policy texts. mapBindings fills a 13-slot array from the root using the id table. The private
 * constructor hands the checkbox and three texts to the base class, casts the other slots to check
 * their types, and schedules a first pass. Binding passes do nothing but clear the dirty flag,
 * since no variables exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.devcraft.aiphotoeditor.R;

public final class SecureScreenBinding extends CheckboxTermsBinding {
  /**
   * Slot numbers run 1 to 12 with slot 0 for the root, giving the 13 used below; the checkbox id
   * comes from a library's resource class rather than the app's own.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_secure, 1);
    sViewsWithIds.put(R.id.ic_secure_1, 2);
    sViewsWithIds.put(R.id.tv_secure_1, 3);
    sViewsWithIds.put(R.id.ic_secure_2, 4);
    sViewsWithIds.put(R.id.tv_secure_2, 5);
    sViewsWithIds.put(R.id.ic_secure_3, 6);
    sViewsWithIds.put(com.appsflyer.R.id.checkbox, 7);
    sViewsWithIds.put(R.id.tv_checkbox, 8);
    sViewsWithIds.put(R.id.tv_continue, 9);
    sViewsWithIds.put(R.id.ll_privacy, 10);
    sViewsWithIds.put(R.id.tv_term, 11);
    sViewsWithIds.put(R.id.tv_policy, 12);
  }

  public SecureScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private SecureScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The base-class order is checkbox, continue, policy, term; slot 12 (tv_policy) is passed
    // before slot 11 (tv_term), so each reaches its matching field.
    super(bindingComponent, root
        , (CheckBox) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        );
    // Views with ids but without fields still get their types checked.
    ImageView icSecure1 = (ImageView) bindings[2];
    ImageView icSecure2 = (ImageView) bindings[4];
    ImageView icSecure3 = (ImageView) bindings[6];
    ImageView imgSecure = (ImageView) bindings[1];
    LinearLayout llPrivacy = (LinearLayout) bindings[10];
    TextView tvCheckbox = (TextView) bindings[8];
    TextView tvSecure1 = (TextView) bindings[3];
    TextView tvSecure2 = (TextView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Ties the root view to this binding after the root's own tag (slot 0, the ConstraintLayout)
    // has been cleared.
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so a pass is pending right after construction.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Accepts any variable id without storing anything, as the layout declares no variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate; the pass only clears the flag, so
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

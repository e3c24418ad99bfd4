package premium;

import androidx.fragment.app.DialogFragment;

/**
 * The in-app purchase dialogs' fragment type (app.premium.PurchaseDialogBase and the dialogs built
 * on it): billing-setup callbacks (app.ads.RewardedPaidEventListener) reach their dialog through it.
 */
public class IapFragment extends DialogFragment {
    public static final int TYPE_MAPPING = 0;
}

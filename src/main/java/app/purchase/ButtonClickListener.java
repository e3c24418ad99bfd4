/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer kind, and onClick switches on kind, casts target to the
 * matching screen type and runs that screen's action. Keeping kind and target's class paired is a
 * precondition of the caller, since a mismatch makes the cast throw ClassCastException. Kinds 0
 * through 10 have their own cases; any other value falls to the default, which expects a
 * PremiumPurchaseDialog.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;
import com.zenrarix.Intro.view.LandingActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.aigenerate.activity.SaveAiGenerateActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SettingActivity;

import java.util.Objects;

import com.devcraft.aiphotoeditor.databinding.FragmentHomeLandingBinding;
import checks.NullChecks;
import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PurchaseDialogFragment;
import app.dialog2.SaveAnimationDialog;
import app.handler.HomeLandingFragment;
import home.PhotoTypeCallback;
import app.premium.PremiumPurchaseDialog;
import app.dialog3.SavePhotoDialog;
import logging.AppLog;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance performs the same action on every click it
     * receives.
     */
    public final int kind;
    /**
     * Screen or dialog the action runs against; its runtime type must match what the case for kind
     * casts it to.
     */
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PurchaseDialog purchaseFragment = (PurchaseDialog) target;
                // Without a purchase listener the purchase request is skipped, but the dialog is
                // still dismissed after the if block.
                if (purchaseFragment.purchaseListener != null) {
                    // The shared manager's purchaseRequested flag is set before onPurchase is
                    // called, so it is already true while the listener runs.
                    AppPurchaseManager.getInstance().purchaseRequested = true;
                    // Hands a fixed test product description to the purchase listener
                    purchaseFragment.purchaseListener.onPurchase(purchaseFragment.purchaseItem.productId, "{\"productId\":\"android.test.purchased\",\"type\":\"inapp\",\"title\":\"Ti\u00eau \u0111\u1ec1 m\u1eabu\",\"description\":\"M\u00f4 t\u1ea3 m\u1eabu v\u1ec1 s\u1ea3n ph\u1ea9m: android.test.purchased.\",\"skuDetailsToken\":\"AEuhp4Izz50wTvd7YM9wWjPLp8hZY7jRPhBEcM9GAbTYSdUM_v2QX85e8UYklstgqaRC\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":23207002450,\"priceCurrencyCode\":\"VND\",\"formattedPrice\":\"23.207\u00a0\u20ab\"}}', parsedJson={\"productId\":\"android.test.purchased\",\"type\":\"inapp\",\"title\":\"Ti\u00eau \u0111\u1ec1 m\u1eabu\",\"description\":\"M\u00f4 t\u1ea3 m\u1eabu v\u1ec1 s\u1ea3n ph\u1ea9m: android.test.purchased.\",\"skuDetailsToken\":\"AEuhp4Izz50wTvd7YM9wWjPLp8hZY7jRPhBEcM9GAbTYSdUM_v2QX85e8UYklstgqaRC\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":23207002450,\"priceCurrencyCode\":\"VND\",\"formattedPrice\":\"23.207\u00a0\u20ab\"}}, productId='android.test.purchased', productType='inapp', title='Ti\u00eau \u0111\u1ec1 m\u1eabu', productDetailsToken='AEuhp4Izz50wTvd7YM9wWjPLp8hZY7jRPhBEcM9GAbTYSdUM_v2QX85e8UYklstgqaRC', subscriptionOfferDetails=null}");
                }
                purchaseFragment.dismiss();
                break;
            case 1:
                ChoosePhotoActivityForAnim activity = (ChoosePhotoActivityForAnim) target;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // Clicking this view behaves exactly like pressing the system back button on that
                // activity.
                activity.onBackPressed();
                break;
            case 2:
                LandingActivity landingActivity = (LandingActivity) target;
                NullChecks.checkParameterNotNull(landingActivity, "this$0");
                Intent settingsIntent = new Intent(landingActivity, SettingActivity.class);
                landingActivity.startActivity(settingsIntent);
                break;
            case 3:
                SaveAnimationDialog animationDialog = (SaveAnimationDialog) target;
                NullChecks.checkParameterNotNull(animationDialog, "this$0");
                animationDialog.getListener().onDiscardClick();
                break;
            case 4:
                PurchaseDialogFragment disclaimerDialog = (PurchaseDialogFragment) target;
                NullChecks.checkParameterNotNull(disclaimerDialog, "this$0");
                // Set before the browser intent is launched, so the value is already true by the
                // time the external viewer opens.
                AppOpenManager.e().u = true;
                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html"));
                // The intent is started through the hosting activity, and requireActivity throws
                // if the fragment is not attached.
                disclaimerDialog.requireActivity().startActivity(policyIntent);
                break;
            case 5:
                HomeLandingFragment homeFragment = (HomeLandingFragment) target;
                NullChecks.checkParameterNotNull(homeFragment, "this$0");
                FragmentActivity requireActivity = homeFragment.requireActivity();
                NullChecks.checkExpressionNotNull(requireActivity, "requireActivity()");
                LinearLayout linearLayout = ((FragmentHomeLandingBinding) homeFragment.getBinding()).linearLayout;
                NullChecks.checkExpressionNotNull(linearLayout, "binding.ctnTypePhoto");
                // Shows the photo-type popup anchored to the binding's linear layout. It passes
                // the fragment's current photoSource and a PhotoTypeCallback built around the same
                // fragment.
                AppLog.showPhotoTypePopup(requireActivity, linearLayout, homeFragment.photoSource, new PhotoTypeCallback(homeFragment));
                break;
            case 6:
                MainActivityV2 activityV2 = (MainActivityV2) target;
                NullChecks.checkParameterNotNull(activityV2, "this$0");
                // An empty imagePath means no image has been picked: the user sees a short toast
                // and handleEnhanceClick is skipped. For example, "" gives the toast, while
                // "/x.jpg" goes on to enhancement.
                if (NullChecks.areEqual(activityV2.imagePath, "")) {
                    Toast.makeText(activityV2, activityV2.getString(R.string.please_select_image), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activityV2.handleEnhanceClick();
                    break;
                }
            case 7:
                MainAibiActivity mainActivity = (MainAibiActivity) target;
                Objects.requireNonNull(mainActivity);
                // Request code 8 identifies this chooser's result when it returns to the
                // activity's onActivityResult.
                mainActivity.startActivityForResult(new Intent(mainActivity, ChoosePhotoActivity.class), 8);
                // The selection dialog is closed right after the chooser starts, so it is not
                // showing when the user comes back.
                mainActivity.selectionDialog.dismiss();
                break;
            case 8:
                MainActivityOp3 activityOp3 = (MainActivityOp3) target;
                NullChecks.checkParameterNotNull(activityOp3, "this$0");
                activityOp3.onEnhanceClick();
                break;
            case 9:
                SaveAiGenerateActivity generateActivity = (SaveAiGenerateActivity) target;
                NullChecks.checkParameterNotNull(generateActivity, "this$0");
                break;
            case 10:
                SavePhotoDialog photoDialog = (SavePhotoDialog) target;
                NullChecks.checkParameterNotNull(photoDialog, "this$0");
                EnhanceSaveDialog.ResultCallback callback = photoDialog.canvasListener;
                // canvasListener may be null, and in that case the click does nothing.
                if (callback != null) {
                    callback.onCancel();
                    break;
                }
                break;
            default:
                PremiumPurchaseDialog premiumDialog = (PremiumPurchaseDialog) target;
                NullChecks.checkParameterNotNull(premiumDialog, "this$0");
                // Opens the privacy policy address from the dialog's own startActivity and, unlike
                // kind 4, leaves AppOpenManager untouched.
                premiumDialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html")));
                return;
        }
    }
}

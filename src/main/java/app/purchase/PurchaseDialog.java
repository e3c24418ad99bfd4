package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.devcraft.aiphotoeditor.R;

import purchase.PurchaseItem;

/**
 * Test purchase dialog: one product with its store price and a buy button (ButtonClickListener 0),
 * which hands the product id and the fixed "android.test.purchased" description to
 * purchaseListener. Nothing is bought or granted here; the listener decides.
 */
public final class PurchaseDialog extends DialogFragment {

    /** Told which product the user chose to buy, with the product's description as JSON. */
    public interface PurchaseListener {
        void onPurchase(String productId, String productJson);
    }

    public PurchaseItem purchaseItem;
    public PurchaseListener purchaseListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase_test, container, false);
        ((TextView) view.findViewById(R.id.tv_product)).setText(purchaseItem.productId);
        ((TextView) view.findViewById(R.id.tv_price)).setText(AppPurchaseManager.getInstance().getPrice(purchaseItem.productId));
        view.findViewById(R.id.btn_buy).setOnClickListener(new ButtonClickListener(this, 0));
        return view;
    }
}

package ratedialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.devcraft.aiphotoeditor.R;

import app.dialog2.BaseDialog;
import rate.RateManager;
import rating.RatingCallback;

/**
 * The "rate us" dialog shown on leaving the app: one to five stars with an optional comment, or
 * "Maybe later" (also on back). It counts as shown for this session.
 */
public class RateDialog extends BaseDialog {
    public RateDialog(Activity activity, RatingCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_rate);
        setCanceledOnTouchOutside(false);
        RatingBar stars = findViewById(R.id.rbRate);
        EditText comment = findViewById(R.id.etRateComment);
        View submit = findViewById(R.id.tvRateSubmit);
        submit.setEnabled(false);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> submit.setEnabled(rating > 0));
        submit.setOnClickListener(v -> {
            dismiss();
            callback.onRating(stars.getRating(), comment.getText().toString());
        });
        findViewById(R.id.tvRateLater).setOnClickListener(v -> {
            dismiss();
            callback.onMaybeLater();
        });
        setOnCancelListener(d -> callback.onMaybeLater());
    }

    public static void show(Activity activity, RatingCallback callback) {
        RateManager.getInstance(activity).prepareRate();
        new RateDialog(activity, callback).show();
    }
}

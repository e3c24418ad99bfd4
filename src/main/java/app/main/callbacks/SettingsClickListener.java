/*
 * Opens a bottom sheet of settings on the main screen. The sheet has four rows: language, more
 * apps, share, and feedback. The last three first call AppOpenManager.e().r = false and set
 * activity.skipAdOnResume before leaving the app. The language row only starts LanguageActivity.
 */
package app.main.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.LanguageActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final NewMainActivity activity;

    public SettingsClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bsd = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the view becomes the dialog's content through
        // setContentView below.
        View rootView = inflater.inflate(R.layout.bottom_setting_dialog, null);
        RelativeLayout ll_Language = rootView.findViewById(R.id.ll_language);
        RelativeLayout ll_More_app = rootView.findViewById(R.id.ll_more_app);
        RelativeLayout ll_Share = rootView.findViewById(R.id.ll_share);
        RelativeLayout ll_FeedBack = rootView.findViewById(R.id.ll_feedback);

        // This is the only row that stays inside the app, and it changes neither flag.
        ll_Language.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Intent intent = new Intent(activity, LanguageActivity.class);
                activity.startActivity(intent);
            }
        });
        ll_More_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppOpenManager.e().r = false;
                // Set before the store page opens, so the activity sees it when the user returns
                // and onResume runs.
                activity.skipAdOnResume = true;
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio")));
            }
        });
        ll_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppOpenManager.e().r = false;
                activity.skipAdOnResume = true;
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares a store listing address built from the running package name, so it
                // follows whatever package id the app is installed under.
                final String appPackageName = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, "FeedBack");
                intent.putExtra(Intent.EXTRA_TEXT, appPackageName);
                activity.startActivity(Intent.createChooser(intent, "Share to"));
            }
        });
        ll_FeedBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                AppOpenManager.e().r = false;
                activity.skipAdOnResume = true;
                Intent email = new Intent(android.content.Intent.ACTION_SEND);

                // Sends one fixed recipient address plus a subject and starting text to an email
                // app.
                email.setType("text/email");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                email.putExtra(Intent.EXTRA_TEXT, "Dear ...," + "");
                // If no installed app resolves the intent, a toast is shown instead, so
                // startActivity is never called with no handler. The flags set above stay set in
                // that case.
                if (email.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(email, "Tell me things which are not correct:"));
                } else
                    Toast.makeText(activity, "You don't have any email apps to contact us.", Toast.LENGTH_SHORT).show();
            }
        });

        // The click listeners are attached before the sheet is shown. Each tap on settings builds
        // a new sheet.
        bsd.setContentView(rootView);
        bsd.show();
    }
}

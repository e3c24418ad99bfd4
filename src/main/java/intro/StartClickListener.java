/*
 * Handles the start button on the opening intro screen by replacing the activity's frame content
 * with the slider fragment.
 */
package intro;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zenrarix.Intro.view.intro.IntroActivity;
import com.devcraft.aiphotoeditor.R;

public final class StartClickListener implements View.OnClickListener {

    public final IntroFragment fragment;

    public StartClickListener(IntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        IntroActivity activity = ((IntroActivity) this.fragment.getActivity());
        Log.e("IntroActivity", "onClick: click");
        // The same slider instance held by the activity is reused, so its page fragments are
        // reused too.
        IntroSliderFragment frag = activity.pagerFragment;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Replacing removes IntroFragment from the frame. Without addToBackStack, pressing back
        // does not bring it back.
        transaction.replace(R.id.frame, frag);
        transaction.commit();
    }

}

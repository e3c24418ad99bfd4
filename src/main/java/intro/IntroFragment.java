/*
 * Shows the opening intro screen with a start button. Pressing it swaps the slider into the
 * activity's frame.
 */
package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devcraft.aiphotoeditor.R;

public class IntroFragment extends Fragment {

    public IntroFragment() { }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        LinearLayout start = rootView.findViewById(R.id.btn_start);
        // The listener keeps this fragment and uses it to reach the host activity, which must be
        // an IntroActivity.
        start.setOnClickListener(new StartClickListener(this));
        return rootView;
    }

    /**
     * This adds nothing to the base behaviour; all view setup happens in onCreateView.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

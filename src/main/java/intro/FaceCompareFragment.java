/*
 * Shows the first intro page as a before/after comparison of a face photo. onCreateView inflates
 * its layout, finds the comparison view and loads two drawables into it as the before and after
 * bitmaps.
 */
package intro;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.devcraft.aiphotoeditor.R;
import com.mobiai.views.beforeafter.BeforeAfter;

public class FaceCompareFragment extends Fragment {

    public FaceCompareFragment() { }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // The view is returned rather than attached so the pager can place it.
        View rootView = inflater.inflate(
                R.layout.fragment_before_after_intro_a, container, false);
        BeforeAfter faceCompareView = rootView.findViewById(R.id.before_after_a);
        // The before image is read through the host activity's resources and the after image
        // through the context's. Both are available once the fragment is attached, which holds
        // during onCreateView.
        faceCompareView.setBeforeImage(
                BitmapFactory.decodeResource(this.getActivity().getResources(), R.drawable.face_before)
        );
        faceCompareView.setAfterImage(
                BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.face_after)
        );
        return rootView;
    }

}

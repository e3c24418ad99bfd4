/*
 * Shows the third intro page as a before/after comparison of a face photo. onCreateView inflates
 * the page layout, finds the comparison view and gives it two bitmaps decoded from drawables.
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

public class DetailFaceFragment extends Fragment {

    /**
     * Holds the comparison view once onCreateView has run; it stays null before then.
     */
    public BeforeAfter beforeAfter;

    public DetailFaceFragment() { }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment return the view without adding it to the container
        // itself, because the pager attaches it.
        View rootView = inflater.inflate(R.layout.fragment_before_after_intro_c, container, false);
        beforeAfter = rootView.findViewById(R.id.before_after_c);
        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached. Each bitmap is decoded in full on the calling thread.
        beforeAfter.setBeforeImage(BitmapFactory.decodeResource(this.getContext().getResources(),
                R.drawable.detail_face_before));
        beforeAfter.setAfterImage(BitmapFactory.decodeResource(this.getContext().getResources(),
                R.drawable.detail_face_after));
        return rootView;
    }

}

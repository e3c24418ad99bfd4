/*
 * Runs the three-page intro slider and, after the last page, opens the main screen. The
 * constructor builds the three page fragments. onCreateView puts them into a pager that does not
 * respond to swipes and connects the continue and back buttons. NextClickListener and
 * PrevClickListener read and change the public pager, description and back-button fields. They
 * keep the description in step with the page index. launchMain is the single exit, reached
 * directly or through the ad callbacks.
 */
package intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.adapter.IntroPagerAdapter;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.devcraft.aiphotoeditor.R;

public class IntroSliderFragment extends Fragment {

    public IntroPagerAdapter adapter;

    public TextView description;
    public ViewPager2 pager;

    public CardView continuousCard;
    public ImageView backButton;
    public FaceCompareFragment faceFragment;
    public OldPictureFragment oldPictureFragment;
    public DetailFaceFragment detailFragment;

    public static final String TAG = IntroSliderFragment.class.getName();

    /**
     * The page fragments are created once per slider instance, each with an empty arguments
     * bundle. Every pager adapter built later reuses these same objects.
     */
    public IntroSliderFragment() {
        FaceCompareFragment face = new FaceCompareFragment();
        Bundle bundle = new Bundle();
        face.setArguments(bundle);
        this.faceFragment = face;

        OldPictureFragment oldPicture = new OldPictureFragment();
        bundle = new Bundle();
        oldPicture.setArguments(bundle);
        this.oldPictureFragment = oldPicture;

        DetailFaceFragment detail = new DetailFaceFragment();
        bundle = new Bundle();
        detail.setArguments(bundle);
        this.detailFragment = detail;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_slider, container, false);

        this.pager = rootView.findViewById(R.id.pager);
        this.description = rootView.findViewById(R.id.txt_desc);
        this.continuousCard = rootView.findViewById(R.id.img_continuous);
        this.backButton = rootView.findViewById(R.id.img_back);

        this.adapter = new IntroPagerAdapter(this.getActivity(),
                this.faceFragment,
                this.oldPictureFragment,
                this.detailFragment);

        // A limit of 5 on each side of the current page keeps indexes 0 to 2, the pages the
        // listeners use, created while moving between them.
        this.pager.setOffscreenPageLimit(5);
        this.pager.setAdapter(this.adapter);
        this.pager.setCurrentItem(0);
        // Swiping is disabled so that only the buttons change the page; this keeps the description
        // text matched to the page index.
        this.pager.setUserInputEnabled(false);

        // Page 0 is shown first, so its description is set here to match.
        this.description.setText(this.getString(R.string.shapern_blurred));

        this.continuousCard.setOnClickListener(new NextClickListener(this));
        this.backButton.setOnClickListener(new PrevClickListener(this));
        return rootView;
    }

    /**
     * When isFromOther is false no extras are added and imagePath is ignored, which is why callers
     * pass "" in that case.
     */
    public final void launchMain(boolean isFromOther, String imagePath) {
        Intent mainIntent = new Intent(this.getActivity(), MainActivityV2.class);
        if (isFromOther) {
            mainIntent.putExtra("IMAGE_PATH", imagePath);
            mainIntent.putExtra("IS_FROM_OTHER", true);
        }
        this.getActivity().startActivity(mainIntent);
        // Finishing the host activity removes the intro from the back stack, so pressing back on
        // the main screen does not return here.
        this.getActivity().finish();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

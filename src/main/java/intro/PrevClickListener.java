/*
 * Moves the intro slider back one page when the back button is pressed. It also restores the
 * description and back-button state for the page it goes to.
 */
package intro;

import android.view.View;

import com.devcraft.aiphotoeditor.R;

public final class PrevClickListener implements View.OnClickListener {

    public final IntroSliderFragment fragment;

    public PrevClickListener(IntroSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // On page 0 no case matches, so the click does nothing; the button is hidden there anyway.
        switch (this.fragment.pager.getCurrentItem()) {
            case 2:
                this.fragment.pager.setCurrentItem(1);
                this.fragment.description.setText(this.fragment.getString(R.string.restore_old_picture));
                break;

            case 1:
                this.fragment.pager.setCurrentItem(0);
                // The back button is hidden only on the first page, because there is nothing
                // before it. NextClickListener shows it again.
                this.fragment.backButton.setVisibility(View.GONE);
                this.fragment.description.setText(this.fragment.getString(R.string.shapern_blurred));
                break;

        }
    }

}

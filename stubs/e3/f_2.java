// Stand-in for the BubbleShowCase library's builder (as the app's code names it): e3.f_2,
// the settings of one bubble: b its text, c its background colour, d its text colour, e the highlight
// mode, f and g whether taps on the target and on the close mark are ignored, h the arrow sides, i the
// target view, j the listener, k the layout listener that waits for the target.
package e3;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class f_2 {
    public final Activity a;
    public String b;
    public Integer c;
    public Integer d;
    public int e;
    public Boolean f;
    public Boolean g;
    public final ArrayList<b_2.a_2> h = new ArrayList<>();
    public WeakReference<View> i;
    public g_2 j;
    public ViewTreeObserver.OnGlobalLayoutListener k;

    public f_2(Activity activity) {
        this.a = activity;
    }
}

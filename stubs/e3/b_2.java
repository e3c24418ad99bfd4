// Stand-in for the BubbleShowCase library's showcase (as the app's code names it): e3.b_2.
// l() dims the screen over the activity and shows the text in a bubble next to the target (below
// it for the TOP arrow, else above); a tap on the bubble, the target or the dimmed background goes to
// the listener. a() takes the bubble away.
package e3;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class b_2 {
    private final f_2 builder;
    private FrameLayout overlay;

    public b_2(f_2 builder) {
        this.builder = builder;
    }

    public void l() {
        Activity activity = builder.a;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (builder.j != null) {
                builder.j.c(this);
            }
        });
        TextView bubble = new TextView(activity);
        bubble.setText(builder.b);
        bubble.setTextColor(builder.d != null ? builder.d : Color.BLACK);
        int pad = (int) (12 * density);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(builder.c != null ? builder.c : Color.WHITE);
        shape.setCornerRadius(8 * density);
        bubble.setBackground(shape);
        bubble.setOnClickListener(v -> {
            if (builder.j != null) {
                builder.j.d(this);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        View target = builder.i == null ? null : builder.i.get();
        if (target != null) {
            Rect rect = new Rect();
            target.getGlobalVisibleRect(rect);
            if (builder.h.isEmpty() || builder.h.contains(a_2.TOP)) {
                params.topMargin = rect.bottom;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params.bottomMargin = root.getHeight() - rect.top;
            }
            if (!Boolean.TRUE.equals(builder.f)) {
                View hit = new View(activity);
                FrameLayout.LayoutParams hitParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
                hitParams.leftMargin = rect.left;
                hitParams.topMargin = rect.top;
                hit.setOnClickListener(v -> {
                    if (builder.j != null) {
                        builder.j.a(this);
                    }
                });
                overlay.addView(hit, hitParams);
            }
        }
        overlay.addView(bubble, params);
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void a() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** The side of the bubble its arrow points from. */
    public enum a_2 {
        TOP
    }
}

/*
 * A ViewPager whose swiping can be switched off through pagingEnabled, which starts true. Each
 * touch-down calls setTouch(true), and each touch-up schedules setTouch(false) three seconds later
 * on the main thread. The time field is only stored and returned.
 */
package com.zenrarix.Intro.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled;
    public int time;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    public int getTime() {
        return time;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is disabled this returns false, so the pager never takes a gesture away from
        // its child views.
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A press calls setTouch(true) at once, before the paging check, so it runs even while
        // paging is disabled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setTouch(true);
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            // Every ACTION_UP posts its own delayed runnable, so three quick taps queue three
            // setTouch(false) calls, each 3000 ms after its own release.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    setTouch(false);
                }
            }, 3000);
        }
        // Returning false when paging is off means the event is not consumed, so a swipe never
        // changes the page.
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setTouch(boolean isTouch) {

    }

    public void setTime(int time) {
        this.time = time;
    }
}

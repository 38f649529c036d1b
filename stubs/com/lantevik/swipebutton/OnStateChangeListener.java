// Stand-in for the app's SwipeButton state listener: active = the thumb was swiped to the end.
package com.lantevik.swipebutton;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}

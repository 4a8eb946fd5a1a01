/*
 * Stand-in for the pickerview library's wheel, which no registry here serves: a plain View that
 * the picker layouts can inflate.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

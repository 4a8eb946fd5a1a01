/*
 * Gives typed access to the pickerview_options layout: a LinearLayout root, an inner LinearLayout
 * and three WheelViews. inflate creates the hierarchy and passes it to bind, which also works on a
 * hierarchy inflated elsewhere. bind looks up all four children by id and builds the binding only
 * when every lookup succeeds, so the public fields are never null once an instance exists.
 */
package com.bigkoo.pickerview.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.lib.WheelView;

public final class PickerviewOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView options1;
    @NonNull
    public final WheelView options2;
    @NonNull
    public final WheelView options3;
    @NonNull
    public final LinearLayout optionspicker;

    private PickerviewOptionsBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3, @NonNull LinearLayout optionspicker) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the false flag keeps inflation from attaching, and
        // the branch below adds root itself when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pickerview_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId"})
    public static PickerviewOptionsBinding bind(@NonNull View rootView) {
        // Lookups run options1, options2, options3, optionspicker, and each failure records its
        // name, so with options2 and optionspicker both absent the exception names options2.
        String missingId;
        WheelView options1 = rootView.findViewById(R.id.options1);
        if (options1 != null) {
            WheelView options2 = rootView.findViewById(R.id.options2);
            if (options2 != null) {
                WheelView options3 = rootView.findViewById(R.id.options3);
                if (options3 != null) {
                    LinearLayout optionspicker = rootView.findViewById(R.id.optionspicker);
                    if (optionspicker != null) {
                        // Throws ClassCastException if rootView is not a LinearLayout.
                        return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2, options3, optionspicker);
                    }
                    missingId = "optionspicker";
                } else {
                    missingId = "options3";
                }
            } else {
                missingId = "options2";
            }
        } else {
            missingId = "options1";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the pickerview_time layout: a LinearLayout root, an inner LinearLayout and
 * five WheelViews named year, month, day, hour and min. inflate builds the hierarchy and delegates
 * to bind, which checks every child id before calling the private constructor. An instance
 * therefore holds all seven views or is never created. Fields and lookups follow alphabetical name
 * order.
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

public final class PickerviewTimeBinding implements ViewBinding {
    /**
     * The five wheel fields and timepicker are public and final; rootView is reachable only
     * through getRoot.
     */
    @NonNull
    public final WheelView day;
    @NonNull
    public final WheelView hour;
    @NonNull
    public final WheelView min;
    @NonNull
    public final WheelView month;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout timepicker;
    @NonNull
    public final WheelView year;

    private PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached only by the addView below; attachToParent
        // true with a null parent fails there, after inflation.
        View root = inflater.inflate(R.layout.pickerview_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId"})
    public static PickerviewTimeBinding bind(@NonNull View rootView) {
        // Lookup order is day, hour, min, month, timepicker, year, and the first absent one is
        // named; a layout missing both min and year reports min.
        String missingId;
        WheelView day = rootView.findViewById(R.id.day);
        if (day != null) {
            WheelView hour = rootView.findViewById(R.id.hour);
            if (hour != null) {
                WheelView min = rootView.findViewById(R.id.min);
                if (min != null) {
                    WheelView month = rootView.findViewById(R.id.month);
                    if (month != null) {
                        LinearLayout timepicker = rootView.findViewById(R.id.timepicker);
                        if (timepicker != null) {
                            WheelView year = rootView.findViewById(R.id.year);
                            if (year != null) {
                                // Arguments follow the constructor's alphabetical order; swapping
                                // two WheelView arguments would still compile but would mislabel
                                // the wheels.
                                return new PickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, timepicker, year);
                            }
                            missingId = "year";
                        } else {
                            missingId = "timepicker";
                        }
                    } else {
                        missingId = "month";
                    }
                } else {
                    missingId = "min";
                }
            } else {
                missingId = "hour";
            }
        } else {
            missingId = "day";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

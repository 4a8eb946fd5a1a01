/*
 * Wraps the layout_basepickerview layout, whose root and two inner containers are all
 * FrameLayouts, as typed final fields. inflate builds the layout, adds it to a parent if asked,
 * and hands the root to bind. bind finds contentContainer and then outmostContainer by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.bigkoo.pickerview.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.R;

public final class LayoutBasepickerviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout outmostContainer;

    private LayoutBasepickerviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer, @NonNull FrameLayout outmostContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.outmostContainer = outmostContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId"})
    public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
        String missingId;
        FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
        if (contentContainer != null) {
            FrameLayout outmostContainer = rootView.findViewById(R.id.outmost_container);
            if (outmostContainer != null) {
                // rootView must itself be a FrameLayout for this cast; findViewById also checks
                // the root's own id, so either container could be the root view itself.
                return new LayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer, outmostContainer);
            }
            missingId = "outmostContainer";
        } else {
            missingId = "contentContainer";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

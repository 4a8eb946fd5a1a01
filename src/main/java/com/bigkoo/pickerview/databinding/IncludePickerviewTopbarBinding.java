/*
 * Holds typed references to the views of the include_pickerview_topbar layout: a RelativeLayout
 * root with two Buttons and a TextView. Callers get an instance through inflate, which builds the
 * layout, or through bind, which wraps an existing view. Both paths end in bind, which looks up
 * each child by id and fails if any is absent. All fields are final and set once in the private
 * constructor.
 */
package com.bigkoo.pickerview.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.R;

public final class IncludePickerviewTopbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button diaglogBtSure;
    @NonNull
    public final Button dialogBtCancel;
    @NonNull
    public final TextView tvTitle;

    private IncludePickerviewTopbarBinding(@NonNull RelativeLayout rootView, @NonNull Button diaglogBtSure, @NonNull Button dialogBtCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.diaglogBtSure = diaglogBtSure;
        this.dialogBtCancel = dialogBtCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent;
        // when attachment is asked for, addView below does it, and attachToParent true then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId"})
    public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
        // Children are checked in the order sure, cancel, title, and the exception names only the
        // first missing one: if both buttons are absent it reports diaglogBtSure.
        String missingId;
        Button diaglogBtSure = rootView.findViewById(R.id.diaglog_bt_sure);
        if (diaglogBtSure != null) {
            Button dialogBtCancel = rootView.findViewById(R.id.dialog_bt_cancel);
            if (dialogBtCancel != null) {
                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                if (tvTitle != null) {
                    // The cast needs rootView itself to be a RelativeLayout, otherwise it throws
                    // ClassCastException.
                    return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, diaglogBtSure, dialogBtCancel, tvTitle);
                }
                missingId = "tvTitle";
            } else {
                missingId = "dialogBtCancel";
            }
        } else {
            missingId = "diaglogBtSure";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

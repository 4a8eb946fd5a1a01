/*
 * Robolectric checks of the picker library's view bindings. Calling inflate on each of four
 * layouts must fill the fields read here. Calling bind on a view tree that lacks a required view
 * must throw a NullPointerException that names that view's id entry.
 */
package com.bigkoo.pickerview.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bigkoo.pickerview.lib.WheelView;

@RunWith(RobolectricTestRunner.class)
public class PickerBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatesTheFourLayouts() {
        IncludePickerviewTopbarBinding topbar = IncludePickerviewTopbarBinding.inflate(inflater);
        assertNotNull(topbar.diaglogBtSure);
        assertNotNull(topbar.tvTitle);
        LayoutBasepickerviewBinding base = LayoutBasepickerviewBinding.inflate(inflater);
        assertNotNull(base.contentContainer);
        PickerviewOptionsBinding options = PickerviewOptionsBinding.inflate(inflater);
        // In the options layout the root view is itself the optionspicker view, so both references
        // point to the same object.
        assertSame(options.getRoot(), options.optionspicker);
        assertNotNull(options.options3);
        PickerviewTimeBinding time = PickerviewTimeBinding.inflate(inflater);
        assertNotNull(time.year);
        assertNotNull(time.min);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // The tree holds only the day wheel. Because the message names hour, bind must have found
        // day, and hour is the first required view it reports missing.
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        WheelView day = new WheelView(RuntimeEnvironment.getApplication(), null);
        day.setId(com.bigkoo.pickerview.R.id.day);
        root.addView(day);
        try {
            PickerviewTimeBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: hour", e.getMessage());
        }
    }
}

/*
 * Stand-in for the phone's launcher and screen, driven by Robolectric: starts the manifest's
 * launcher activity with Bluetooth on, follows the activities it starts and finishes, allows the
 * permissions that a screen asks for as a user would, and after each step prints the screen (each
 * visible view's id and text) and every BLE packet sent. Then it takes commands from standard
 * input, one a line; a view is named by its id or its text:
 *   tap VIEW | hold VIEW (long press) | seek VIEW N (a drag to N) | color R G B (a colour picked)
 *   back | recreate | quit
 * Two stand-in lamps answer searches.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class PhoneLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {

        private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        private final List<StandInLamp> lamps = List.of(new StandInLamp("A4:C1:38:00:00:01"), new StandInLamp("A4:C1:38:00:00:02"));
        private int packetsShown;

        @Test
        public void run() throws Exception {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            Context context = RuntimeEnvironment.getApplication();
            open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while (!screens.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit")) {
                if (!line.isBlank()) {
                    System.out.println("> " + line.trim());
                    command(line.trim().split("\\s+"));
                    settle();
                }
            }
        }

        private void open(Intent intent) throws ClassNotFoundException {
            if (!screens.isEmpty()) {
                screens.peek().pause().stop();
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== " + screen.getSimpleName());
            screens.push(Robolectric.buildActivity(screen, intent).setup());
            settle();
        }

        /** Runs what is posted (waiting for what is posted for later), lets the lamps hear, follows started and finished screens, prints. */
        private void settle() throws ClassNotFoundException {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            for (StandInLamp lamp : lamps) {
                lamp.hear();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = screens.peek().get();
            Intent next = shadowOf(top).getNextStartedActivity();
            // A permission request starts the system's permission screen.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                System.out.println("permissions asked: " + String.join(", ", request.requestedPermissions) + ": allowed");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // Every result in this array is zero, which is PackageManager.PERMISSION_GRANTED,
                // so each permission asked for counts as allowed. A real phone lets the user deny
                // any of them, a case never produced here.
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                next = shadowOf(top).getNextStartedActivity();
            }
            if (next != null) {
                open(next);
                return;
            }
            boolean topFinished = screens.peek().get().isFinishing();
            screens.removeIf(screen -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
            if (screens.isEmpty()) {
                System.out.println("== (no screen: the app has closed)");
                return;
            }
            if (topFinished) {
                System.out.println("== " + screens.peek().get().getClass().getSimpleName());
                screens.peek().restart().resume();
                settle();
                return;
            }
            print();
        }

        private void print() {
            // Packets are read back from what the app logs under this tag, not from the
            // advertiser, so only sends that the app logs are shown.
            List<ShadowLog.LogItem> packets = ShadowLog.getLogsForTag("ControlFragmentPresenter");
            for (ShadowLog.LogItem item : packets.subList(packetsShown, packets.size())) {
                System.out.println("ble " + item.msg);
            }
            packetsShown = packets.size();
            printViews(screens.peek().get().getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                printViews(dialog.getWindow().getDecorView(), "    ");
            }
        }

        private void printViews(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String text = view instanceof TextView ? ((TextView) view).getText().toString()
                    : view instanceof SeekBar ? String.valueOf(((SeekBar) view).getProgress())
                    : view.getContentDescription() != null ? view.getContentDescription().toString() : "";
            if (!text.isEmpty() || (view.isClickable() && !id.isEmpty())) {
                System.out.println(indent + (id.isEmpty() ? "" : id + ": ") + text + (view.isSelected() ? " (marked)" : ""));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printViews(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }

        private void command(String[] words) throws Exception {
            Activity activity = screens.peek().get();
            switch (words[0]) {
                case "back":
                    activity.onBackPressed();
                    return;
                case "recreate":
                    screens.push(screens.pop().recreate());
                    return;
                case "color":
                    ((ColorPickerView) find(activity, "colorPickerView")).fireColorListener(
                            Color.rgb(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), true);
                    return;
            }
            boolean seek = words[0].equals("seek");
            String name = String.join(" ", Arrays.copyOfRange(words, 1, words.length - (seek ? 1 : 0)));
            View view = find(activity, name);
            // A text is tapped through the row or button that holds it.
            while (view != null && !seek && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) {
                System.out.println("no visible view " + name);
            } else if (words[0].equals("tap")) {
                view.performClick();
            } else if (words[0].equals("hold")) {
                view.performLongClick();
            } else if (seek) {
                SeekBar seekBar = (SeekBar) view;
                SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
                listener.onStartTrackingTouch(seekBar);
                // The drag is a single jump. setProgress reports the change once with fromUser
                // false, whereas a real drag reports each step along the way with fromUser true.
                seekBar.setProgress(Integer.parseInt(words[words.length - 1]));
                listener.onStopTrackingTouch(seekBar);
            } else {
                System.out.println("commands: tap VIEW, hold VIEW, seek VIEW N, color R G B, back, recreate, quit");
            }
        }

        /** The dialog's view, or else the screen's, whose id or text is name. */
        private View find(Activity activity, String name) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<View> found = new ArrayList<>();
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), name, found);
            }
            collect(activity.getWindow().getDecorView(), name, found);
            return found.isEmpty() ? null : found.get(0);
        }

        private void collect(View view, String name, List<View> found) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if ((view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).equals(name))
                    || (view instanceof TextView && ((TextView) view).getText().toString().equals(name))) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), name, found);
                }
            }
        }
    }
}

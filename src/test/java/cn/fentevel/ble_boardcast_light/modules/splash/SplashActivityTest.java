/*
 * Robolectric checks that SplashActivity opens MainActivity only after a delay and then finishes
 * itself. They also check that pressing back while it waits leaves nothing opened.
 */
package cn.fentevel.ble_boardcast_light.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends Screens {

    @Test
    public void opensMainAndFinishes() {
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class)).get();
        // Nothing is started at once, because the start is posted to run later on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper's clock by one second runs every task due by then. The splash
        // delay must therefore stay at or under one second for this test to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class)).get();
        // Back is pressed before the delay has run, so the posted start must not open MainActivity
        // afterwards.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

package com.ixrenor.instagram.saver;

import com.ixrenor.instagram.saver.activities.MainActivity;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric as the app's host. It starts the stand-in server, points
 * the app at it, launches SplashActivity, runs until MainActivity shows, writes a screenshot to
 * target/screens/ and prints the activity and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + StubServer.shared().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Host.follow(splash, MainActivity.class, 20000);
        Host.runUntil(() -> false, 2000);
        System.out.println("Screenshot: " + Host.screenshot(main, "main").getAbsolutePath());
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Texts on screen:\n" + Host.texts(main.getWindow().getDecorView()));
    }
}

/*
 * Checks that Helper's static premium flag answers before any instance exists, and that it still
 * answers after clean() calls made in an overlapping order. Reflection resets the static fields
 * first.
 */
package com.ixrenor.instagram.saver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrenor.instagram.saver.preferences.Helper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Premium state answers before initInstance and keeps answering after clean. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /**
     * Runs after each test so a premium flag set here cannot leak into other tests that share the
     * static Helper.
     */
    @After
    public void unpaid() {
        Helper.setPremiumState(false);
    }

    @Test
    public void beforeInitInstanceAndAfterClean() throws Exception {
        // Nulling both static fields reproduces a process in which initInstance has not run;
        // isPremium must then answer false without failing.
        for (String name : new String[]{"instance", "appContext"}) {
            Field field = Helper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        assertFalse(Helper.isPremium());

        // A restarted MainActivity: the new one's onCreate, then the old one's onDestroy.
        Helper.initInstance(RuntimeEnvironment.getApplication());
        Helper.setPremiumState(true);
        Helper.initInstance(RuntimeEnvironment.getApplication());
        // The clean after a second initInstance must not drop the premium value set in between.
        Helper.clean();
        assertTrue(Helper.isPremium());
        // Clearing the flag and cleaning again must leave false.
        Helper.setPremiumState(false);
        Helper.clean();
        assertFalse(Helper.isPremium());
    }
}

/*
 * Confirms the app runs under its own package name and that looking up app_name by name yields the
 * same id as the generated R constant.
 */
package com.ixrenor.instagram.saver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesResolveByTheGivenIds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.ixrenor.instagram.saver", context.getPackageName());
        assertEquals(R.string.app_name, context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
    }
}

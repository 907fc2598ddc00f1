package com.ixrenor.instagram.saver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Robolectric's part as the app's host, for the start command and the tests. */
public final class Host {

    private Host() {
    }

    /** Runs the main looper in 10 ms steps until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** A thread started since the snapshot that runs code of the owner class, or null if none shows within 2 s. */
    public static Thread startedThread(Set<Thread> before, Class<?> owner) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                if (!before.contains(e.getKey()) && Arrays.toString(e.getValue()).contains(owner.getName())) return e.getKey();
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Starts each activity the current one starts, as the system would, until one of the given class shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> until, long millis) throws Exception {
        Activity current = from;
        long deadline = System.currentTimeMillis() + millis;
        while (!until.isInstance(current)) {
            Activity[] holder = {current};
            Intent[] next = new Intent[1];
            if (!runUntil(() -> (next[0] = shadowOf(holder[0]).getNextStartedActivity()) != null,
                    deadline - System.currentTimeMillis())) {
                throw new AssertionError(current.getClass().getSimpleName() + " started no activity");
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            current = Robolectric.buildActivity(type, next[0]).setup().get();
        }
        return (T) current;
    }

    /** The texts of the visible TextViews under the root, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Writes the activity's window as a PNG under target/screens/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bitmap, code -> result[0] = code, new Handler(Looper.getMainLooper()));
        runUntil(() -> result[0] != -1, 5000);
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Forgets the FileProvider's roots: it keeps them in a static map, but each test has its own storage. */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}

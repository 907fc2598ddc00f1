/*
 * Drives CommonAPI.getFullDetailFeed with one shared DisposableObserver across three calls. The
 * first call fetches the first page, and the second passes that page's next_max_id to get the next
 * one. The third call follows clearing the cookies. Models and errors land in one list in arrival
 * order, so indexes 0 and 1 are the pages and index 2 is the error. await pumps the main looper
 * because onNext must be delivered there.
 */
package com.ixrenor.instagram.saver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class CommonAPITest {

    /**
     * Holds delivered models and throwables in arrival order; await counts its size.
     */
    private final List<Object> results = new ArrayList<>();
    private final DisposableObserver<FullDetailModel> observer = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel model) {
            // Fails the run if a page is delivered on a background thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            results.add(model);
        }

        @Override
        public void onError(Throwable e) {
            results.add(e);
        }

        @Override
        public void onComplete() {
        }
    };

    @Test
    public void oneObserverGetsEveryPageAndLoggedOutGetsAnError() throws Exception {
        StubServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        // The cookie string appears to be read per request: clearing it later, with the same
        // CommonAPI instance, yields a 403.
        SharePrefs.getInstance(context).putString(SharePrefs.COOKIES, "ds_user_id=1001; sessionid=sess-alice-1001");
        CommonAPI api = CommonAPI.getInstance(context);

        api.getFullDetailFeed(observer, "1001", "");
        await(1);
        FullDetailModel first = (FullDetailModel) results.get(0);
        assertEquals("alice.travels", first.getUser_detail().getUser().getUsername());
        api.getFullDetailFeed(observer, "1001", first.getFeed().getNext_max_id());
        await(2);
        List<String> codes = new ArrayList<>();
        // Both pages together must list these five codes in this order, so paging neither drops
        // nor repeats an item.
        for (int i = 0; i < 2; i++) for (ItemModel item : ((FullDetailModel) results.get(i)).getFeed().getItems()) codes.add(item.getCode());
        assertEquals("[CAl1ce00001, CAl1ce00002, CAl1ce00003, CAl1ce00004, CAl1ce00005]", codes.toString());

        SharePrefs.getInstance(context).putString(SharePrefs.COOKIES, "");
        api.getFullDetailFeed(observer, "1001", "");
        await(3);
        // The cast fails with ClassCastException if the error is not an HTTP error.
        assertEquals(403, ((HttpException) results.get(2)).code());
    }

    /**
     * Idles the main looper up to 1000 times with 10 ms sleeps, about 10 s, until count results
     * arrive, then requires exactly count, so an extra delivery fails too.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, results.size());
    }
}

package org.alrirex.livebroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import org.alrirex.storage.ICacheStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The live feed as its host opens it (LibLivebroadcast.with(..).open(..)), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    static final String TOKEN = "token-anna";

    TestFeedListener listener;
    LibLivebroadcast lib;
    AppCompatActivity activity;
    ICacheStorage storage;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Constructor<?> make = Class.forName("org.alrirex.storage.CacheStorage").getDeclaredConstructor(android.content.Context.class);
        make.setAccessible(true);
        storage = (ICacheStorage) make.newInstance(app);
        listener = new TestFeedListener();
        lib = new LibLivebroadcast(app, storage, listener);
    }

    /** Runs the main looper until done holds (the server's answers come back through it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    void open(String token) throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(com.calvedex.baby_ru.R.layout.fragment_page_livebroadcast);
        lib.with(activity, token).open(activity.getSupportFragmentManager(), com.calvedex.baby_ru.R.id.container_fragment);
        waitFor(() -> items() != null && items().getAdapter().getItemCount() > 0);
    }

    RecyclerView items() {
        return activity.findViewById(R.id.rvItems);
    }

    <T extends View> T row(int position, int id) {
        RecyclerView rv = items();
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsFirstPageOfPostsWithTheExtraRows() throws Exception {
        open(TOKEN);

        // 10 posts, newest first, and the post-create, stories, banner, tgb, premium, carousel,
        // spec project and promo rows of the first page
        assertEquals(18, items().getAdapter().getItemCount());
        assertEquals(9, items().getAdapter().getItemViewType(0));
        assertEquals("Врач", ((TextView) row(2, R.id.tvTitle)).getText().toString());
    }
}

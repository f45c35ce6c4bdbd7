/*
 * Checks through Robolectric that MadMixAdapter draws each wrapped item with the delegate
 * registered for its model's class and uses the fallback for any other class. It also checks that
 * a presenter holds the view holder it was bound to and drops it once that row is recycled. The
 * test hosts a RecyclerView in an activity, registers three TextDelegate objects that differ only
 * by their text prefix, and feeds in four ItemWrapper rows. It idles the main looper so layout
 * runs, reads the row texts back, then removes the first row and checks the shift.
 */
package ru.dranofen.madmixadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A mixed list: each row is drawn by the delegate whose model class it wraps, the rest by the fallback. */
@RunWith(RobolectricTestRunner.class)
public class MadMixAdapterTest {

    @Test
    public void rowsGoToTheirDelegatesAndPresentersBindToTheirViews() {
        // setup() takes the activity through create, start and resume, so the list attached by
        // setContentView can be laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        MadMixAdapter adapter = new MadMixAdapter();
        adapter.addDelegate(new TextDelegate<>(String.class, "text:"));
        adapter.addDelegate(new TextDelegate<>(Integer.class, "number:"));
        adapter.setFallbackDelegate(new TextDelegate<>(Object.class, "other:"));
        ItemWrapper<String, TextPresenter> first = new ItemWrapper<>("a");
        // The first wrapper is kept in a variable so its presenter can be reached after binding
        // and again after removal.
        adapter.setItems(Arrays.asList(first, new ItemWrapper<>(7), new ItemWrapper<>(2.5), new ItemWrapper<>("b")));
        list.setAdapter(adapter);
        // Layout is posted to the paused main looper; without idling it, no view holder exists yet
        // and rowText would fail with a null holder.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("text:a", rowText(list, 0));
        assertEquals("number:7", rowText(list, 1));
        // 2.5 autoboxes to Double, which neither the String nor the Integer delegate is registered
        // for, so the Object fallback draws it.
        assertEquals("other:2.5", rowText(list, 2));
        // Identity, not equality: the holder shown at position 0 must be the very object passed to
        // TextPresenter.bind.
        assertSame(list.findViewHolderForAdapterPosition(0), first.getPresenter().view());

        // After removal and another idle, the row for 7 moves up to position 0.
        adapter.removeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("number:7", rowText(list, 0));
        // the removed row was recycled: its presenter let go of the view
        assertNull(first.getPresenter().view());
    }

    private static String rowText(RecyclerView list, int position) {
        // Works only for a position that is laid out on screen; otherwise
        // findViewHolderForAdapterPosition gives null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static class TextPresenter extends ItemPresenter<TextHolder, Object> {
        private final String prefix;

        TextPresenter(Object model, String prefix) {
            super(model);
            this.prefix = prefix;
        }

        @Override
        public void bind(TextHolder view) {
            // super.bind stores the holder in mView, which view() reads; skipping it would make
            // the assertSame check fail.
            super.bind(view);
            ((TextView) view.itemView).setText(prefix + mModel);
        }

        TextHolder view() {
            return mView;
        }
    }

    private static class TextHolder extends MadMixViewHolder<TextPresenter> {
        TextHolder(ViewGroup parent) {
            // The item view is a bare TextView, which is what the casts in bind and rowText
            // expect.
            super(new TextView(parent.getContext()));
        }
    }

    private static class TextDelegate<M> extends MadMixDelegate<M, TextPresenter> {
        private final String prefix;

        TextDelegate(Class<M> modelClass, String prefix) {
            super(modelClass);
            this.prefix = prefix;
        }

        @Override
        protected TextPresenter newPresenter(M model, int position) {
            // Every delegate makes the same presenter class; only the prefix tells which delegate
            // drew a row.
            return new TextPresenter(model, prefix);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new TextHolder(parent);
        }
    }
}

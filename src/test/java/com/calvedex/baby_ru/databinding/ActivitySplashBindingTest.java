/*
 * Checks under Robolectric that the generated ActivitySplashBinding inflates the splash layout and
 * that its imageWelcomeInfo field is the view with R.id.image_welcome_info.
 */
package com.calvedex.baby_ru.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.calvedex.baby_ru.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: a committed binding inflates its layout through the committed R. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashBindingTest {
    @Test
    public void inflatesSplashLayoutByCommittedIds() {
        ActivitySplashBinding binding =
                ActivitySplashBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.imageWelcomeInfo);
        // Comparing the id ties the binding's field to the same R class the app builds against; a
        // non-null check alone would not.
        assertEquals(R.id.image_welcome_info, binding.imageWelcomeInfo.getId());
    }
}

/*
 * Checks that a relationship validation result given to TabSession reaches its callback through a
 * main-thread Handler. The result is handed over before the callback is replaced, and nothing
 * arrives until the main looper is drained, so the callback that gets it is the one set at
 * delivery time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsRelationTest {
    @Test
    public void relationResultReachesTheCallbackSetWhenItIsDelivered() {
        StringBuilder got = new StringBuilder();
        TabSession session = new TabSession(new CustomTabsCallback(), new Handler(Looper.getMainLooper()));
        Uri origin = Uri.parse("https://example.org");
        // RELATION_HANDLE_ALL_URLS is 2, the first number in the expected text.
        session.onRelationshipValidationResult(CustomTabsService.RELATION_HANDLE_ALL_URLS, origin, true, Bundle.EMPTY);
        session.callback = new CustomTabsCallback() {
            @Override
            public void onRelationshipValidationResult(int relation, Uri requested, boolean verified, Bundle extras) {
                got.append(relation).append(' ').append(requested).append(' ').append(verified);
            }
        };
        // Running the posted task here is what calls the replacement callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 https://example.org true", got.toString());
    }
}

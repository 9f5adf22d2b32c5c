/*
 * Starts the icon picker for this app's own icon pack and checks which icons it lists, and in what
 * order.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.welrovan.os14.launcher.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Background;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconSelectActivityTest {
    @Test
    public void changeIconScreenShowsTheIconsThatTheIconPackLists() throws Exception {
        Intent pack = new Intent().putExtra("icon_pack", "com.welrovan.os14.launcher");
        ChangeIconSelectActivity screen = Robolectric.buildActivity(ChangeIconSelectActivity.class, pack).setup().get();
        // icons is read only after Background.finish returns, once the work queued off the main
        // thread is done.
        Background.finish();
        // The order matters: the default icon comes before the cube one.
        assertEquals(Arrays.asList(R.drawable.icon_pack_default, R.drawable.icon_pack_cube_3d), screen.icons);
    }
}

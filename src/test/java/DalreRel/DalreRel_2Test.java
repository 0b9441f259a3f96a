/*
 * Drives the DalreRel_2 plugin under Robolectric and judges it by the log lines written by the
 * stub SDK (tag Init) and the stub engine (tag Unity). setUp gives every test an activity and a
 * keyed init, so both ads start ready, and each show clears its flag until the next preload.
 */
package DalreRel;

import static org.junit.Assert.*;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DalreRel_2Test {
    private final DalreRel_2 plugin = DalreRel_2.instance();

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        plugin.init("key", "channel", 1);
    }

    /**
     * Ends every message for the tag with a newline, so expected strings end in \n, and a tag with
     * no messages gives an empty string.
     */
    private static String logs(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) all.append(item.msg).append('\n');
        return all.toString();
    }

    @Test
    public void initLoadsBothAds() throws Exception {
        DalreRel_2.init = null;
        Thread game = new Thread(() -> plugin.init("key", "channel", 1));
        game.start();
        game.join();
        // init ran off the main thread, so nothing is ready until the main looper runs what init
        // posted.
        assertFalse(plugin.IsPlayable() || plugin.IsPlayableQP());
        ShadowLooper.idleMainLooper();
        assertTrue(plugin.IsPlayable() && plugin.IsPlayableQP());
    }

    @Test
    public void playVideoSendsCallbackAndPreloadReadiesAnother() {
        plugin.PlayVideo("OnVideoEnd");
        assertEquals("AdFlyHiSDK.OnVideoEnd()\n", logs("Unity"));
        assertTrue(logs("Init").contains("video shown, orientation 1\n"));
        assertFalse(plugin.IsPlayable());
        plugin.PreloadVideos();
        assertTrue(plugin.IsPlayable());
    }

    @Test
    public void failureReasonReachesGameAfterDestroyUntilResume() {
        plugin.onDestroy();
        plugin.PlayVideo("Done");
        plugin.onResume();
        // The failed play still cleared the stub's video flag, so this preload is needed before
        // the next play succeeds with an empty message.
        plugin.PreloadVideos();
        plugin.PlayVideo("Done");
        assertEquals("AdFlyHiSDK.Done(activity destroyed)\nAdFlyHiSDK.Done()\n", logs("Unity"));
    }

    @Test
    public void showQPShowsTheAdOnce() {
        plugin.ShowQP();
        plugin.ShowQP();
        // Split with limit -1 keeps trailing pieces, so n occurrences give n+1 parts, and the
        // second ShowQP must show nothing.
        assertEquals(1, logs("Init").split("fullscreen ad shown", -1).length - 1);
    }

    @Test
    public void emptyAppKeyLoadsNothing() {
        plugin.init("", "channel", 0);
        assertFalse(plugin.IsPlayable() || plugin.IsPlayableQP());
        plugin.PlayVideo("Done");
        assertEquals("", logs("Unity"));
    }
}

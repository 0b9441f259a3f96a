/*
 * Runs the plugin once from start to end: init from system properties, then two videos around a
 * fullscreen ad, then onDestroy.
 */
package DalreRel;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does the engine's part: sets the current activity and calls the plugin as game scripts would.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        // Prints every log line, the stubs' output included, to the console.
        ShadowLog.stream = System.out;
        DalreRel_2 plugin = DalreRel_2.instance();
        // Defaults apply when appkey, channel or orientation is unset.
        plugin.init(System.getProperty("appkey", "demo-key"), System.getProperty("channel", "demo"),
                Integer.getInteger("orientation", 0));
        plugin.PlayVideo("OnVideoEnd");
        plugin.ShowQP();
        plugin.PlayVideo("OnVideoEnd");
        plugin.onDestroy();
    }
}

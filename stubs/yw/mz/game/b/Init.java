// Stand-in for the ad SDK: no network and no ad screens; what it would show is one log line.
package yw.mz.game.b;

import android.app.Activity;
import android.util.Log;

public class Init {
    public interface IPlayBack {
        void Suc();
        void Fail(String msg);
    }

    private static Init instance;
    private String appkey = "";
    private boolean destroyed, video, qp;

    public static Init getInstance(Activity activity) {
        if (instance == null) instance = new Init();
        return instance;
    }

    public void initialization(String appkey, String channelID) {
        this.appkey = appkey == null ? "" : appkey;
        Log.i("Init", "initialization: appkey " + appkey + ", channel " + channelID);
    }

    public void onResume() { destroyed = false; }

    public void onDestroy() { destroyed = true; }

    // A load without an app key fails and leaves nothing ready.
    public void preloadingVidos() { video = !appkey.isEmpty(); }

    public boolean isPlayAble() { return video; }

    public void playVideo(IPlayBack back, int orientation) {
        video = false;
        if (destroyed) {
            back.Fail("activity destroyed");
        } else {
            Log.i("Init", "video shown, orientation " + orientation);
            back.Suc();
        }
    }

    public void preloadingQP() { qp = !appkey.isEmpty(); }

    public boolean isShowAbleQP() { return qp; }

    public void showQP(Activity activity) {
        qp = false;
        Log.i("Init", "fullscreen ad shown");
    }
}

/*
 * Bridges a Unity game to an ad SDK: a lazily created singleton takes calls from Unity, runs SDK
 * work on the Android UI thread, and reports video results back by messaging the Unity game object
 * named AdFlyHiSDK. The static init field is the shared state and is filled only inside the
 * UI-thread task posted by init. Until then the query methods return false and onResume, onDestroy
 * and PreloadQP do nothing. PreloadVideos assumes init has already run.
 */
package DalreRel;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import yw.mz.game.b.Init;

public class DalreRel_2{
	private static DalreRel_2 _instance = null;
	static Init init = null;
    public Activity _app;
    public static int _oritation = 0;
	
    /**
     * Creates the instance on first call; every later call returns the same object.
     */
    public static DalreRel_2 instance() {
        if (_instance == null) {
            _instance = new DalreRel_2();
        }
        return _instance;
    }
    
    /**
     * Falls back to _app only when reading currentActivity throws, so a null currentActivity is
     * returned as is.
     */
    private Activity getActivity() {
        Activity activity;
        
        try
        {
            activity = UnityPlayer.currentActivity;
        }
        catch (Exception e)
        {
            activity = _app;
            Log.i("DalreRel", "error getting currentActivity: " + e.getMessage());
        }
        
        return activity;
    }
    
    private void UnitySendMessage(String fName, String pMsg)
    {
        // A null message becomes empty, so a successful video reaches Unity with an empty
        // argument.
        if (pMsg == null) pMsg = "";
        
        try
        {
        	Log.i("DalreRel", "Callback to Unity,game object name:AdFlyHiSDK,callback function:"+fName+",param of function:"+pMsg);
            UnityPlayer.UnitySendMessage("AdFlyHiSDK", fName, pMsg);
        }
        catch (Exception e)
        {
            // If the Unity call throws, the message is only logged and dropped.
            Log.i("DalreRel", "UnitySendMessage: AdFlyHiSDK, " +fName+ ", " +pMsg);
        }
    }
    
//  initialize SDK
    public void init(final String appkey,final String channelID,final int orientation){
    	getActivity().runOnUiThread(new Runnable() {
    		public void run(){
    			// Kept so PlayVideo can later pass the same orientation to the SDK.
    			_oritation = orientation;
    			// Until this runs, init is null and the methods below report no ad.
    			init = Init.getInstance(getActivity());
    			init.initialization(appkey,channelID);
    			onResume();
    			Log.i("DalreRel", "preloadingVideos");
    			// PreloadVideos posts a further UI task, so video preloading starts after this
    			// task finishes, while PreloadQP below runs at once.
    			PreloadVideos();
    			Log.i("DalreRel", "preloadingQP");
    			PreloadQP();
    		}
    	});
    }
    
//    OnResume
    public void onResume(){
    	if (init != null) init.onResume();
    }

//    OnDestroy
    public void onDestroy(){
    	if (init != null) init.onDestroy();
    }

//    HasVideoToShow
    public boolean IsPlayable(){
    	return init != null && init.isPlayAble();
    }

//    Preload Videos
    public void PreloadVideos(){
    	getActivity().runOnUiThread(new Runnable() {
    		public void run() {
    			init.preloadingVidos();
    		}
    	});
    }

//    Show Video
    public void PlayVideo(final String callBackName){
    	getActivity().runOnUiThread(new Runnable() {
    		public void run() {
    			// Checked inside the UI task, so an unloaded video is only logged and Unity gets
    			// no callback.
    			if(IsPlayable()){
    				Log.i("DalreRel", "Begin Play Video");
    				// Both outcomes call the same Unity method: an empty argument means success,
    				// otherwise it carries the failure message.
    				init.playVideo(new Init.IPlayBack() {
    					public void Suc() {
    						Log.i("DalreRel", "Play video success,call the callback function name:"+callBackName);
    						UnitySendMessage(callBackName,null);
    					}
    					public void Fail(String msg) {
    						Log.i("DalreRel", "Play video fail,call the callback function name:"+callBackName);
    						UnitySendMessage(callBackName,msg);
    					}
    				}, _oritation);
    			}else{
    				Log.i("DalreRel", "Video is not loaded");
    			}
    		}
    	});
    }

//    Preload QP
    public void PreloadQP(){
    	if (init != null) init.preloadingQP();
    }

//    Has QP to show
    public boolean IsPlayableQP(){
    	return init != null && init.isShowAbleQP();
    }

//    Show QP (fullscreen ad)
    public void ShowQP(){
    	getActivity().runOnUiThread(new Runnable() {
    		public void run() {
    			// Fullscreen ads report nothing back to Unity.
    			if(IsPlayableQP()){
    				Log.i("DalreRel", "Begin show fullscreen ad");
    				init.showQP(getActivity());
    			}
    		}
    	});
    }
}

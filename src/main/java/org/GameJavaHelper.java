/*
 * Acts as a static bridge between the native game and the Java services. The constructor builds
 * the play and ad helpers, stores them and the activity in static fields, then starts the
 * analytics game agent. The static entry points forward to those fields, so they reach null until
 * an instance has been constructed. onUmengEvent turns numbered codes into analytics events, and
 * the instance lifecycle methods fan out to the helpers and the agent.
 */
package org;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameJavaHelper {
    public GameJavaHelper(Cocos2dxActivity activity) {
        // The static fields are overwritten on each construction, so the last activity passed in
        // serves all later static calls.
        sPlayHelper = new GamePlayHelper(activity);
        sAdHelper = new GameAdHelper(activity);
        mainAct = activity;

        // 开启友盟调试日志
        UMGameAgent.setDebugMode(true);

        // Reads mainAct, so it must stay after the assignment above.
        UMGameAgent.init(mainAct);
    };

    public static void onPlayEvent(int event, String key, int value) {
        sPlayHelper.onGameEvent(event, key, value);
    };

    public static void onAdEvent(int event) {
        sAdHelper.onAdEvent(event);
    };

    public static void onAdControlEvent(int event){
        sAdHelper.onAdControlEvent(event);
    }

    public static void onIAPEvent(int event, String key, int value) {
    };

    public static void onStatisticsEvent(int event, String key, int value){

    }

    /**
     * What key and the three ints mean depends on event; codes with no case, such as 13 and 17,
     * are logged and dropped.
     */
    public static void onUmengEvent(int event, String key, int val2, int val3, int val4) {
        Log.e("umengtracking","eid="+event+" key="+key+" val2="+val2+" val3="+val3+" val4="+val4);
        switch (event) {
            case 1:
                // Each map is an anonymous HashMap subclass filled in an initializer block,
                // sending key under the attribute "name".
                MobclickAgent.onEvent(mainAct, "UNLOCK_ACTOR", new HashMap<String, String>(){{put("name",key);}});
                break;
            case 2:
                MobclickAgent.onEvent(mainAct, "ACTOR_LEVEL_UP",new HashMap<String,String>(){{put("name",key);}});
                break;
            case 3:
                MobclickAgent.onEvent(mainAct, "ACTOR_USE_SKILL",new HashMap<String,String>(){{put("name",key);}});
                break;
            case 4:
                MobclickAgent.onEvent(mainAct, "UNLOCK_PET", new HashMap<String,String>(){{put("name",key);}});
                break;
            case 5:
                MobclickAgent.onEvent(mainAct, "PET_LEVEL_UP",new HashMap<String,String>(){{put("name",key);}});
                break;
            case 6:
                // val4 picks the form: 1 records a purchase with val2 and val3 as buy's amount and
                // price, 2 counts BUY_PROP with val2 as the value, any other value records
                // nothing.
                if (val4 == 1){
                    UMGameAgent.buy(key, val2, val3);
                }else if (val4 ==2){
                    MobclickAgent.onEventValue(mainAct, "BUY_PROP",new HashMap<String,String>(){{put("name",key);}},val2);
                }
                break;
            case 7:
                UMGameAgent.use(key, val2, val3);
                break;
            // Codes 8 and 10 share request tracking; an empty key skips the event entirely.
            case 8:
            case 10:
                if (!"".equals(key)){
                    MobclickAgent.onEvent(mainAct, "IAP_REQUEST",new HashMap<String,String>(){{put("name",key);}});
                }
                break;

            // Codes 9 and 11 both record a payment and then always log IAP_SUCCESS; val2 arrives
            // in hundredths, so 600 is passed as 6.0.
            case 9:
            case 11:
                /**
                 * 充值成功记录
                 */
                if (event == 9){
                    // For code 9, val4 0 pays with val3 as the coin count, and -1 buys one item
                    // named key joined with val2 (key "gem", val2 12 gives "gem12") at price val3.
                    // Any other val4 pays for item key with val3 as the count and val4 as the
                    // price.
                    if (val4 == 0){
                        UMGameAgent.pay(val2/100f, val3, 5);
                    }else if (val4 == -1){
                        UMGameAgent.buy(key+val2, 1, val3);
                    }else{
                        UMGameAgent.pay(val2/100f, key, val3, val4, 5);
                    }
                }
                // Code 11 always uses the item form, whatever val4 holds.
                if (event == 11){
                    UMGameAgent.pay(val2/100f, key, val3, val4, 5);
                }
                MobclickAgent.onEvent(mainAct, "IAP_SUCCESS",new HashMap<String,String>(){{put("name",key);}});
                break;
            case 12:
                MobclickAgent.onEvent(mainAct, "PAY_PLAYER_LEVEL",new HashMap<String,String>(){{put("paylevel",key);}});
                break;
            case 14:
                MobclickAgent.onEvent(mainAct, "LOTTERY",new HashMap<String,String>(){{put("lotterytime",key);}});
                break;
            case 15:
                MobclickAgent.onEvent(mainAct, "CONTINUE_GAME",new HashMap<String,String>(){{put("continueLevel",key);}});
                break;
            case 16:
                // Codes 16, 18 and 19 start, finish and fail the level named by key; 20 repeats 7
                // and 21 repeats 19.
                UMGameAgent.startLevel(key);
                break;
            case 18:
                UMGameAgent.finishLevel(key);
                break;
            case 19:
                UMGameAgent.failLevel(key);
                break;
            case 20:
                UMGameAgent.use(key, val2, val3);
                break;
            case 21:
                UMGameAgent.failLevel(key);
                break;
        }
    }

    /**
     * Only the ad and play helpers get start; the analytics session is tied to resume and pause
     * instead.
     */
    public void onStart() {
        sAdHelper.onStart();
        sPlayHelper.onStart();
    };

    public void onResume() {
        Log.e("onResume","onResume call!!");
        sAdHelper.onResume();
        //进程活跃起始点
        UMGameAgent.onResume(mainAct);
    };

    public void onPause() {
        Log.e("onPause","onPause call!!");
        sAdHelper.onPause();
        //进程活跃结束点
        UMGameAgent.onPause(mainAct);
    };

    public void onStop() {
        sAdHelper.onStop();
        sPlayHelper.onStop();
    };

    /**
     * Only the ad helper is told of destruction.
     */
    public void onDestroy() {
        sAdHelper.onDestroy();
        Log.e("AppActivity","onDestroyend!!");
    };

    /**
     * Activity results go only to the play helper, whose sign-in flow consumes them.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data){
        sPlayHelper.onActivityResult(requestCode, responseCode, data);
    };

    public boolean onBackPressed(){
        return sAdHelper.onBackPressed();
    };

    public static GamePlayHelper sPlayHelper;
    public static GameAdHelper sAdHelper;
    public static Activity mainAct;

}

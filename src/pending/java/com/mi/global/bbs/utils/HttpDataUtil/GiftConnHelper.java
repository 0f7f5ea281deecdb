/*
 * Wraps four GET requests for a card gift event and two readers of cached event info. Each network
 * method does nothing when its callback is null; otherwise it builds a MiJsonObjectRequest against
 * a URL from ConnectionHelper, tags it with TAG and queues it through VolleyReq, so all four can
 * be cancelled together by that tag. Responses are read as a JSON object with an integer code,
 * where 0 means success, and network errors reach the callback with code 2 and the error message.
 * The two string getters parse the JSON stored under the preference key pref_key_game_info and
 * return an empty string when it is missing or unreadable.
 */
package com.mi.global.bbs.utils.HttpDataUtil;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbs.AppApplication;
import com.mi.global.bbs.http.VolleyReq;
import com.mi.global.bbs.inter.GIftInterfaces;
import com.mi.global.bbs.model.GiftInfo;
import com.mi.global.bbs.request.MiJsonObjectRequest;
import com.mi.global.bbs.utils.ConnectionHelper;
import com.mi.global.bbs.utils.LocaleHelper;
import com.mi.global.bbs.utils.Utils.Preference;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class GiftConnHelper {

    /**
     * Result codes that callers can compare against the code each callback receives.
     */
    public static final int CODE_NEED_SHARE = 1003;
    public static final int CODE_NOT_LOGIN = 1001;
    public static final int CODE_TIME_UP = 1002;

    /**
     * Used both as the log tag and as the Volley request tag shared by every request sent from
     * this class.
     */
    public static final String TAG = GiftConnHelper.class.getSimpleName();

    ShareDialog shareDialog;


    /**
     * 领取卡包活动
     */
    public static void getCardGift(GIftInterfaces.onGetGiftResponse intPut) {
        // A null callback means no request is sent at all, since there would be nothing to report
        // to.
        if (intPut != null) {
            Request<JSONObject> request = new MiJsonObjectRequest(0,
                    ConnectionHelper.getCardEventGetUrl(),
                    new Listener<JSONObject>() {
                        @Override
                        public final void onResponse(JSONObject response) {
                            LogUtil.d(TAG, "onGiftResponse  " + response.toString());
                            GiftInfo gift = null;
                            // A missing code becomes -1 and is passed on as is; gift and needShare
                            // stay null and -1 unless code is 0 and a data object is present.
                            int code = response.optInt("code", -1);
                            int needShare = -1;
                            if (code == 0) {
                                JSONObject resultInfo = response.optJSONObject("data");
                                if (resultInfo != null) {
                                    // needShare comes from the data field chance, defaulting to -1
                                    // when that field is absent.
                                    needShare = resultInfo.optInt("chance",-1);
                                    gift = new GiftInfo();
                                    gift.setName(resultInfo.optString("name"));
                                    gift.setDesc(resultInfo.optString("desc"));
                                }

                            }
                            // Called for every parsed response, success or not, always with the
                            // message "succeed"; callers must look at code and gift to tell the
                            // outcome.
                            intPut.onGiftResponse(code, gift,needShare, "succeed");
                        }
                    },
                    new ErrorListener() {
                        @Override
                        public final void onErrorResponse(VolleyError error) {
                            VolleyLog.d(TAG, "Error: "
                                    + error.getMessage());
                            LogUtil.d(TAG, "Volley Error: "
                                    + error.getMessage());
                            // Network failures report code 2 with no gift and a share value of 0,
                            // unlike the -1 default used on the response path.
                            intPut.onGiftResponse(2, null, 0, error.getMessage());
                        }
                    });

            request.setTag(TAG);
            VolleyReq.addReq(request);
        }

    }

    /**
     * 确认领取卡包活动
     */
    public static void receiveGift(GIftInterfaces.onReceiveGiftCallBack intPut) {
        if (intPut != null) {
            Request<JSONObject> request = new MiJsonObjectRequest(0,
                    ConnectionHelper.getCardConfirmUrl(),
                    new Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LogUtil.d(TAG, "receiveGift r: response " + response.toString());
                            int code = response.optInt("code", -1);
                            String msg = response.optString("message");
                            // Any non-zero server code, including the -1 for a missing code, is
                            // collapsed to 2, the same code a network error gives, while the
                            // server message is still passed on.
                            if (code == 0) {
                                intPut.onGiftResponse(code, msg);
                            } else {
                                intPut.onGiftResponse(2, msg);
                            }
                        }

                    },
                    new ErrorListener() {
                        @Override
                        public final void onErrorResponse(VolleyError error) {
                            VolleyLog.d(TAG, "Error: "
                                    + error.getMessage());
                            LogUtil.d(TAG, "Volley Error: "
                                    + error.getMessage());
                            intPut.onGiftResponse(2, error.getMessage());
                        }
                    });

            request.setTag(TAG);
            VolleyReq.addReq(request);
        }

    }


    /**
     * 分享获取领奖次数
     */
    public static void shareGainChance(GIftInterfaces.onShareChanceCallBack intPut) {
        if (intPut != null) {
            Request<JSONObject> request = new MiJsonObjectRequest(0,
                    ConnectionHelper.getCardEventShareUrl(),
                    new Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            int code = response.optInt("code", -1);
                            String msg = response.optString("message");
                            // Unlike receiveGift, the server code is forwarded unchanged, so
                            // callers may see -1, 0 or any other value the server sends.
                            intPut.onGiftResponse(code, msg);
                        }

                    },
                    new ErrorListener() {
                        @Override
                        public final void onErrorResponse(VolleyError error) {
                            VolleyLog.d(TAG, "Error: "
                                    + error.getMessage());
                            LogUtil.d(TAG, "Volley Error: "
                                    + error.getMessage());
                            intPut.onGiftResponse(2, error.getMessage());
                        }
                    });

            request.setTag(TAG);
            VolleyReq.addReq(request);
        }

    }


    /**
     * 获取已领取奖品列表
     */
    public static void getReceivedGifts(GIftInterfaces.onGetReceivedGiftCallBack intPut) {
        if (intPut != null) {
            Request<JSONObject> request = new MiJsonObjectRequest(0,
                    ConnectionHelper.getCardEventlistUrl(),
                    new Listener<JSONObject>() {
                        @Override
                        public final void onResponse(JSONObject response) {
                            LogUtil.d(TAG, " getReceivedGift.response  " + response.toString());
                            int code = response.optInt("code", -1);
                            // On code 0 the data field is read as a string and parsed by Gson into
                            // a list of GiftInfo, which is handed on with code 0.
                            if (code == 0) {
                                String data = response.optString("data");
                                Type type = new com.google.gson.reflect.TypeToken<List<GiftInfo>>() {
                                }.getType();
                                List result = (List) new Gson().fromJson(data, type);
                                intPut.onGiftResponse(0, result, "succeed");
                            } else {
                                String message = response.optString("message");
                                // Server failures report code 2 with a null list and the server's
                                // message.
                                intPut.onGiftResponse(2, null, message);
                            }
                        }
                    },
                    new ErrorListener() {
                        @Override
                        public final void onErrorResponse(VolleyError error) {
                            VolleyLog.d(TAG, "Error: "
                                    + error.getMessage());
                            LogUtil.d(TAG, "Volley Error: "
                                    + error.getMessage());
                            intPut.onGiftResponse(2, null, error.getMessage());
                        }
                    });

            request.setTag(TAG);
            VolleyReq.addReq(request);
        }

    }

    /**
     * Returns the event date range as start-end, or an empty string when nothing is cached or the
     * cached JSON can't be parsed.
     */
    public static String getGameDateInfo() {
        String date = "";
        try {
            String str = Preference.getStringPref(AppApplication.getInstance(), "pref_key_game_info", "");
            if (!TextUtils.isEmpty(str)) {
                JSONObject dataObj = new JSONObject(str);
                // start and end are stored in seconds and multiplied by 1000 to give milliseconds;
                // for example a start of 1000 becomes 1000000 ms before formatting, and a missing
                // field reads as 0.
                long startTime = dataObj.optLong("start");
                long endTime = dataObj.optLong("end");
                String start = LocaleHelper.getOnlyDateStr(startTime * 1000);
                String end = LocaleHelper.getOnlyDateStr(endTime * 1000);
                LogUtil.d(TAG, ",startDate:" + start + ",endDate:" + end);
                // The two formatted dates are joined by a hyphen with no spaces.
                date = start + "-" + end;

            }

        } catch (Exception er) {
            // Any parse or formatting error is logged and leaves date as the empty string.
            LogUtil.d(TAG, "initSlideMenuData  erro " + er.toString());
        }
        return date;
    }

    /**
     * Reads the event name from the same cached JSON that getGameDateInfo uses.
     */
    public static String getGameTitle() {
        String gTitle = "";
        try {
            String str = Preference.getStringPref(AppApplication.getInstance(), "pref_key_game_info", "");
            if (!TextUtils.isEmpty(str)) {
                JSONObject dataObj = new JSONObject(str);
                // optString gives an empty string when name is absent, so a cached object without
                // a name yields the same result as no cache at all.
                gTitle = dataObj.optString("name");
            }

        } catch (Exception er) {
            LogUtil.d(TAG, "initSlideMenuData  erro " + er.toString());
        }
        return gTitle;
    }



}

package com.zennorel.masterleague;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.zennorel.masterleague.im.chat.ChatRoomManager;
import com.zennorel.masterleague.im.model.UserProfile;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.request.RequestUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import io.rong.imlib.model.UserInfo;

/**
 * The application: holds the login session and the device-wide flags in SharedPreferences, so
 * they survive a restart, and starts the chat SDK once the user has accepted the agreement.
 */
public class MyApplication extends Application {

    /**
     * Read once by RequestUrl when it is first loaded: true selects IPOnline, false IPOffline.
     */
    public static boolean DEBUG_MODE = true;

    /**
     * RongCloud app key handed to ChatRoomManager.init.
     */
    private static final String RONG_APP_KEY = "masterleague";

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_RY_TOKEN = "ryToken";
    private static final String KEY_RY_USER_ID = "ryUserId";
    private static final String KEY_RY_NAME = "ryName";
    private static final String KEY_RY_PORTRAIT = "ryPortrait";
    private static final String KEY_MASTER = "master";
    private static final String KEY_TODAY_SHOW = "todayShow";
    private static final String KEY_AGREE_AGREEMENT = "agreeAgreement";

    private static MyApplication instance;
    private SharedPreferences preferences;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Until the agreement is accepted no SDK is started; MainActivity starts them on accept.
        if (isAgreeAgreement()) {
            initThirdPartySdks();
        }
    }

    /**
     * Starts the chat client and connects it: with the stored IM token when logged in, otherwise
     * with a visitor token fetched from the server.
     */
    public void initThirdPartySdks() {
        ChatRoomManager.init(this, RONG_APP_KEY);
        if (isLoggedIn() && !TextUtils.isEmpty(getRyToken())) {
            ChatRoomManager.connect(getRyToken(), null);
        } else {
            fetchRongToken();
        }
    }

    /**
     * Asks the server for an IM token (a visitor one after logout), stores it and connects the
     * chat client with it. The reply carries the token as "imToken", like the login reply.
     */
    public void fetchRongToken() {
        ProtocolHelp.getInstance(this).protocolHelp(new HashMap<String, String>(), RequestUrl.GETRONGTOKEN,
                ProtocolManager.HttpMethod.GET, new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void success(Object o) {
                        try {
                            String imToken = new JSONObject((String) o).optString("imToken");
                            if (!TextUtils.isEmpty(imToken)) {
                                setRyToken(imToken);
                                ChatRoomManager.connect(imToken, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String errorMsg, int errorCode) {
                    }
                });
    }

    /**
     * Clears the session and leaves the chat client; the agreement and device flags stay.
     */
    public void logout() {
        ChatRoomManager.logout2();
        preferences.edit()
                .remove(KEY_LOGGED_IN)
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_PHONE)
                .remove(KEY_RY_TOKEN)
                .remove(KEY_MASTER)
                .apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public int getUserId() {
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        preferences.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getPhone() {
        return preferences.getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        preferences.edit().putString(KEY_PHONE, phone).apply();
    }

    public String getRyToken() {
        return preferences.getString(KEY_RY_TOKEN, "");
    }

    public void setRyToken(String ryToken) {
        preferences.edit().putString(KEY_RY_TOKEN, ryToken).apply();
    }

    /**
     * The chat identity shown with the messages this user sends; null clears it.
     */
    public void setRyUserInfo(UserProfile profile) {
        if (profile == null) {
            preferences.edit().remove(KEY_RY_USER_ID).remove(KEY_RY_NAME).remove(KEY_RY_PORTRAIT).apply();
            return;
        }
        preferences.edit()
                .putString(KEY_RY_USER_ID, profile.getUserId())
                .putString(KEY_RY_NAME, profile.getNickname())
                .putString(KEY_RY_PORTRAIT, profile.getPortrait() == null ? null : profile.getPortrait().getAvatar())
                .apply();
    }

    /**
     * Null until setRyUserInfo has stored a profile.
     */
    public UserInfo getRongUserInfo() {
        String userId = preferences.getString(KEY_RY_USER_ID, null);
        if (userId == null) {
            return null;
        }
        String portrait = preferences.getString(KEY_RY_PORTRAIT, null);
        return new UserInfo(userId, preferences.getString(KEY_RY_NAME, ""),
                TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }

    public boolean isMaster() {
        return preferences.getBoolean(KEY_MASTER, false);
    }

    public void setMaster(boolean master) {
        preferences.edit().putBoolean(KEY_MASTER, master).apply();
    }

    /**
     * The push client id sent with a login. No push SDK is built in, so no id is ever registered.
     */
    public String getGtCid() {
        return "";
    }

    public String getTodayShow() {
        return preferences.getString(KEY_TODAY_SHOW, "");
    }

    public void setTodayShow(String todayShow) {
        preferences.edit().putString(KEY_TODAY_SHOW, todayShow).apply();
    }

    public boolean isAgreeAgreement() {
        return preferences.getBoolean(KEY_AGREE_AGREEMENT, false);
    }

    public void setAgreeAgreement(boolean agreeAgreement) {
        preferences.edit().putBoolean(KEY_AGREE_AGREEMENT, agreeAgreement).apply();
    }
}

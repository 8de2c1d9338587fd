/*
 * Gives other code the stored login session and the app's build-time settings through one shared
 * instance. Every user getter goes through getUserField, which pulls one entry out of the stored
 * map and turns any missing piece into an empty string. Every settings getter reads the
 * application's Resources, and some turn integer values into text because callers expect strings.
 * Nothing is cached, so each call sees the current stored session.
 */
package com.elledor.webtv.commonlib.common;

import android.content.res.Resources;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.App;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

/**
 * The user session and the site settings.
 * <p>
 * The session is the Hawk entry "login": a map of the user fields userId, userName, nickName, phone
 * and mobile. A user is logged in while that entry exists. The settings are the resources of
 * values/settings.xml.
 */
public class CommonUtils {
    /** Hawk key of the user session. */
    public static final String LOGIN_KEY = "login";

    /**
     * Created eagerly and holds no state of its own; the session lives in Hawk and the settings
     * live in resources.
     */
    private static final CommonUtils INSTANCE = new CommonUtils();

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    /** Answers onLoginResult with whether a session is stored. */
    public void checkLogin(UserService.LoginCallBack callBack) {
        // The callback runs synchronously on the calling thread, and only the key's presence
        // counts, not what the stored value holds.
        callBack.onLoginResult(Hawk.contains(LOGIN_KEY));
    }

    public String getUserId() {
        return getUserField("userId");
    }

    public String getUserName() {
        return getUserField("userName");
    }

    public String getNickName() {
        return getUserField("nickName");
    }

    public String getPhone() {
        return getUserField("phone");
    }

    public String getMobile() {
        return getUserField("mobile");
    }

    /** A field of the stored session, or "" without a session or field. */
    private String getUserField(String key) {
        // A value that is not a Map, including null when nothing is stored, falls through to the
        // empty string.
        Object session = Hawk.get(LOGIN_KEY);
        if (session instanceof Map) {
            Object value = ((Map<?, ?>) session).get(key);
            if (value != null) {
                // A non-string value comes back as its toString text.
                return value.toString();
            }
        }
        return "";
    }

    public int getSiteId() {
        return resources().getInteger(R.integer.site_id);
    }

    public String getTagName() {
        return resources().getString(R.string.tag_name);
    }

    public boolean isStyleOpen() {
        return resources().getBoolean(R.bool.style_open);
    }

    public String getCommonStyle() {
        // Returned as text, so a configured integer 2 comes back as "2"; the video style and both
        // thresholds below work the same way.
        return String.valueOf(resources().getInteger(R.integer.common_style));
    }

    public String getVideoStyle() {
        return String.valueOf(resources().getInteger(R.integer.video_style));
    }

    /** The per-position article styles (never null). */
    public List<NewsStyleBean> getStyleList() {
        // Parses the JSON array in the style_list resource with a new Gson on every call, so each
        // caller gets a fresh list.
        return new Gson().fromJson(resources().getString(R.string.style_list),
                new TypeToken<List<NewsStyleBean>>() { }.getType());
    }

    public String getHitCountThreshold() {
        return String.valueOf(resources().getInteger(R.integer.hit_count_threshold));
    }

    public String getCommentCountThreshold() {
        return String.valueOf(resources().getInteger(R.integer.comment_count_threshold));
    }

    public String getActStatus() {
        return resources().getString(R.string.act_status);
    }

    private static Resources resources() {
        // Every settings getter goes through here, so the App instance must already exist when any
        // of them is called.
        return App.getInstance().getResources();
    }
}

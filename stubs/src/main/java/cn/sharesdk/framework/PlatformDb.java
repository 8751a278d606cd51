// Stand-in for the MobTech ShareSDK (not served by any registry): the stored sign-in of a platform: empty until
// authorize() signs in the platform's stand-in account, whose id, name, picture and token are made from the
// platform's name (the same account each time).
package cn.sharesdk.framework;

import java.util.Locale;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String token;

    PlatformDb() {
    }

    void signIn(String platform) {
        String key = platform.toLowerCase(Locale.ROOT);
        userId = key + "-standin-user";
        userName = platform + " user";
        userIcon = "http://img.backend.example/" + key + "-standin-user.png";
        token = key + "-standin-token";
    }

    void clear() {
        userId = null;
        userName = null;
        userIcon = null;
        token = null;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return null;
    }

    public long getExpiresIn() {
        return 0;
    }

    public long getExpiresTime() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return userIcon;
    }
}

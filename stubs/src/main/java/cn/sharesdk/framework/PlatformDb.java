// Stand-in for the MobTech ShareSDK (not served by any registry): the stored sign-in of a platform; empty, since nobody is signed in.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String getToken() {
        return null;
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
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}

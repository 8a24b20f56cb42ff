/*
 * Adds photo, signature and two time strings, plus login and night flags, to the fields inherited
 * from AbstractUser, each exposed through a plain get or is accessor and a set accessor.
 */
package com.lp.base.bean;

/**
 * 用户基本信息实体类
 */
public class User extends AbstractUser {
    private String userPhoto;           // 用户头像
    private String userAutograph;       // 用户签名
    private String userBgPhoto;         // 用户背景图片
    /**
     * Both boolean flags start false; their accessors are isLogin/setLogin and isNight/setNight,
     * so the setter names drop the is prefix.
     */
    private boolean isLogin;
    private boolean isNight;
    private String Night_PM_AM;//转换时间
    private String NightStartTime;//转换时间

    public String getNightStartTime() {
        return NightStartTime;
    }

    public void setNightStartTime(String nightStartTime) {
        // No this. is needed here because the parameter nightStartTime differs in case from the
        // field NightStartTime; setNight_PM_AM works the same way.
        NightStartTime = nightStartTime;
    }

    public String getNight_PM_AM() {
        return Night_PM_AM;
    }

    public void setNight_PM_AM(String night_PM_AM) {
        Night_PM_AM = night_PM_AM;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserAutograph() {
        return userAutograph;
    }

    public void setUserAutograph(String userAutograph) {
        this.userAutograph = userAutograph;
    }

    public String getUserBgPhoto() {
        return userBgPhoto;
    }

    public void setUserBgPhoto(String userBgPhoto) {
        this.userBgPhoto = userBgPhoto;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}

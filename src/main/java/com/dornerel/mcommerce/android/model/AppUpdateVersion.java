package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One flagged app version of the app configuration: which version/build/OS/banners it applies to,
 * the update level (see {@link AppUpdateSetting.AppUpdateLevel}) and the dialog's title and message.
 */
public class AppUpdateVersion {
    @SerializedName("version")
    private String version;
    @SerializedName("build")
    private String build;
    @SerializedName("os")
    private String os;
    @SerializedName("banners")
    private String banners;
    @SerializedName("level")
    private Integer level;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getOs() {
        return os;
    }

    public String getBanners() {
        return banners;
    }

    public Integer getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}

// A plain stand-in for the BDGameSDK sign-in and billing service, not the real SDK.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    public enum Domain { RELEASE }
    public enum Orientation { LANDSCAPE }

    int appID;
    String appKey;
    Domain domain;
    Orientation orientation;

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}

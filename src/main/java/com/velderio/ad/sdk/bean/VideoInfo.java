/*
 * Video details with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields a fresh, empty VideoInfo.
 */
package com.velderio.ad.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video ad details of an AdInfo, parceled with it.
 */
public class VideoInfo implements Parcelable {

    public VideoInfo() {
    }

    protected VideoInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilds through the Parcel constructor; BeansTest relies on it reading no bytes.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}

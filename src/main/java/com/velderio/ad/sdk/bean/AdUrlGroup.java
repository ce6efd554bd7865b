/*
 * Parcelable pair of a type code and its URL list, which AdInfo.getUrlsByType matches on type.
 */
package com.velderio.ad.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unused"})
public class AdUrlGroup implements Parcelable {
    private int type;
    private List<String> urls;

    // Reads type then urls, the order writeToParcel writes them; a null list written there reads
    // back as null.
    protected AdUrlGroup(Parcel in) {
        type = in.readInt();
        urls = in.createStringArrayList();
    }

    public AdUrlGroup() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringList(urls);
    }

    public static final Creator<AdUrlGroup> CREATOR = new Creator<AdUrlGroup>() {
        @Override
        public AdUrlGroup createFromParcel(Parcel in) {
            return new AdUrlGroup(in);
        }

        @Override
        public AdUrlGroup[] newArray(int size) {
            return new AdUrlGroup[size];
        }
    };
}

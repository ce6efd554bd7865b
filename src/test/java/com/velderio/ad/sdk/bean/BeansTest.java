/*
 * Robolectric tests for the ad beans. throughParcel writes a bean, rewinds the parcel and reads
 * the bean back with its CREATOR, checking that every written byte was read. The other tests pin
 * AdInfo's URL group lookup, its on-value flags, its shallow clone and ExtData's JSON defaults.
 */
package com.velderio.ad.sdk.bean;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    private static <T> T throughParcel(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is needed, or createFromParcel would start reading after the written bytes.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Equal size and position prove that the reader consumed exactly what the writer wrote,
        // which catches mismatched field lists.
        assertEquals("all written was read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    private static AdUrlGroup group(int type, String... urls) {
        AdUrlGroup group = new AdUrlGroup();
        group.setType(type);
        group.setUrls(new ArrayList<>(Arrays.asList(urls)));
        return group;
    }

    @Test
    public void adInfoTravelsThroughParcelWhole() {
        AdInfo info = new AdInfo();
        info.setTitle("title");
        info.setAdId("ad-1");
        info.setPackageName("com.example.app");
        info.setPkg("com.example.pkg");
        info.setClickUrls(Arrays.asList("c1", "c2"));
        info.setTrackUrls(Arrays.asList("t1"));
        info.setWidth(640);
        info.setTimeout(1234L);
        info.setAutoPlay(true);
        info.setAdType(3);
        info.setBrandName("brand");
        info.setVideoInfo(new VideoInfo());
        info.setSplashInfo(new SplashInfo());
        info.setUrlGroups(Arrays.asList(group(1, "u")));

        AdInfo copy = throughParcel(info, AdInfo.CREATOR);

        assertEquals("ad-1", copy.getAdId());
        assertEquals("com.example.pkg", copy.getPkg());
        assertEquals(Arrays.asList("c1", "c2"), copy.getClickUrls());
        assertEquals(Arrays.asList("t1"), copy.getTrackUrls());
        // Impression URLs were never set, and they stay null after the trip.
        assertNull(copy.getImpressionUrls());
        assertEquals(640, copy.getWidth());
        assertEquals(1234L, copy.getTimeout());
        assertTrue(copy.isAutoPlay());
        assertEquals(3, copy.getAdType());
        assertEquals("brand", copy.getBrandName());
        // VideoInfo writes no bytes, yet the copy still holds an instance.
        assertNotNull(copy.getVideoInfo());
        // Splash info and URL groups are set on the original but come back null, so AdInfo's
        // parcel form leaves them out.
        assertNull(copy.getSplashInfo());
        assertNull(copy.getBannerInfo());
        assertNull(copy.getUrlGroups());
        assertNull(copy.getUrlsByType(1));
    }

    @Test
    public void adUrlGroupTravelsThroughParcel() {
        // Both the type and the URL list survive the round trip.
        AdUrlGroup copy = throughParcel(group(7, "a", "b"), AdUrlGroup.CREATOR);
        assertEquals(7, copy.getType());
        assertEquals(Arrays.asList("a", "b"), copy.getUrls());
    }

    @Test
    public void getUrlsByTypeTakesFirstMatchingGroupAndSkipsNulls() {
        AdInfo info = new AdInfo();
        assertNull(info.getUrlsByType(1));
        AdUrlGroup first = group(2, "first");
        // The null entry is skipped, and of the two type-2 groups the first wins; the very list
        // object is returned, not a copy.
        info.setUrlGroups(Arrays.asList(null, group(1, "one"), first, group(2, "second")));
        assertSame(first.getUrls(), info.getUrlsByType(2));
        // No match gives null, as does an AdInfo with no groups.
        assertNull(info.getUrlsByType(9));
    }

    @Test
    public void flagsCountOnlyTheirOnValue() {
        AdInfo info = new AdInfo();
        info.setSound(1);
        info.setDownloadType(1);
        info.setClickable(1);
        info.setTemplateType(2);
        info.setBrandName("b");
        // Each flag is true only at its on value: 1 for sound, download and clickable, 2 for the
        // template, and a non-empty string for the brand.
        assertTrue(info.isSoundOn() && info.isDownload() && info.isClickable() && info.isH5Template() && info.hasBrandName());
        info.setSound(2);
        info.setDownloadType(2);
        info.setClickable(2);
        info.setTemplateType(1);
        info.setBrandName("");
        // Any other value, here 2, 1 or an empty brand, reads false.
        assertFalse(info.isSoundOn() || info.isDownload() || info.isClickable() || info.isH5Template() || info.hasBrandName());
    }

    @Test
    public void cloneIsShallow() throws Exception {
        AdInfo info = new AdInfo();
        List<String> urls = new ArrayList<>(Arrays.asList("x"));
        info.setClickUrls(urls);
        AdInfo copy = (AdInfo) info.clone();
        // The clone shares the list object, so adding through the copy changes the original.
        copy.getClickUrls().add("y");
        assertSame(urls, copy.getClickUrls());
        assertEquals(Arrays.asList("x", "y"), info.getClickUrls());
    }

    @Test
    public void extDataJsonHoldsDefaultsAndLeavesNullStringsOut() throws Exception {
        ExtData data = new ExtData();
        data.setAppName("app");
        data.setSloganResId(5);
        JSONObject json = new JSONObject(data.getExtDataJsonStr());
        assertEquals("app", json.getString("appName"));
        assertEquals(5, json.getInt("sloganResId"));
        // Unset fields keep their defaults: 30 seconds, mobile download on, hot splash off.
        assertEquals(30, json.getInt("refreshIntervalSeconds"));
        assertTrue(json.getBoolean("accessMobileNetDownload"));
        assertFalse(json.getBoolean("enableHotSplash"));
        // Null strings are left out of the JSON rather than written as null.
        assertFalse(json.has("appDesc"));
        assertFalse(json.has("customData"));
    }
}

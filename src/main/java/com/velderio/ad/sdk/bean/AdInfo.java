/*
 * Parcelable holder for one ad's text, media URLs, tracking-URL lists, display flags and nested
 * info objects, filled through setters or rebuilt from a Parcel. The parcel constructor and
 * writeToParcel must stay in step, reading and writing the same fields in the same order and with
 * the same types. splashInfo, bannerInfo and urlGroups are not written to the parcel, so they come
 * back null after a round trip. Several boolean helpers treat an int field as true only when it
 * equals exactly 1.
 */
package com.velderio.ad.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

@SuppressWarnings({"unused"})
public class AdInfo implements Cloneable, Parcelable {

    private String title; // 广告标题
    private String appDesc; // 广告描述
    private String landingUrl; // 落地页
    private String btnName; // 按钮文案
    private String adId; // 广告ID
    private String posId;
    // packageName and pkg are separate fields, each parcelled on its own; only pkg has a getter
    // here.
    private String packageName; // 包名
    private String pkg; // 包名
    private int downloadType;
    private int clickable;
    private int sound;
    private String imageUrl; // 图片
    private String videoUrl;
    private List<String> endUrls;
    private String videoCoverUrl; // 视频封面图
    private String iconUrl; // icon图标
    private List<String> impressionUrls; // 展示链接
    private List<String> clickUrls; // 点击链接
    private String deepLink;
    private int width; // 素材宽度
    private int height; // 素材高度
    private String downloadUrl; // 下载地址
    private String adSlot;
    private int showType;
    private int clickType;
    private String dlSource;
    private int style;
    private String rewardText;
    private List<String> exposeUrls;// 曝光上报url
    private List<String> clickTrackUrls;// 点击上报url
    private List<String> startUrls;
    private int duration;
    private List<String> closeUrls;// 关闭上报url
    private String ctaText;
    private String deepLinkUrl;
    private String appStoreUrl;
    private String brandName;
    private int adLevel;
    private String extraInfo;
    private String reportUrl;
    private String adSourceName;
    private int priority;
    private int loadTimeout;
    private String sdkVersion;
    private int ratio;
    private int templateType;
    private String extData;
    private VideoInfo videoInfo;
    // Neither splashInfo nor bannerInfo is written to the parcel, so an unparcelled copy has both
    // set to null.
    private SplashInfo splashInfo;
    private BannerInfo bannerInfo;
    private String customJson;
    private String md5;
    // This default holds only for the no-argument constructor; the parcel constructor replaces it
    // with the written value.
    private long timeout = 5000;
    private List<String> trackUrls;
    private boolean autoPlay;
    private int frequency;
    private boolean fullScreen;
    // Searched by getUrlsByType; not parcelled, so it is null after a round trip.
    private List<AdUrlGroup> urlGroups;
    // Both constructors also assign 1, and the parcel constructor then overwrites it with the
    // value that was written.
    private int adType = 1;

    // Reads must follow writeToParcel exactly; reading a string where an int was written, for
    // example, shifts every later read onto the wrong bytes. To add a field, read and write it at
    // the same position in both methods.
    protected AdInfo(Parcel in) {
        adType = 1;
        title = in.readString();
        appDesc = in.readString();
        landingUrl = in.readString();
        btnName = in.readString();
        adId = in.readString();
        packageName = in.readString();
        downloadType = in.readInt();
        clickable = in.readInt();
        sound = in.readInt();
        imageUrl = in.readString();
        iconUrl = in.readString();
        videoUrl = in.readString();
        // Parcel's createStringArrayList gives null for a list written as null and an empty list
        // for an empty one, so both states survive the round trip.
        impressionUrls = in.createStringArrayList();
        clickUrls = in.createStringArrayList();
        style = in.readInt();
        deepLink = in.readString();
        downloadUrl = in.readString();
        duration = in.readInt();
        adSlot = in.readString();
        pkg = in.readString();
        width = in.readInt();
        height = in.readInt();
        showType = in.readInt();
        clickType = in.readInt();
        videoCoverUrl = in.readString();
        posId = in.readString();
        dlSource = in.readString();
        rewardText = in.readString();
        exposeUrls = in.createStringArrayList();
        clickTrackUrls = in.createStringArrayList();
        startUrls = in.createStringArrayList();
        endUrls = in.createStringArrayList();
        closeUrls = in.createStringArrayList();
        ctaText = in.readString();
        deepLinkUrl = in.readString();
        appStoreUrl = in.readString();
        brandName = in.readString();
        adLevel = in.readInt();
        extraInfo = in.readString();
        reportUrl = in.readString();
        adSourceName = in.readString();
        priority = in.readInt();
        ratio = in.readInt();
        templateType = in.readInt();
        sdkVersion = in.readString();
        loadTimeout = in.readInt();
        timeout = in.readLong();
        md5 = in.readString();
        trackUrls = in.createStringArrayList();
        // Booleans travel as one byte, 1 or 0; any nonzero byte reads back as true.
        autoPlay = in.readByte() != 0;
        // Passing VideoInfo's class loader lets readParcelable instantiate that type; a null
        // written by writeParcelable reads back as null.
        videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        frequency = in.readInt();
        extData = in.readString();
        fullScreen = in.readByte() != 0;
        adType = in.readInt();
        customJson = in.readString();
    }

    public AdInfo() {
        adType = 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(appDesc);
        dest.writeString(landingUrl);
        dest.writeString(btnName);
        dest.writeString(adId);
        dest.writeString(packageName);
        dest.writeInt(downloadType);
        dest.writeInt(clickable);
        dest.writeInt(sound);
        dest.writeString(imageUrl);
        dest.writeString(iconUrl);
        dest.writeString(videoUrl);
        dest.writeStringList(impressionUrls);
        dest.writeStringList(clickUrls);
        dest.writeInt(style);
        dest.writeString(deepLink);
        dest.writeString(downloadUrl);
        dest.writeInt(duration);
        dest.writeString(adSlot);
        dest.writeString(pkg);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(showType);
        dest.writeInt(clickType);
        dest.writeString(videoCoverUrl);
        dest.writeString(posId);
        dest.writeString(dlSource);
        dest.writeString(rewardText);
        dest.writeStringList(exposeUrls);
        dest.writeStringList(clickTrackUrls);
        dest.writeStringList(startUrls);
        dest.writeStringList(endUrls);
        dest.writeStringList(closeUrls);
        dest.writeString(ctaText);
        dest.writeString(deepLinkUrl);
        dest.writeString(appStoreUrl);
        dest.writeString(brandName);
        dest.writeInt(adLevel);
        dest.writeString(extraInfo);
        dest.writeString(reportUrl);
        dest.writeString(adSourceName);
        dest.writeInt(priority);
        dest.writeInt(ratio);
        dest.writeInt(templateType);
        dest.writeString(sdkVersion);
        dest.writeInt(loadTimeout);
        dest.writeLong(timeout);
        dest.writeString(md5);
        dest.writeStringList(trackUrls);
        dest.writeByte((byte) (autoPlay ? 1 : 0));
        dest.writeParcelable(videoInfo, flags);
        dest.writeInt(frequency);
        dest.writeString(extData);
        dest.writeByte((byte) (fullScreen ? 1 : 0));
        dest.writeInt(adType);
        dest.writeString(customJson);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    // The Parcelable mechanism looks up this static field by the name CREATOR to rebuild AdInfo
    // objects and arrays.
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    // List getters return the stored list itself, so a caller's changes to it show up in this
    // AdInfo.
    public List<String> getClickTrackUrls() {
        return clickTrackUrls;
    }

    public void setClickTrackUrls(List<String> clickTrackUrls) {
        this.clickTrackUrls = clickTrackUrls;
    }

    public List<String> getCloseUrls() {
        return closeUrls;
    }

    public void setCloseUrls(List<String> closeUrls) {
        this.closeUrls = closeUrls;
    }

    public List<String> getEndUrls() {
        return endUrls;
    }

    public void setEndUrls(List<String> endUrls) {
        this.endUrls = endUrls;
    }

    public List<String> getExposeUrls() {
        return exposeUrls;
    }

    public void setExposeUrls(List<String> exposeUrls) {
        this.exposeUrls = exposeUrls;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    // frequency has no setter in this class; it is 0 unless it was read from a parcel.
    public int getFrequency() {
        return frequency;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public void setImpressionUrls(List<String> impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<String> getTrackUrls() {
        return trackUrls;
    }

    public void setTrackUrls(List<String> trackUrls) {
        this.trackUrls = trackUrls;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    // Returns the urls of the first group whose type matches; null entries are skipped. For groups
    // of types [1, 2, 2], type 2 returns the second group's list and type 3 returns null. A null
    // or empty urlGroups also gives null.
    public List<String> getUrlsByType(int type) {
        if (urlGroups != null && !urlGroups.isEmpty()) {
            for (AdUrlGroup adUrl : urlGroups) {
                if (adUrl != null && adUrl.getType() == type) {
                    return adUrl.getUrls();
                }
            }
        }
        return null;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setSplashInfo(SplashInfo splashInfo) {
        this.splashInfo = splashInfo;
    }

    public void setBannerInfo(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setUrlGroups(List<AdUrlGroup> urlGroups) {
        this.urlGroups = urlGroups;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public String getAdSlot() {
        return adSlot;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setStartUrls(List<String> startUrls) {
        this.startUrls = startUrls;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public int getAdLevel() {
        return adLevel;
    }

    public void setAdLevel(int adLevel) {
        this.adLevel = adLevel;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public SplashInfo getSplashInfo() {
        return splashInfo;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCustomJson(String customJson) {
        this.customJson = customJson;
    }

    // Only templateType exactly 2 counts as an H5 template.
    public boolean isH5Template() {
        return this.templateType == 2;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public boolean hasBrandName() {
        // Both null and "" count as having no brand name.
        return !TextUtils.isEmpty(brandName);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isSoundOn() {
        // Only sound == 1 counts as on; 0, 2 or any other value reads as off. isDownload and
        // isClickable below apply the same exact-1 rule to their fields.
        return sound == 1;
    }

    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public boolean isDownload() {
        return downloadType == 1;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public boolean isClickable() {
        return clickable == 1;
    }

    public List<AdUrlGroup> getUrlGroups() {
        return urlGroups;
    }

    public int getClickType() {
        return clickType;
    }

    public void setDlSource(String dlSource) {
        this.dlSource = dlSource;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<String> getStartUrls() {
        return startUrls;
    }

}

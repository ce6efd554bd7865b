package com.velderio.ad.sdk.bean;

/**
 * Banner ad details of an AdInfo. AdInfo only holds it and does not parcel it.
 */
public class BannerInfo {
}

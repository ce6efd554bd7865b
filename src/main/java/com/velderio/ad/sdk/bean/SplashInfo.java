package com.velderio.ad.sdk.bean;

/**
 * Splash ad details of an AdInfo. AdInfo only holds it and does not parcel it.
 */
public class SplashInfo {
}

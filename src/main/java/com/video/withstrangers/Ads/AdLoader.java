package com.video.withstrangers.Ads;

import android.app.Activity;
import android.util.Log;

import adnetwork.AdNetwork;

public class AdLoader {

	private final Activity activity;

	public AdLoader(Activity activity) {
		this.activity = activity;
	}

	public void load() {
		String ad = AdNetwork.requestAd(activity);
		Log.i("AdLoader", ad == null ? "no ad served" : "ad: " + ad);
	}
}

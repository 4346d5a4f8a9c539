package com.video.withstrangers.chat_module;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.mirabel.videocalling.chatwithstrangers.R;

public class AppPreference extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}

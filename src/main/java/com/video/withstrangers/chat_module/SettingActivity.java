package com.video.withstrangers.chat_module;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.mirabel.videocalling.chatwithstrangers.R;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends Activity {

	EditText nameInput;
	RadioGroup genderGroup;
	Spinner countrySpinner;
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);

		nameInput = findViewById(R.id.setting_name);
		genderGroup = findViewById(R.id.setting_gender);
		countrySpinner = findViewById(R.id.setting_country);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		nameInput.setText(getIntent().getStringExtra("myname"));
		genderGroup.check(prefs.getString("gender", "").equals("male") ? R.id.gender_male : R.id.gender_female);
		List<String> countries = Arrays.asList(getResources().getStringArray(R.array.countries));
		countrySpinner.setSelection(Math.max(countries.indexOf(prefs.getString("country", "")), 0));
	}

	public void save(View view) {
		prefs.edit()
				.putString("myname", nameInput.getText().toString().trim())
				.putString("gender", genderGroup.getCheckedRadioButtonId() == R.id.gender_male ? "male" : "female")
				.putString("country", countrySpinner.getSelectedItem().toString())
				.apply();
		finish();
	}
}

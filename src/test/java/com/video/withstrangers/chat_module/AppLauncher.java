package com.video.withstrangers.chat_module;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android starts a launcher, under Robolectric, and prints what its
 * screen lists. Not part of the test run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> screen = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		ListActivity shown = (ListActivity) Robolectric.buildActivity(screen, start).setup().get();
		ListAdapter list = shown.getListAdapter();
		System.out.println(shown.getTitle() + ": " + list.getCount() + " online");
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(list.getItem(i));
	}
}

/*
 * Mirrors Activity's lifecycle methods and their arguments. The example GameActivity calls SDK's
 * same-named method after each super call, and ActivityCallbackAdapter lets an implementer
 * override only some of them.
 */
package com.bribenex.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game Activity's lifecycle, as SDK forwards it to the channel that registered this.
 */
public interface IActivityListener
{
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onPause();

	void onResume();

	void onNewIntent(Intent newIntent);

	void onStop();

	void onDestroy();

	void onRestart();

	void onSaveInstanceState(Bundle outState);

	void onConfigurationChanged(Configuration newConfig);

	void onStart();
}

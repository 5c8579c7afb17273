/*
 * Shows a quit-confirmation dialog whose cancel and enter images get listener objects, and adds
 * itself to a shared static activity list. exitApp finishes each non-null activity in that list,
 * clears it, finishes this screen and kills the process. onCreate also starts loading a
 * full-screen ad, and the ad library's onLoadAdComplete callback displays it.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.five.adwoad.AdDisplay;
import com.five.adwoad.ErrorCode;
import com.five.adwoad.FullScreenAdListener;

import java.util.ArrayList;

public class ConfirmActivity extends Activity implements FullScreenAdListener {
	private ImageView cancelImage;
	private ImageView enterImage;
	private AdDisplay adDisplay;

	/**
	 * Raw list read as Activity elements; instances of this class add themselves in onCreate and
	 * remove themselves in onDestroy.
	 */
	public static ArrayList activities = new ArrayList();

	/* 退出方法 */
	public final void exitApp() {
		// finish() only schedules destruction, so the remove in onDestroy runs after this loop and
		// the list is not changed while it is iterated.
		for (Activity activity : (ArrayList<Activity>)activities) {
			if (activity != null) {
				Log.v("two", activity.getLocalClassName());
				activity.finish();
			}
		}
		activities.clear();
		finish();
		// Ends the process after the activities are finished, so nothing of the app keeps running.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.quit_dialog);
		cancelImage = findViewById(R.id.main_cancel_image);
		enterImage = findViewById(R.id.main_enter_image);
		Context localContext = getApplicationContext();
		activities.add(this);
		this.cancelImage.setOnClickListener(new ConfirmCancelListener(this));
		this.enterImage.setOnClickListener(new ConfirmSaveListener(this,localContext));

		adDisplay = new AdDisplay(this,"YOUR_AD_APP_ID", false, this); 
		adDisplay.setDesireAdForm((byte)0);
		adDisplay.setDesireAdType((byte)0);
		// Loading is asynchronous; the ad is shown later in onLoadAdComplete.
		adDisplay.prepareAd();
	}

	@Override
	protected void onDestroy() {
		activities.remove(this);
		super.onDestroy();
	}


	@Override
	public void onReceiveAd() {
		
	}


	@Override
	public void onFailedToReceiveAd(ErrorCode err) { 
	}


	@Override
	public void onLoadAdComplete() {
		adDisplay.displayAd();

	}


	@Override
	public void onAdDismiss() {
		
	}
	
}

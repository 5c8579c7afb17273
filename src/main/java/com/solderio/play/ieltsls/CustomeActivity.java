/*
 * Shows a dialog with a name field and a URL field, prefilled from config keys "c_name_one" and
 * "c_uri_one". The field that was last clicked or focused gets the textbox_on background and the
 * other gets textbox_nor. The cancel and enter images get a close listener and a save listener,
 * the latter also given the application context.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.solderio.play.ieltsls.config.CommConfigXML;

import java.util.ArrayList;

public class CustomeActivity extends Activity  implements View.OnClickListener,View.OnFocusChangeListener{
	private ImageView cancelImage;
	private ImageView enterImage;
	EditText nameEdit,urlEdit;
	/**
	 * Private to this class; it only gains this activity in onCreate and loses it in onDestroy.
	 */
	private static ArrayList activities = new ArrayList();

	
	@Override
	public void onClick(View v) {
		// Click and focus run the same switch, so touching or moving into a field gives the same
		// result: exactly one field highlighted, or no change for any other view id.
		switch (v.getId()) {
		case R.id.radioname:
			nameEdit.setBackgroundResource(R.drawable.textbox_on);
			urlEdit.setBackgroundResource(R.drawable.textbox_nor);
			break;

		case R.id.radiourl:
			urlEdit.setBackgroundResource(R.drawable.textbox_on);
			nameEdit.setBackgroundResource(R.drawable.textbox_nor);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custome_dialog);
		cancelImage = findViewById(R.id.main_cancel_image);
		enterImage = findViewById(R.id.main_enter_image);
		nameEdit = findViewById(R.id.radioname);
		urlEdit = findViewById(R.id.radiourl);
		 // Focus and highlight both start on the name field so the two agree when the dialog
		 // opens.
		 nameEdit.requestFocus(); 
		 nameEdit.setBackgroundResource(R.drawable.textbox_on);
		nameEdit.setOnClickListener(this);
		urlEdit.setOnClickListener(this);
		urlEdit.setOnFocusChangeListener(this);
		nameEdit.setOnFocusChangeListener(this);
			// The config singleton is set up with this context before the static getConfig reads
			// below.
			CommConfigXML.getInstance(this);
			
		String oldUrl =  CommConfigXML.getConfig("c_uri_one","");
		urlEdit.setText(oldUrl);
			
			 CommConfigXML.getInstance(this);
		String oldName =  CommConfigXML.getConfig("c_name_one","");
		nameEdit.setText(oldName);
		
		Context localContext = getApplicationContext();
		activities.add(this);
		cancelImage.setOnClickListener(new CustomCloseListener(this));
		enterImage.setOnClickListener(new CustomSaveClickListener(this,localContext));
	}

	@Override
	protected void onDestroy() {
		activities.remove(this);
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// hasFocus is not checked, so a field both gaining and losing focus is highlighted by this
		// handler.
		switch (v.getId()) {
		case R.id.radioname:
			nameEdit.setBackgroundResource(R.drawable.textbox_on);
			urlEdit.setBackgroundResource(R.drawable.textbox_nor);
			break;

		case R.id.radiourl:
			urlEdit.setBackgroundResource(R.drawable.textbox_on);
			nameEdit.setBackgroundResource(R.drawable.textbox_nor);
			break;

		default:
			break;
		}
	}

	
}

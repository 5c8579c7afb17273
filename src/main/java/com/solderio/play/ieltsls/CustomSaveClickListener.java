/*
 * Saves the custom station typed into CustomeActivity. Both fields must be filled in. The name and
 * URL are then written to CommConfigXML under fixed keys and copied into CustomStation's static
 * fields, and the activity finishes with RESULT_OK.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solderio.play.ieltsls.config.CommConfigXML;

final class CustomSaveClickListener implements View.OnClickListener {
	private CustomeActivity activity;
	private Context context;
	CustomSaveClickListener(CustomeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		// Both fields need at least one character. Text that is only spaces still passes this
		// check.
		if(activity.nameEdit.getText().toString().length() > 0 && activity.urlEdit.getText().toString().length() > 0) {
			CommConfigXML.getInstance(context).saveString("c_name_one", activity.nameEdit.getText().toString());
    		CommConfigXML.getInstance(context).saveString("c_uri_one", activity.urlEdit.getText().toString());
    		// RadioItemClickListener reads these static fields for station 1006, so the new URL
    		// takes effect on the next tap.
    		CustomStation.customUrl = activity.urlEdit.getText().toString();
    		CustomStation.customName = activity.nameEdit.getText().toString();
    		Intent intent = new Intent();
	    	activity.setResult(Activity.RESULT_OK, intent);
    		activity.finish();
		} else {
			Toast.makeText(activity, "请输入定制电台信息！", Toast.LENGTH_SHORT).show();
		}
	}

}

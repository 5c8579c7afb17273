/*
 * Base Handler that holds its target only through a weak reference. getTarget returns null once
 * the target has been collected, so subclasses must check for null.
 */
package com.solderio.play.ieltsls;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakContextHandler extends Handler {
	private WeakReference targetRef;
	public WeakContextHandler(Object context) {
		targetRef = new WeakReference(context);
	}
	
	public final Object getTarget() {
		return targetRef.get();
	}
}

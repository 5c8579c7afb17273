/*
 * Binder that carries a PlayService reference. PlayServiceConnection casts to it to reach the
 * service.
 */
package com.solderio.play.ieltsls;

import android.os.Binder;

public final class PlayServiceBinder extends Binder {
	final PlayService service;
	public PlayServiceBinder(PlayService service) {
		this.service = service;
	}
}

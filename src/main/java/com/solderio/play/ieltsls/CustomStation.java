package com.solderio.play.ieltsls;

/**
 * Static state shared across activities. CustomSaveClickListener overwrites both fields on save.
 */
public final class CustomStation {
	/**
	 * Custom radio url.
	 * It can be update when user change it.
	 */
	public static String customUrl = "http://shoutmedia.abc.net.au:10348/";
	
	/**
	 * Custom radio name.
	 * It can be update when user change it.
	 */
	public static String customName = "长按定制";
}

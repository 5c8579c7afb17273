/*
 * Data holder for one grid entry: id, display name, icon and animation resources, plus group and
 * sort values.
 */
package com.solderio.play.ieltsls;

public final class RadioItem {
	int id;
	String name;
	int iconRes;
	int animRes;
	@SuppressWarnings("unused")
	int groupId;
	@SuppressWarnings("unused")
	int sortOrder;
}

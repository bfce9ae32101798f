/*
 * Holder for one left-menu row; LeftMenuAdapter reads title and iconRes, and itemId and owner are
 * kept alongside.
 */
package com.ralbenia.wubi.lianxi;

final class LeftMenuItem {

	public String title;
	
	public int iconRes;
	
	public int itemId;

	final LeftListFragment owner;

	public LeftMenuItem(LeftListFragment leftListFragment, 
			int id, String title, int iconRes) {
		this.owner = leftListFragment;
		itemId = id;
		this.title = title;
		this.iconRes = iconRes;
	}

}

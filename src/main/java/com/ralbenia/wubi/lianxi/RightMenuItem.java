/*
 * Holder for one right-menu row; RightListAdapter reads title and iconRes, and itemId and owner
 * are stored alongside.
 */
package com.ralbenia.wubi.lianxi;

final class RightMenuItem {

	public String title;

	public int iconRes;

	public int itemId;

	final RightListFragment owner;

	public RightMenuItem(RightListFragment rightListFragment, int id,
			String title, int iconRes) {
		this.owner = rightListFragment;
		itemId = id;
		this.title = title;
		this.iconRes = iconRes;
	}

}

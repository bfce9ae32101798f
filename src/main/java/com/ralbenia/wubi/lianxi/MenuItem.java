package com.ralbenia.wubi.lianxi;

/**
 * One left-menu entry. Click handling goes by list position, not by itemId.
 */
final class MenuItem {

	public String title;
	
	public int iconRes;
	
	public int itemId;

	final LeftListFragment owner;

	public MenuItem(LeftListFragment localLeftListFragment, 
			int id, String title, int iconRes) {
		this.owner = localLeftListFragment;
		itemId = id;
		this.title = title;
		this.iconRes = iconRes;
	}

}

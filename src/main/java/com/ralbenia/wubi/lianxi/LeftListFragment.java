/*
 * Left-hand menu listing eight practice modes. Tapping a row opens WubiMainActivity with an
 * ETYPEID extra chosen by list position and plays a slide-left transition. Positions 0 to 6 send
 * their own index, and position 7 sends 20. The adapter is built in onActivityCreated, where
 * getActivity() is available to serve as its context.
 */
package com.ralbenia.wubi.lianxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class LeftListFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LeftMenuAdapter adapter = new LeftMenuAdapter(this,
				getActivity());
		adapter.add(new LeftMenuItem(this, 0, "字根练习", R.drawable.zigen));
		adapter.add(new LeftMenuItem(this, 1, "键名汉字", R.drawable.jianming));
		adapter.add(new LeftMenuItem(this, 2, "键面汉字", R.drawable.jianmian));
		adapter.add(new LeftMenuItem(this, 3, "一级简码", R.drawable.onema));
		adapter.add(new LeftMenuItem(this, 4, "二级简码", R.drawable.twoma));
		adapter.add(new LeftMenuItem(this, 5, "全码", R.drawable.allma));
		adapter.add(new LeftMenuItem(this, 6, "难打字", R.drawable.nanda));
		adapter.add(new LeftMenuItem(this, 7, "精品推荐", R.drawable.jingppin));
		setListAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.letf_list, null);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), WubiMainActivity.class);
		Bundle bundle = new Bundle();
		// The switch uses list position, not the item's itemId, so reordering the add calls above
		// changes which type each row launches.
		switch (position) {
		case 0:
			bundle.putInt("ETYPEID", 0);
			break;
		case 1:
			bundle.putInt("ETYPEID", 1);
			break;
		case 2:
			bundle.putInt("ETYPEID", 2);
			break;
		case 3:
			bundle.putInt("ETYPEID", 3);
			break;
		case 4:
			bundle.putInt("ETYPEID", 4);
			break;
		case 5:
			bundle.putInt("ETYPEID", 5);
			break;
		case 6:
			bundle.putInt("ETYPEID", 6);
			break;
		case 7:
			// The last row sends 20, the same code RightListFragment sends for its last row;
			// MainHandler draws nothing for type 20.
			bundle.putInt("ETYPEID", 20);
			break;
		// Positions outside 0 to 7 fall back to type 0.
		default:
			bundle.putInt("ETYPEID", 0);
			break;
		}
		intent.putExtras(bundle); 
		
		startActivity(intent);
		
		// Called right after startActivity so the slide animation applies to this launch.
		getActivity().overridePendingTransition(R.anim.slide_left_in,
				R.anim.slide_left_out);
	}

}

/*
 * Right-hand menu listing six practice modes. A tap opens WubiMainActivity with an ETYPEID extra
 * and plays a slide-right transition. Positions 0 to 4 map to types 10 to 14, and position 5 maps
 * to 20. Rows are matched by list position, so the adapter's add order and the switch must agree.
 */
package com.ralbenia.wubi.lianxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public final class RightListFragment extends ListFragment {

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		RightListAdapter adapter = new RightListAdapter(this, getActivity());
		adapter.add(new RightMenuItem(this, 0, "字根练习", R.drawable.zigen));// id=10
		adapter.add(new RightMenuItem(this, 1, "键名汉字", R.drawable.jianming));// id=11
		adapter.add(new RightMenuItem(this, 2, "一级简码", R.drawable.onema));// id=12
		adapter.add(new RightMenuItem(this, 3, "全码", R.drawable.allma));// id=13
		adapter.add(new RightMenuItem(this, 4, "难打字", R.drawable.nanda));// id=14
		adapter.add(new RightMenuItem(this, 5, "精品推荐", R.drawable.jingppin));// id=20

		setListAdapter(adapter);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.right_list, null);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {

		Intent intent = new Intent(getActivity(), WubiMainActivity.class);
		Bundle bundle = new Bundle();
		// itemId is not consulted; for example, tapping the third row (position 2) sends 12.
		switch (position) {
		case 0:
			bundle.putInt("ETYPEID", 10);
			break;
		case 1:
			bundle.putInt("ETYPEID", 11);
			break;
		case 2:
			bundle.putInt("ETYPEID", 12);
			break;
		case 3:
			bundle.putInt("ETYPEID", 13);
			break;
		case 4:
			bundle.putInt("ETYPEID", 14);
			break;
		case 5:
			bundle.putInt("ETYPEID", 20);
			break;
		// Positions outside 0 to 5 fall back to type 10.
		default:
			bundle.putInt("ETYPEID", 10);
			break;
		}
		intent.putExtras(bundle);
		startActivity(intent);
		// Called right after startActivity so the slide animation applies to this launch.
		getActivity().overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}

}

/*
 * Shows a list of movies filled from the local ImageList.movie() data through MyApplyListAdapter,
 * with no presenter or network call.
 */
package com.obletor.uyees.ui.my;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyApplyListAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.ImageList;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_apply_movie)
public class MyApplyMovieUI extends BaseUI
{
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.lv_apply_movie)
	private ListView lv_apply_movie;
	private MyApplyListAdapter listAdapter;

	@Override
	protected void back()
	{
		finish();
	}

	@Override
	protected void setControlBasis()
	{
		setTitle("电影详情");
	}

	@Override
	protected void prepareData()
	{
		listAdapter = new MyApplyListAdapter();
		// The list is handed to the adapter before the adapter is attached, so the first layout
		// already has the rows.
		listAdapter.setList(ImageList.movie());
		lv_apply_movie.setAdapter(listAdapter);
	}

	@Override
	public void onLoadOver()
	{

	}
}

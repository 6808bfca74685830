/*
 * Shows the users the current user follows in a paged XListView, with search, tap to open a
 * profile and long-press to unfollow. MyAttentionP loads pages of type "2" into sendBean, while
 * PersonalP performs the unfollow and reads its target through getUserId_2. The page field decides
 * whether a response replaces the list or is appended, so every fresh load resets it to 1 first.
 * myFocusBean holds the page-1 data that taps and unfollows index into.
 */
package com.obletor.uyees.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyFansFocuseListAdapter;
import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.beans.PersonalBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.CallDialog;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.my_attention)
public class MyAttentionUI extends BaseUI implements MyAttentionP.myAttentionFace, PersonalP.personalFace
{
	private MyAttentionP myAttentionP;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.lv_attention)
	private XListView lv_attention;
	private MyFansFocuseListAdapter myFansAdapter;
	@ViewInject(R.id.ll_search)
	private LinearLayout ll_search;
	@ViewInject(R.id.et_search)
	private EditText et_search;
	@ViewInject(R.id.ll_search_now)
	private LinearLayout ll_search_now;
	@ViewInject(R.id.iv_no_message)
	private ImageView iv_no_message;
	private MyFocusBean.DataBean myFocusBean;
	private PersonalP personalP;
	/**
	 * Row of the pending unfollow, set before personalP.focus(2) is called so that getUserId_2 can
	 * read it.
	 */
	private int position;
	/**
	 * Current page; while it is 1, the next response replaces the list instead of extending it.
	 */
	int page = 1;

	@Override
	protected void back()
	{
		finish();
	}

	@Override
	protected void setControlBasis()
	{
		setTitle("我的关注");
	}

	@Override
	protected void prepareData()
	{
		myFansAdapter = new MyFansFocuseListAdapter();
		myFocusBean = new MyFocusBean().getData();
		personalP = new PersonalP(this, getActivity());
		myAttentionP = new MyAttentionP(this, getActivity());
		lv_attention.setAdapter(myFansAdapter);
		lv_attention.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int mposition, long id)
			{
				System.out.println("----------------------long");
				final CallDialog cad = new CallDialog(MyAttentionUI.this, "");
				cad.setTitle("忍心取消关注么？");
				cad.setOkText("忍心");
				cad.setNoText("算了");
				cad.setNegativeButtonListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The row is stored before unfollowing because getUserId_2 reads this
						// field rather than receiving the row as an argument.
						position = mposition;
						personalP.focus(2);
						cad.dismissDialog();
					}
				});
				cad.setNoButtonListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						cad.dismissDialog();
					}
				});
				cad.showDialog();

				// Returning true consumes the long press, so the item click does not also open the
				// profile.
				return true;
			}
		});
		lv_attention.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(getActivity(), PersonalUI.class);
				// Row positions run one ahead of data indices, so row 1 maps to entry 0.
				intent.putExtra("userId", myFocusBean.getFansorfocus().get(position - 1).getFocusId());
				startActivity(intent);
			}
		});
		lv_attention.setXListViewListener(new XListView.IXListViewListener()
		{
			@Override
			public void onLoad(int pageNum)
			{
				// Recording pageNum before the request makes sendBean append the response instead
				// of replacing the list.
				page = pageNum;
				myAttentionP.getMyFansAndFocus("2", String.valueOf(pageNum));
			}
		});

		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				boolean isOk = true;
				// Only the search key reloads from page 1 with the current search text; other
				// actions return false and get default handling.
				switch (actionId)
				{
					case EditorInfo.IME_ACTION_SEARCH:
						page = 1;
						myAttentionP.getMyFansAndFocus("2", "1");
						break;
					default:
						isOk = false;
						break;
				}
				return isOk;
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading page 1 on every resume means the list reflects follow changes made while the
		// screen was away.
		page = 1;
		myAttentionP.getMyFansAndFocus("2", "1");
	}

	@OnClick(R.id.iv_search)
	protected void search(View view)
	{
		ll_search_now.setVisibility(View.VISIBLE);
		et_search.setFocusable(true);
		et_search.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the soft keyboard for the search field that has just taken focus.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onLoadOver()
	{

	}

	@Override
	public String getSearch()
	{
		return et_search.getText().toString().trim();
	}


	@Override
	public void sendBean(MyFocusBean.DataBean myFocusBean)
	{
		// Example: page 1 with 0 entries shows the empty image and sets an empty list; page 1 with
		// 5 entries hides the image and replaces the list; page 3 appends and leaves myFocusBean
		// unchanged.
		if (page == 1 && myFocusBean.getFansorfocus().size() == 0)
		{
			this.myFocusBean = myFocusBean;
			myFansAdapter.setList(myFocusBean.getFansorfocus());
			iv_no_message.setVisibility(View.VISIBLE);
		}
		else
		{
			iv_no_message.setVisibility(View.GONE);
		}
		if (page == 1)
		{
			this.myFocusBean = myFocusBean;
			myFansAdapter.setList(myFocusBean.getFansorfocus());
		}
		else
		{
			myFansAdapter.addList(myFocusBean.getFansorfocus());
		}
	}

	@Override
	public String getUserId_2()
	{
		// Uses the same one-row offset as the item click, so row 3 maps to entry 2.
		return myFocusBean.getFansorfocus().get(position - 1).getFocusId();
	}

	@Override
	public void getBean(PersonalBean.DataBean personalBean)
	{

	}

	@Override
	public TextView getTextView()
	{
		return null;
	}


	@Override
	public void cleanList()
	{
		// Starts again from the first page, so the response replaces the whole list.
		page = 1;
		myAttentionP.getMyFansAndFocus("2", "1");

	}
}

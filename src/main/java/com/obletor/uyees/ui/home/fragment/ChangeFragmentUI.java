/*
 * Lists malls between a fixed header and footer. Each time the fragment becomes visible it builds
 * a fresh ChangeFragmentP and requests the list. giveList then installs a new adapter and keeps
 * the list for click handling. Tapping the header opens GetMoneyUI, and tapping a mall row opens
 * its url in BrowserMainActivity.
 */
package com.obletor.uyees.ui.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.ChangeListAdapter;
import com.obletor.uyees.beans.MainChangeBean;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.my.GetMoneyUI;
import com.lidroid.mutils.utils.Log;
import com.youkes.browser.activity.BrowserMainActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangeFragmentUI extends BaseFragment implements ChangeFragmentP.changeFragmentFace, AdapterView.OnItemClickListener {
    private ListView lv_change;
    private ChangeFragmentP changeFragmentP;
    private ChangeListAdapter changeListAdapter;
    /**
     * Starts empty, so clicks before the first reply can only reach the header or footer; giveList
     * replaces it.
     */
    private List<MainChangeBean.DataBean.MallsBean> result;
    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.change,container,false);
    }

    @Override
    protected void setControlBasis() {
        lv_change = (ListView) view.findViewById(R.id.lv_change);
        // Header and footer are added here, before giveList sets any adapter, and they shift every
        // mall row down by one position.
        lv_change.addFooterView(View.inflate(getActivity(),R.layout.change_foot_view,null));
        lv_change.addHeaderView(View.inflate(getActivity(),R.layout.change_head_view,null));
    }

    @Override
    protected void prepareData() {
        result = new ArrayList<>();
        changeFragmentP = new ChangeFragmentP(this, getActivity());
        lv_change.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions include the header: with 3 malls, 0 is the header, 1 to 3 are malls 0 to 2,
        // and 4 is the footer, which is ignored.
        if (i != result.size() +1){
            if (i== 0){
                startActivity(new Intent(getActivity(), GetMoneyUI.class));
            }else {
                Intent intent = new Intent(getActivity(),BrowserMainActivity.class);
                // The mall url gets "?c=" and application.getC() appended as a query string.
                String url = result.get(i-1).getUrl()+"?c="+application.getC();
                Log.e("====================================================",""+result.get(i-1).getUrl()+"?c="+application.getC());
                intent.putExtra("url",url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void giveList(List<MainChangeBean.DataBean.MallsBean> result) {
        changeListAdapter = new ChangeListAdapter();
        changeListAdapter.setList(result);
        lv_change.setAdapter(changeListAdapter);
        this.result = result;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            changeFragmentP = new ChangeFragmentP(this,getActivity());
            changeFragmentP.getChangeList();
        }
    }
}

/*
 * Runs a search. mainSearch reads the search type and keyword from the searchFace, calls
 * NetworkUtils.search, parses the JSON reply with Gson into a SearchLiveBean, and hands it back
 * through getLiveBean. The values are read when the call is made, so later changes to the type or
 * keyword affect only the next search.
 */
package com.obletor.uyees.ui.home;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.SearchLiveBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;

public class SearchP extends PresenterBase {
    private searchFace searchFace;

    public SearchP(searchFace searchFace, FragmentActivity activity) {
        this.searchFace = searchFace;
        setActivity(activity);
    }

    public void mainSearch() {


        // There is no progress dialog or keyword check here; callers choose when to search.
        NetworkUtils.getNetworkUtils().search(searchFace.getSearchType(), searchFace.getKeyWord(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Parsing happens only in onSuccess, so only successful replies reach getLiveBean.
                SearchLiveBean searchLiveBean = gson.fromJson(result, SearchLiveBean.class);
                searchFace.getLiveBean(searchLiveBean);
            }
        });
    }

    public interface searchFace {
        String getSearchType();

        String getKeyWord();

        /**
         * Despite its name, this is the callback that receives the parsed result.
         */
        void getLiveBean(SearchLiveBean searchLiveBean);

    }
}

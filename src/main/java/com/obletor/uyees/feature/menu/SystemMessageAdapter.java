package com.obletor.uyees.feature.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.model.realm.SystemMessageRealm;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.TimeUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import io.realm.RealmResults;

/**
 * @content 系统消息列表Adapter
 *
 * Reads the live Realm result on every bind, so rows follow the database once the presenter's
 * change listener calls the notify methods.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private RealmResults<SystemMessageRealm> mRealmResults;

    public SystemMessageAdapter(Context context, RealmResults<SystemMessageRealm> realmResults) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mRealmResults = realmResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.activity_system_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemMessageRealm message = mRealmResults.get(position);
        holder.tv_time.setText(formatTime(message.getTime()));
        holder.tv_content.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        // A closed or invalid result shows an empty list instead of throwing.
        return mRealmResults == null || !mRealmResults.isValid() ? 0 : mRealmResults.size();
    }

    /**
     * A timestamp (seconds or milliseconds) is shown relative to now; any other text as it came.
     */
    private String formatTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        String text = time.trim();
        if (text.matches("\\d{10}|\\d{13}")) {
            long value = Long.parseLong(text);
            // TimeUtils takes seconds.
            return TimeUtils.getFriendlyTimeSpanByNow(text.length() == 13 ? value / 1000L : value);
        }
        return text;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_content;
        ViewAdaptiveUtils mAdaptiveUtils;

        ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewPadding(view, 24, 16, 24, 16);
            mAdaptiveUtils.setViewPadding(tv_content, 24);
            mAdaptiveUtils.setTextSize(tv_time, 22);
            mAdaptiveUtils.setTextSize(tv_content, 28);
        }
    }
}

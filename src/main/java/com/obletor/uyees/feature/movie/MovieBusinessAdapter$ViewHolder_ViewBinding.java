/*
 * Fills the four view fields of MovieBusinessAdapter.ViewHolder from a row view and clears them
 * again on unbind. The holder's ButterKnife.bind call is what reaches this constructor.
 */
package com.obletor.uyees.feature.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class MovieBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MovieBusinessAdapter.ViewHolder target;

    @UiThread
    public MovieBusinessAdapter$ViewHolder_ViewBinding(MovieBusinessAdapter.ViewHolder target,
                                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a mismatch in the layout shows up at bind time.
        target.ivBusinessImg = Utils.findRequiredViewAsType(source, R.id.iv_business_img, "field 'ivBusinessImg'", CircularImageView.class);
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.tvBusinessId = Utils.findRequiredViewAsType(source, R.id.tv_business_id, "field 'tvBusinessId'", TextView.class);
        target.tvBusinessTouch = Utils.findRequiredViewAsType(source, R.id.tv_business_touch, "field 'tvBusinessTouch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first while the fields are still reached
        // through the copy.
        MovieBusinessAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBusinessImg = null;
        target.tvBusinessName = null;
        target.tvBusinessId = null;
        target.tvBusinessTouch = null;
    }
}

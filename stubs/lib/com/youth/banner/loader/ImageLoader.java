// Stand-in for Youth Banner 1.x (com.youth.banner), written for this project: the base class of the
// project's own BannerImageLoader / GlideImageLoader. Banner asks it for one ImageView per page
// and then has it load that page's item (a String URL or a BannerEntity, as given to setImages).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads one banner item (exactly the object from the list given to setImages) into the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page. Subclasses may return another ImageView type. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

/*
 * Presenter that stores an upLoadFace callback and its activity; the callback's getters supply the
 * description, title, location, path and image file.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.ui.PresenterBase;

import java.io.File;

public class UpLoadP extends PresenterBase {

    private upLoadFace upLoadFace;

    public UpLoadP(upLoadFace upLoadFace,FragmentActivity activity){
        this.upLoadFace=upLoadFace;
        this.setActivity(activity);
    }


    public interface upLoadFace{
        String getDescrib();
        String getViedoTitle();
        String gettLocate();
        String getPath();
        File getImgPath();
    }

}

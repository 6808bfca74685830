/*
 * View contract letting the presenter ask the screen to scroll its list.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

public interface SystemMessageView extends BaseView {
  
  void rollRecyclerView(SystemMessageAdapter adapter);
}

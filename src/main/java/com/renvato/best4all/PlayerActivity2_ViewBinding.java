/*
 * Binds two views of PlayerActivity2 from source by id: mViewNeedOffset as a plain View and
 * show_tvs as a RecyclerView, with the findRequired calls throwing when a view is missing; unbind
 * clears both fields again.
 */
package com.renvato.best4all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tous.football.foranrfs.t2021.R;

public class PlayerActivity2_ViewBinding implements Unbinder {
  private PlayerActivity2 target;

  public PlayerActivity2_ViewBinding(PlayerActivity2 target, View source) {
    this.target = target;
    target.mViewNeedOffset = butterknife.internal.Utils.findRequiredView(source,
        R.id.view_need_offsets, "field 'mViewNeedOffset'");
    target.show_tvs = butterknife.internal.Utils.findRequiredViewAsType(source,R.id.show_tvs,
        "field 'show_tvs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.mViewNeedOffset = null;
    target.show_tvs = null;
  }
}

package com.renvato.best4all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tous.football.foranrfs.t2021.R;

public class PlayerActivity2_ViewBinding implements Unbinder {
  /**
   * Assigns the two view fields of PlayerActivity2; show_tvs must be a RecyclerView in the layout.
   */
  public PlayerActivity2_ViewBinding(PlayerActivity2 target, View source) {
    target.mViewNeedOffset = butterknife.b.a_2.a(source,
        R.id.view_need_offsets, "field 'mViewNeedOffset'");
    target.show_tvs = butterknife.b.a_2.b(source,R.id.show_tvs,
        "field 'show_tvs'", RecyclerView.class);
  }
}

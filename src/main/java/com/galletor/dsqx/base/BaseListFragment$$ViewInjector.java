/*
 * Binds the four view fields of a BaseListFragment to the views with the matching ids under
 * source, and clears them again. Each lookup uses findRequiredView, whose third argument names the
 * field in the failure message when the id is not found. reset sets all four fields to null so the
 * destroyed view is no longer held.
 */
package com.galletor.dsqx.base;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galletor.dsqx.R;
import com.galletor.dsqx.view.EmptyLayout;
import com.galletor.dsqx.view.TitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) view;
    view = finder.findRequiredView(source, R.id.fragment_list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.fragment_ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrClassicFrameLayout) view;
  }

  public static void reset(BaseListFragment target) {
    target.mErrorLayout = null;
    target.titleView = null;
    target.mListView = null;
    target.ptrFrame = null;
  }
}

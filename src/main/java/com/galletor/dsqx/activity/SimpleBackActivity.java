/*
 * Looks up the page from the intent's int and takes the args bundle, or an empty one. It then sets
 * up the TitleView from the args and adds a new instance of the page's class to R.id.container.
 * The fragment is created only when there is no saved state, so after recreation the fragment
 * manager's restored copy is kept and no second one is added.
 */
package com.galletor.dsqx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.view.TitleView;

/**
 * Hosts the fragment of a SimpleBackPage under a title bar (opened through UIHelper.showSimpleBack).
 * Args "BUNDLE_SHOW_TITLE" false hide the bar, "BUNDLE_GUSTER" false turn off swipe-back.
 */
public class SimpleBackActivity extends BaseActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A value with no matching page closes the activity at once.
        SimpleBackPage page = SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        if (page == null) {
            finish();
            return;
        }
        Bundle args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
        if (args == null) {
            args = new Bundle();
        }
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(getString(page.getTitle()));
        titleView.setBackButtonShow(true);
        titleView.setListener(this);
        titleView.setVisibility(args.getBoolean("BUNDLE_SHOW_TITLE", true) ? View.VISIBLE : View.GONE);
        swipeBack = args.getBoolean("BUNDLE_GUSTER", true);
        if (savedInstanceState == null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure here is
                // rethrown, so a bad page class crashes rather than showing an empty screen.
                Fragment fragment = (Fragment) page.getClz().newInstance();
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.blackBut) {
            finish();
        }
    }
}

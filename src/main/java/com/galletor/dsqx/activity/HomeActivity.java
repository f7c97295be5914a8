/*
 * Hosts the main tab screen, where a radio group picks which of five fragments fills body_frame.
 * Each tab switch runs onCheckChange. That method opens one transaction, hides every fragment
 * created so far, adds the chosen one on first use or shows it again, and commits. The fragment
 * fields also serve as a cache of created tabs, and onAttachFragment fills them from fragments
 * that the manager attaches on its own, so a tab is not added twice. Leaving the screen turns push
 * off.
 */
package com.galletor.dsqx.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.fragment.ExpFragment;
import com.galletor.dsqx.fragment.HomeRadingFragment;
import com.galletor.dsqx.fragment.MineFragment;
import com.galletor.dsqx.fragment.PartyFragment;
import com.galletor.dsqx.fragment.RankFragment;
import com.galletor.dsqx.push.PushUtils;
import com.galletor.dsqx.utils.ExitDoubleClick;
import com.galletor.dsqx.utils.TypeUtils;
import com.galletor.dsqx.view.TipButton;

public class HomeActivity extends BaseActivity {
    /**
     * Each fragment is created on the first selection of its tab and kept for the activity's life;
     * null means the tab has not been shown yet.
     */
    private Fragment mineFragment;
    private Fragment expFragment;

    private Fragment partyFragment;
    private Fragment rankFragment;
    private Fragment homeRadingFragment;

    private FragmentManager fragmentManager;
    FragmentTransaction transaction;
    @InjectView(R.id.tab_menu_rg)
    RadioGroup tabMenuRg;
    @InjectView(R.id.home_user_rb)
    TipButton homeUserRb;
    /**
     * Last tab id passed to onCheckChange; it starts as home_main_rb, but init switches it to
     * home_rading_rb.
     */
    private int checkId = R.id.home_main_rb;
    @InjectView(R.id.home_main_rb)
    RadioButton homeMainRb;
    @InjectView(R.id.home_scenery_rb)
    RadioButton homeSceneryRb;
    @InjectView(R.id.home_rading_rb)
    RadioButton homeRadingRb;
    @InjectView(R.id.rading_layout)
    LinearLayout radingLayout;

    // 不保存页面状态
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The manager must be set before onCheckChange runs below, because that call begins a
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        tabMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCheckChange( checkedId);
            }
        });

        initThird();
        // Opens the riding tab directly. onCheckChange does not check its radio button, so the bar
        // shows whatever the layout marks as checked.
        onCheckChange(R.id.home_rading_rb);
    }

    private void initThird() {
        TypeUtils.setUpdateAction(this, homeUserRb);
    }

    @Override
    public void initView() {

    }


    /**
     * Each call starts its own transaction and commits it. For example, the first tap on the Mine
     * tab creates MineFragment and adds it, and a later tap only shows it while the others are
     * hidden. An id not in the switch hides everything and shows nothing.
     */
    protected void onCheckChange(int checkedId) {
        checkId = checkedId;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            // 约局
            case R.id.home_main_rb:
                if (partyFragment == null) {
                    partyFragment =PartyFragment.newInstance();
                    transaction.add(R.id.body_frame, partyFragment);
                } else {
                    transaction.show(partyFragment);
                }
                break;
            // 骑约榜
            case R.id.home_scenery_rb:
                if (rankFragment == null) {
                    rankFragment = RankFragment.newInstance();
                    transaction.add(R.id.body_frame, rankFragment);
                } else {
                    transaction.show(rankFragment);
                }
                break;
            // 骑约
            case R.id.home_rading_rb:
                if (homeRadingFragment == null) {
                    homeRadingFragment=new HomeRadingFragment();
                    transaction.add(R.id.body_frame, homeRadingFragment);
                } else {
                    transaction.show(homeRadingFragment);
                }
                break;
            // 骑友圈
            case R.id.home_friend_rb:
                if (expFragment == null) {
                    expFragment = ExpFragment.newInstance();
                    transaction.add(R.id.body_frame, expFragment);
                } else {
                    transaction.show(expFragment);
                }
                break;
            // 我的
            case R.id.home_user_rb:
                // Clears the tip mark on the Mine button each time that tab is opened.
                homeUserRb.setTipOn(false);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.body_frame, mineFragment);

                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides every created fragment, visible or not, so the caller does not need to know which one
     * was showing.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (expFragment != null) {
            transaction.hide(expFragment);
        }

        if (partyFragment != null) {
            transaction.hide(partyFragment);
        }
        if (rankFragment != null) {
            transaction.hide(rankFragment);
        }
        if (homeRadingFragment != null) {
            transaction.hide(homeRadingFragment);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // radingLayout is a second way into the riding tab.
        radingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rading_layout:
                // Checking the button moves the tab bar, but the group listener fires only if the
                // check actually changed. The direct call below therefore shows the riding
                // fragment even when its button was already checked.
                homeRadingRb.setChecked(true);
                onCheckChange(R.id.home_rading_rb);

                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }

    @Override
        public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs for every fragment attached to this activity. For fragments that onCheckChange
        // added, the field is already set, so nothing changes. A fragment attached by the manager
        // itself, such as one restored from saved state, fills the empty field of its type, so
        // later tab switches show it instead of adding a second copy. Only the first instance of
        // each type is kept.
        if(partyFragment==null&&fragment instanceof PartyFragment){
            partyFragment=fragment;
        }else if(mineFragment==null&&fragment instanceof MineFragment){
             mineFragment=fragment;
        }else if(rankFragment==null&&fragment instanceof RankFragment){
            rankFragment=fragment;
        }else if(homeRadingFragment==null&&fragment instanceof HomeRadingFragment){
            homeRadingFragment=fragment;
        }else if(expFragment==null&&fragment instanceof ExpFragment){
            expFragment=fragment;
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not reach super. The press goes to ExitDoubleClick with 1000 and the
        // exit_message text, so leaving the screen depends on that helper.
        ExitDoubleClick.getInstance(this).doDoubleClick(1000,R.string.exit_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields of this activity through ButterKnife.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Push is turned off with the application context before the activity is torn down.
        PushUtils.closePushOnly(getApplicationContext());
        super.onDestroy();
    }
}

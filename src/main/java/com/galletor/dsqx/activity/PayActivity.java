package com.galletor.dsqx.activity;

import android.os.Bundle;

import com.galletor.dsqx.bean.SimpleBackPage;

/**
 * Pays an order: shows SimpleBackPage.PAY (PayFragment) with the intent's extras ("orderSignUp") as its arguments.
 */
public class PayActivity extends SimpleBackActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle args = getIntent().getExtras();
        getIntent().putExtra(BUNDLE_KEY_PAGE, SimpleBackPage.PAY.getValue()).putExtra(BUNDLE_KEY_ARGS, args);
        super.init(savedInstanceState);
    }
}

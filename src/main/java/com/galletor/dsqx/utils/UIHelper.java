/*
 * Builds an intent for SimpleBackActivity that carries the page's value and an optional argument
 * bundle. The intent is started either from any context or, for a result, from a fragment. The
 * overloads without args pass null for the bundle.
 */
package com.galletor.dsqx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galletor.dsqx.activity.SimpleBackActivity;
import com.galletor.dsqx.bean.SimpleBackPage;

/**
 * Opens the pages of SimpleBackPage in SimpleBackActivity.
 */
public class UIHelper {

    public static void showSimpleBack(Context context, SimpleBackPage page) {
        showSimpleBack(context, page, null);
    }

    public static void showSimpleBack(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = simpleBackIntent(context, page, args);
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page) {
        showSimpleBackForResult(fragment, requestCode, page, null);
    }

    public static void showSimpleBackForResult(Fragment fragment, int requestCode, SimpleBackPage page, Bundle args) {
        // The result comes back to this fragment's onActivityResult with requestCode. The fragment
        // must be attached, because its activity is the intent's context.
        fragment.startActivityForResult(simpleBackIntent(fragment.getActivity(), page, args), requestCode);
    }

    private static Intent simpleBackIntent(Context context, SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // SimpleBackActivity reads the page value under BUNDLE_KEY_PAGE and the bundle under
        // BUNDLE_KEY_ARGS.
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return intent;
    }
}

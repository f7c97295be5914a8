package com.galletor.dsqx.http;

import android.content.Context;

import com.galletor.dsqx.R;
import com.galletor.dsqx.dao.UserInfoDao;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;
import java.util.concurrent.Executors;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the requests of BaseActivity and BaseFragment: the stored token is added as param
 * "token", the reply is parsed into the caller's type, and a failure still yields a
 * ResponseResult (code -1 no reply, -2 unreadable reply) with a message.
 */
public class HttpRequest {

    public interface Listener {
        void onResult(ResponseResult result);
    }

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // One request at a time: the client shares one HttpContext between its requests, so
        // concurrent ones could pick up each other's released connection.
        client.setThreadPool(Executors.newFixedThreadPool(1));
    }

    public static void send(Context context, boolean post, String url, RequestParams params,
                            final Type type, final Listener listener) {
        final Context app = context.getApplicationContext();
        RequestParams sent = params == null ? new RequestParams() : params;
        String token = UserInfoDao.instance(app).getToken();
        if (token != null && token.length() > 0) {
            sent.put("token", token);
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler("UTF-8") {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                ResponseResult result = null;
                try {
                    result = new Gson().fromJson(body, type);
                } catch (Exception e) {
                    // falls through to the parse-error result
                }
                listener.onResult(result != null ? result : failure(app, -2, R.string.data_error));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                listener.onResult(failure(app, -1, R.string.tip_network_error));
            }
        };
        if (post) {
            client.post(app, url, sent, handler);
        } else {
            client.get(app, url, sent, handler);
        }
    }

    private static ResponseResult failure(Context context, int code, int messageRes) {
        ResponseResult result = new ResponseResult();
        result.setCode(code);
        result.setMessage(context.getString(messageRes));
        return result;
    }
}

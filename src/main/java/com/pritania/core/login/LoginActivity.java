/*
 * Login screen that posts the trimmed name to the login endpoint. On success it stores the
 * returned user and their score, closes itself and runs the listener passed to `start`. The
 * listener travels through a static field, so `start` must be the way in. Only one pending
 * listener exists at a time, and a second `start` replaces the first. An empty name stops with a
 * hint before any request.
 */
package com.pritania.core.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.SimpleListener;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoBean;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.Collections;
import java.util.Map;

import okhttp3.Call;

/** Logs in by name: the backend creates or finds that user; then the caller's listener runs. */
public class LoginActivity extends BaseActivity {

    /** The caller's listener; an Intent cannot carry it. */
    private static SimpleListener loginListener;

    /**
     * The static field is set before the screen starts, so it is in place when the login succeeds.
     * A null listener is allowed and is simply skipped.
     */
    public static void start(Activity activity, SimpleListener listener) {
        loginListener = listener;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initLayout() {
        initToolBar(getString(R.string.login), "", null);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        String name = ((EditText) findViewById(R.id.et_login_name)).getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.show(getString(R.string.login_name_hint));
            return;
        }
        Map<String, String> params = Collections.singletonMap("name", name);
        MyHttpUtil.postPromisus(HttpAPI.URL_LOGIN, params).execute(new ClassCallBack<Result2<UserInfoBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(getString(R.string.login_failed));
            }

            @Override
            public void onResponse(Result2<UserInfoBean> result, int id) {
                // A code other than 1 is a refusal: the backend's message is shown and the screen
                // stays open for another try.
                if (result.getCode() != 1) {
                    ToastUtil.show(result.getMsg());
                    return;
                }
                SpUser.saveUserInfo(result.getData());
                SpScore.saveScore(result.getData().getScore());
                finish();
                // The listener is read and the static field cleared before it runs, so it fires
                // once and the field no longer holds the caller.
                SimpleListener listener = loginListener;
                loginListener = null;
                if (listener != null) {
                    listener.onListen();
                }
            }
        });
    }
}

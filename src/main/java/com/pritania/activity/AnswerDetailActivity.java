/*
 * initLayout asks the backend for the questions of the given type, using 2 when the extra is
 * missing, and showQuestion renders them one at a time. Two counters carry the state: current is
 * the index on screen and right counts correct taps. Each tap advances current and redraws, until
 * current reaches the list size.
 */
package com.pritania.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.QuestionBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/** The questions of one type (extra "type") one at a time; then the result screen with "success" = right answers. */
public class AnswerDetailActivity extends BaseActivity {

    private TextView tvQuestion;
    private LinearLayout llChoices;
    private List<QuestionBean> questions;
    private int current;
    private int right;

    @Override
    protected int getLayout() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void initLayout() {
        initToolBar("答题", "", null);
        tvQuestion = findViewById(R.id.tv_question);
        llChoices = findViewById(R.id.ll_choices);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(getIntent().getIntExtra("type", 2)));
        MyHttpUtil.postPromisus(HttpAPI.URL_QUIZ_QUESTIONS, params).execute(new ClassCallBack<Result2<List<QuestionBean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("网络异常，请稍后再试");
                finish();
            }

            @Override
            public void onResponse(Result2<List<QuestionBean>> result, int id) {
                questions = result.getData();
                showQuestion();
            }
        });
    }

    private void showQuestion() {
        // This is also reached at once with an empty list, which sends 0 right answers. Example:
        // with three questions and the first and third answered right, right is 2 when current
        // reaches 3.
        if (current == questions.size()) {
            startActivity(new Intent(this, AnswerResultActivity.class).putExtra("success", right));
            finish();
            return;
        }
        QuestionBean question = questions.get(current);
        // current is 0-based, so with three questions the first one shows as 1/3.
        tvQuestion.setText(String.format("%d/%d  %s", current + 1, questions.size(), question.question));
        // Clears the previous question's choices before adding the new ones.
        llChoices.removeAllViews();
        for (int i = 0; i < question.choices.size(); i++) {
            TextView choice = (TextView) LayoutInflater.from(this).inflate(R.layout.item_answer_choice, llChoices, false);
            choice.setText(question.choices.get(i));
            // answer is compared with the 0-based choice index and captured per choice, so each
            // view's listener knows whether it is the right one.
            final boolean isRight = i == question.answer;
            choice.setOnClickListener(v -> {
                if (current == questions.size()) {
                    return; // the result screen is already on its way
                }
                if (isRight) {
                    right++;
                }
                current++;
                showQuestion();
            });
            llChoices.addView(choice);
        }
    }
}

/*
 * Each screen starts up in one order. The subclass's layout becomes the content view, ButterKnife
 * binds its fields to views in that content, and then initLayout fills the screen. initToolBar and
 * toLinkPageNormal are helpers for subclasses, and onDestroy releases the bindings taken in
 * onCreate.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views with ButterKnife, then calls initLayout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, because ButterKnife looks the views up in
        // it.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // This runs last so that every bound field is already set when the subclass uses it.
        initLayout();
    }

    /**
     * Title into the toolbar's tv_title_name, rightText into tv_title_right; the back arrow goes back.
     */
    protected void initToolBar(String title, String rightText, View.OnClickListener listener) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_title_name)).setText(title);
        TextView right = toolbar.findViewById(R.id.tv_title_right);
        right.setText(rightText);
        right.setOnClickListener(listener);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void toLinkPageNormal(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference keeps a second destroy pass from unbinding twice, which the
        // binding would reject.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Screens extend it with their binding class as the type argument, return a layout id, and fill in
 * initView and initData. Clicks from views and from adapter rows reach them through the callback
 * methods. A single progress dialog is kept per screen for showDialog and dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: shows the layout that onCreate() names, binds its views into mDataBinding
 * (the binding class given as DB, built from the root view), then runs initView and initData.
 */
public abstract class BaseAc<DB> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    protected Context mContext;
    protected DB mDataBinding;
    private ProgressDialog mLoadingDialog;

    /**
     * Returns the layout resource id to inflate; HomeActivity, for example, returns
     * R.layout.activity_home. The lifecycle onCreate(Bundle) calls it.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = LayoutInflater.from(this).inflate(onCreate(), null);
        setContentView(root);
        // Reads the first type argument of the direct generic superclass. The subclass must
        // therefore extend BaseAc<SomeBinding> directly with a concrete class, or the cast to
        // ParameterizedType or to Class fails.
        Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a public constructor taking the root View. Any reflective
            // failure aborts creation as an IllegalStateException.
            mDataBinding = (DB) binding.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public abstract void onClickCallback(View v);

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * A no-op by default; only screens that register this as an adapter's item listener need to
     * override it.
     */
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /** Shows the loading dialog with this text, replacing the text it showed before. */
    public void showDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(text);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}

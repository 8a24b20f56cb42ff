/*
 * Sends a new post through ConsultingPresenter.sendPosting and handles the reply in
 * getPostingResult. The list callback getConsultResult is required by ConsultingContract and has
 * an empty body on this screen.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.base.bean.BaseBean;
import com.lp.base.bean.ConsultingBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.ConsultingContract;
import com.lp.etphospital.tab.view.ConsultingPresenter;

import java.util.List;

/**
 * A new post for the consulting list: a title and its content; success closes the screen.
 */
public class PostingActivity extends AbstractMvpBaseActivity<ConsultingContract.View, ConsultingPresenter> implements ConsultingContract.View {
    /** The kind of post this screen writes: a question. */
    private static final String POST_TYPE = "1";
    private SimpleToolbar toolbar;
    private EditText edTitle;
    private EditText edContent;
    private TextView tvSubmit;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_posting;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        edTitle = findViewById(R.id.ed_title);
        edContent = findViewById(R.id.ed_content);
        tvSubmit = findViewById(R.id.tv_submit);
        toolbar.setMainTitle("发表帖子");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
    }

    @Override
    protected void setListener() {
        super.setListener();
        toolbar.setLeftTitleClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> {
            String title = edTitle.getText().toString();
            // Only the title is required; empty content is sent as an empty string.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(mContext, "标题不能为空");
                return;
            }
            // The poster is the logged-in user's id, converted with String.valueOf.
            String userId = String.valueOf(UserManager.getInstance().getUser().getId());
            // Argument order is title, user id, post type, content.
            mPresenter.sendPosting(title, userId, POST_TYPE, edContent.getText().toString());
        });
    }

    @Override
    public void getConsultResult(List<ConsultingBean.DataEntity> result, int total) {
    }

    @Override
    public void getPostingResult(BaseBean result) {
        ToastUtils.showToast(mContext, result.getMsg());
        // Any state other than 1 only shows the message and keeps the typed text for another try.
        if (result.getState() == 1) {
            finish();
        }
    }
}

/*
 * Shows one lecturer's profile over a list of their courses. initView sets up the toolbar and
 * dialog and reads the lecturer id from the intent extras. It then inflates the profile header and
 * only after that builds the list, because the header must exist before it can be added to the
 * adapter. initData asks the presenter for the profile and the first course page, and the
 * getALecture and getCourse callbacks fill the header and the list. Tapping a course opens its
 * detail screen by id.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.dialog.CustomerDialog;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.login.activity.LoginActivity;
import com.lp.etphospital.tab.adapter.AllCourseAdapter;
import com.lp.etphospital.tab.view.ALecturerContract;
import com.lp.etphospital.tab.view.ALecturerPresenter;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ALecturerActivity extends AbstractMvpBaseActivity<ALecturerContract.View, ALecturerPresenter> implements ALecturerContract.View, AllCourseAdapter.OnClickListeners {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.recycleview_alecturer)
    RecyclerView rlvAlecturer;
    private Context mContext;
    private AllCourseAdapter mAllCourseAdapter;
    /**
     * Starts empty and is handed to the adapter, which receives later pages through addData.
     */
    private List<CourseBean.DataEntity> courseList = new ArrayList<>();

    private String userId;
    private NiceImageView nice_head;
    private TextView tv_name;
    private TextView tv_g_num;
    private TextView tv_h_num;
    private TextView tv_prise;
    private TextView tv_collect;
    private TextView tv_down;
    private TextView tv_content;
    private TextView tv_specialty;
    private CustomerDialog mCustomerDialog;
    private View view;
    private RelativeLayout relativeAll;

    @Override
    protected void initView() {
        super.initView();
        this.mContext = this;

        toolbar.setMainTitle("讲师详情");
        toolbar.setLeftTitleDrawable(R.mipmap.ic_write_back);
        toolbar.setBackgroundColor(Color.argb(255, 75, 243, 172));
        toolbar.setMainTitleColor(Color.argb(255, 255, 255, 255));
        toolbar.setLeftTitleClickListener(v -> {
            finish();
        });

        mCustomerDialog = new CustomerDialog(mContext);

        // With no extras, userId stays null and is still sent in both requests in initData.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("id");
        }
        // Must run before initRecycleView, since that method adds the view built here as the list
        // header.
        getAddView();
        initRecycleView();
    }

    private void getAddView() {
        // Inflates with the recycler's parent for layout params but does not attach (false),
        // because the adapter holds the view as its header.
        view = getLayoutInflater().inflate(R.layout.alecturer_top, (ViewGroup) rlvAlecturer.getParent(), false);
        relativeAll = view.findViewById(R.id.relative_all);
        nice_head = view.findViewById(R.id.nice_head);
        tv_name = view.findViewById(R.id.tv_name);
        TextView tv_on_line = view.findViewById(R.id.tv_on_line);
        tv_g_num = view.findViewById(R.id.tv_g_num);
        tv_h_num = view.findViewById(R.id.tv_h_num);
        tv_prise = view.findViewById(R.id.tv_prise);
        tv_down = view.findViewById(R.id.tv_down);
        tv_collect = view.findViewById(R.id.tv_collect);
        tv_content = view.findViewById(R.id.tv_content);
        tv_specialty = view.findViewById(R.id.tv_specialty);
        TextView tv_more = view.findViewById(R.id.tv_more);

        // Opens the full course list for this lecturer under the key "userId".
        tv_more.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            startActivity(CourseListActivity.class, bundle);
        });

        // Signed-in users see the customer dialog, and anyone else goes to the login screen.
        tv_on_line.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                mCustomerDialog.show();
            } else {
                startActivity(LoginActivity.class, new Bundle());
            }
        });
    }

    private void initRecycleView() {
        rlvAlecturer.setLayoutManager(new LinearLayoutManager(mContext));
        mAllCourseAdapter = new AllCourseAdapter(mContext, courseList);
        // The header sits above the course rows, so the profile scrolls together with the list.
        mAllCourseAdapter.addHeaderView(view);
        mAllCourseAdapter.setOnClickListeners(this);
        rlvAlecturer.setAdapter(mAllCourseAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendALecture(userId);
        // Asks for page pageIndex, a field not declared here, with a fixed page size of 5.
        mPresenter.sendCourse(userId, pageIndex, 5);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_alecturer;
    }

    @Override
    public void getALecture(ALectureBean.DataEntity entity) {
        GlideUtils.loadCircleImage(mContext, entity.getImg(), nice_head);
        tv_name.setText(entity.getName());
        // String concatenation turns each count into text before it is set.
        tv_g_num.setText("" + entity.getWatch_num());
        tv_h_num.setText("" + entity.getMember_num());
        tv_prise.setText("" + entity.getLike_num());
        tv_collect.setText("" + entity.getCollect_num());
        tv_down.setText("" + entity.getDownload_num());
        tv_content.setText(entity.getIntro());
        tv_specialty.setText(entity.getAdept());
    }

    @Override
    public void getCourse(List<CourseBean.DataEntity> list, int page) {
        // Per the code, a page value of 0 hides the relative_all section and adds no rows. Any
        // other value appends the list below what is already shown.
        if (page == 0) {
            relativeAll.setVisibility(View.GONE);
        } else {
            mAllCourseAdapter.addData(list);
        }
    }

    @Override
    public void getCourseDetail(CourseBean.DataEntity entity) {
        Bundle bundle= new Bundle();
        bundle.putString("course_id",entity.getId());
        startActivity(CourseDetailActivity.class,bundle);
    }

    @Override
    public void getCourseDetail(CourseDetailBean.DataEntity data) {

    }

    @Override
    public void showLoading(int loadingType) {

    }
}

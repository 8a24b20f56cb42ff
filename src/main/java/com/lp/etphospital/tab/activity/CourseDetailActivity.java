/*
 * Shows one course's cover image, title, explanation and intro, fetched by a course_id taken from
 * the intent extras. initView reads the id, initData asks the presenter, and getCourseDetail fills
 * the views when the answer comes. The other contract callbacks do nothing on this screen.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.ALecturerContract;
import com.lp.etphospital.tab.view.ALecturerPresenter;

import java.util.List;

public class CourseDetailActivity extends AbstractMvpBaseActivity<ALecturerContract.View, ALecturerPresenter>
    implements ALecturerContract.View {

  @BindView(R.id.im_top_pic)
  ImageView imTopPic;
  @BindView(R.id.im_back)
  ImageView imBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_explain)
  TextView tvExplain;
  @BindView(R.id.tv_content)
  TextView tvContent;
  private Context mContext;
  private String course_id;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_course_detail;
  }

  @Override
  protected void initView() {
    super.initView();
    mContext = this;

    imBack.setOnClickListener(view -> finish());
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      course_id = bundle.getString("course_id");
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // initData sends course_id as initView read it, which is null when the extras were missing.
    mPresenter.sendCourseDetail(course_id);
  }


  @Override
  public void showLoading(int loadingType) {

  }

  @Override
  public void getALecture(ALectureBean.DataEntity dataEntity) {

  }

  @Override
  public void getCourseDetail(CourseDetailBean.DataEntity dataEntity) {
    // Each text field is set as given, and a null value from the entity shows as empty text in a
    // TextView.
    GlideUtils.loadImage(mContext, dataEntity.getHome_url(), imTopPic);
    tvTitle.setText(dataEntity.getTitle());
    tvExplain.setText(dataEntity.getExplain());
    tvContent.setText(dataEntity.getIntro());
  }

  @Override
  public void getCourse(List<CourseBean.DataEntity> dataEntities, int pageCount) {

  }
}

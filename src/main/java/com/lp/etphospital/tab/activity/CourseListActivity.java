/*
 * Lists a user's courses page by page with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped course. The userId comes from the intent. initData and the refresh listener
 * ask for page 1, load-more asks for the next pageIndex, and getCourse either replaces or appends
 * the adapter's data. pageNumList counts the pages received since the last refresh, and comparing
 * it with the server's count decides when loading ends. Tapping a course passes its id as
 * course_id to CourseDetailActivity.
 */
package com.lp.etphospital.tab.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lp.base.bean.ALectureBean;
import com.lp.base.bean.CourseBean;
import com.lp.base.bean.CourseDetailBean;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.adapter.AllCourseAdapter;
import com.lp.etphospital.tab.view.ALecturerContract;
import com.lp.etphospital.tab.view.ALecturerPresenter;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends AbstractMvpBaseActivity<ALecturerContract.View, ALecturerPresenter>
    implements ALecturerContract.View, AllCourseAdapter.OnClickListeners {
  @BindView(R.id.toolbar)
  SimpleToolbar toolbar;
  @BindView(R.id.recycle_course)
  RecyclerView recycleCourse;
  @BindView(R.id.smart_course)
  SmartRefreshLayout smartCourse;
  private Context mContext;
  private String userId;
  private List<CourseBean.DataEntity> courseList = new ArrayList<>();
  private AllCourseAdapter mAllCourseAdapter;
  /**
   * One entry per page received since the last refresh, holding that page's size; only the number
   * of entries is read, as a page counter.
   */
  private List<Integer> pageNumList = new ArrayList<>();

  @Override
  protected int setLayoutId() {
    return R.layout.activity_course_list;
  }

  @Override
  protected void initView() {
    super.initView();
    mContext = this;
    toolbar.setMainTitle("全部课程");
    toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      userId = bundle.getString("userId");
    }
    initRecycleView();
    addListeners();
  }

  private void initRecycleView() {
    smartCourse.setEnableHeaderTranslationContent(false);//设置刷新头部不随内容下移（默认下移）
    smartCourse.setRefreshHeader(new MaterialHeader(mContext));//设置刷新头部为Material风格
    recycleCourse.setLayoutManager(new LinearLayoutManager(mContext));
    mAllCourseAdapter = new AllCourseAdapter(mContext, courseList);
    mAllCourseAdapter.setOnClickListeners(this);
    recycleCourse.setAdapter(mAllCourseAdapter);
  }

  @Override
  protected void initData() {
    super.initData();
    // pageIndex and pageSize come from the base class, and getCourse treats a pageIndex of 1 as
    // the first page.
    mPresenter.sendCourse(userId, pageIndex, pageSize);
  }

  private void addListeners() {
    toolbar.setLeftTitleClickListener(view -> finish());
    smartCourse.setOnMultiListener(new SimpleMultiListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the counter and resetting pageIndex before the request makes getCourse replace
        // the list instead of appending to it.
        pageNumList.clear();
        pageIndex = 1;
        mPresenter.sendCourse(userId, pageIndex, pageSize);
        // The refresh indicator closes after 1500 ms regardless of the answer, and getCourse also
        // closes it when page 1 arrives.
        refreshLayout.finishRefresh(1500);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex rises before the request is sent, and getCourse reads it to decide between
        // appending and replacing.
        pageIndex++;
        mPresenter.sendCourse(userId, pageIndex, pageSize);
        refreshLayout.finishLoadMore(1500);
      }

      @Override
      public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // When a load or a refresh finishes and its footer or header is a wrapper, the wrapper is
        // swapped for a BallPulseFooter or a MaterialHeader; any other footer or header stays as
        // it is.
        if (oldState == RefreshState.LoadFinish) {
          if (refreshLayout.getRefreshFooter() instanceof RefreshFooterWrapper) {
            refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));//设置上拉加载的底部样式
          }
        } else if (oldState == RefreshState.RefreshFinish) {
          if (refreshLayout.getRefreshHeader() instanceof RefreshHeaderWrapper) {
            refreshLayout.setEnableHeaderTranslationContent(false);//刷新头部不随内容下移
            refreshLayout.setRefreshHeader(new MaterialHeader(mContext));
          }
        }
      }
    });
  }

  @Override
  public void getCourse(List<CourseBean.DataEntity> listDatas, int count) {
    // The answer is matched against the current pageIndex, so it has to arrive before another
    // refresh or load changes that index. Page 1 replaces the list and records its size as the
    // counter's first entry.
    if (pageIndex == 1) {
      pageNumList.add(listDatas.size());
      mAllCourseAdapter.replaceData(listDatas);
      smartCourse.finishRefresh();
    } else {
      if (listDatas != null && listDatas.size() > 0) {
        pageNumList.add(listDatas.size());
        // count is treated as the total number of pages. Example: with count 3, page 2 makes the
        // size 2, so it is appended and the next load starts. Page 3 makes it 3, so it is appended and
        // loading ends with no more data.
        if (pageNumList.size() < count) {
          mAllCourseAdapter.addData(listDatas);
          // autoLoadMore starts the next load right away, so the remaining pages are fetched one
          // after another without the user scrolling.
          smartCourse.autoLoadMore();
        } else {
          mAllCourseAdapter.addData(listDatas);
          smartCourse.finishLoadMoreWithNoMoreData();
        }
      } else {
        // A later page that is null or empty is taken as the end of the list.
        if (pageIndex != 1) {
          smartCourse.finishLoadMoreWithNoMoreData();
        }
      }
    }
  }


  @Override
  public void showLoading(int loadingType) {

  }

  @Override
  public void getALecture(ALectureBean.DataEntity dataEntity) {

  }

  @Override
  public void getCourseDetail(CourseDetailBean.DataEntity dataEntity) {

  }

  /**
   * Handles a row tap from AllCourseAdapter through a getCourseDetail overload that takes a
   * CourseBean entity. The row's id is passed on as course_id, the key that CourseDetailActivity
   * reads.
   */
  @Override
  public void getCourseDetail(CourseBean.DataEntity dataEntity) {
    Bundle bundle = new Bundle();
    bundle.putString("course_id", dataEntity.getId());
    startActivity(CourseDetailActivity.class, bundle);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields through CourseListActivity_ViewBinding, with the
    // window's decor view as the root.
    ButterKnife.bind(this);
  }
}

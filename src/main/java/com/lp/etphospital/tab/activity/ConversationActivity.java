/*
 * Shows a Rong IM chat screen by placing a new ConversationFragment into the container view of the
 * activity_chat_member layout, with a back arrow that closes the activity and an empty title.
 */
package com.lp.etphospital.tab.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lp.base.activity.BaseActivity;
import com.lp.etphospital.R;

import io.rong.imkit.fragment.ConversationFragment;

public class ConversationActivity extends BaseActivity {
  @BindView(R.id.im_back)
  ImageView imBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void initView() {
    super.initView();
    addListeners();
    ConversationFragment fragment = new ConversationFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // replace removes whatever fragment already sits in the container, so only this one shows; the
    // change applies once commit runs, which happens asynchronously.
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.commit();
  }

  private void addListeners() {

    imBack.setOnClickListener(view -> finish());
    tvTitle.setText("");
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_chat_member;
  }
}

/*
 * Lets the user enter a value for each of several debt items shown in a cover-flow pager and
 * submit them all together. initData asks CorporatePresenter for the items of debt zwId.
 * getDebtByResult builds one map per item, each with an empty "money" entry, and sets up the
 * pager. The EditText writes into the map at currentPos, and a page change reloads that map's
 * text. Submit sends every map as JSON once none is empty, and getDebtMoneyResult closes the
 * loading dialog and reports the outcome.
 */
package com.lp.etphospital.tab.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lp.base.bean.DebtBannerBean;
import com.lp.base.bean.DebtSuccessBean;
import com.lp.base.manager.UserManager;
import com.lp.base.mvp.AbstractMvpBaseActivity;
import com.lp.base.utils.GlideUtils;
import com.lp.base.utils.LoadingUtils;
import com.lp.base.utils.ToastUtils;
import com.lp.base.view.SimpleToolbar;
import com.lp.etphospital.R;
import com.lp.etphospital.tab.view.CorporateContract;
import com.lp.etphospital.tab.view.CorporatePresenter;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class OthersVoteActivity extends AbstractMvpBaseActivity<CorporateContract.View, CorporatePresenter> implements CorporateContract.View {
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.ed_valuation)
    EditText edValuation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.overlap_pager)
    ViewPager overlapPager;
    private Context mContext;
    /**
     * token comes from the signed-in user; zwId comes from the intent extras and may be null if it
     * was not passed.
     */
    private String token, zwId;
    private Dialog dialog;
    /**
     * Debt entries as delivered; the adapter reads names and image urls from here, so its page
     * count follows this list.
     */
    private List<DebtBannerBean.DataEntity> picList = new ArrayList<>();
    /**
     * One mutable map per debt, in the same order as picList, so a pager position indexes both
     * lists. It is serialized as it stands on submit.
     */
    List<Map<String, Object>> items = new ArrayList<>();
    private String value;
    private int currentPos;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_other_vote;
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        token = UserManager.getInstance().getUser().getGenerateToken();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            zwId = extras.getString("zwId");
        }
        toolbar.setMainTitle("在线投票");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        addListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendDebtBy(zwId, token);
    }

    private void addListeners() {
        toolbar.setLeftTitleClickListener(view -> finish());
        edValuation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                value = editable.toString();
                // Before the debts have come there is no entry to write into.
                if (currentPos < items.size()) {
                    items.get(currentPos).put("money", value);
                }
            }
        });
        overlapPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                // Restoring the page's stored text fires afterTextChanged, which writes the same
                // value back to the same entry. currentPos must be updated first, or the previous
                // page would receive this page's text.
                edValuation.setText(Objects.requireNonNull(items.get(currentPos).get("money")).toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvSubmit.setOnClickListener(view -> {
            for (Map<String, Object> item : items) {
                // An entry counts as empty when money is null or the empty string, and the first
                // such entry stops submission with a toast. With no entries at all the loop passes
                // and "[]" is sent.
                if (item.get("money") == null || "".equals(item.get("money"))) {
                    ToastUtils.showToast(mContext, "产品估值不能为空");
                    return;
                }
            }
            dialog = LoadingUtils.createLoadingDialog(mContext, "");
            // Example: two debts valued "100" and "250" send a JSON array of two objects, each
            // with debt_id, debt_url, name and money. Key order within an object follows the
            // HashMap.
            mPresenter.sendAddDebtMoney(new Gson().toJson(items), token);
        });
    }

    @Override
    public void getDebtByResult(List<DebtBannerBean.DataEntity> result) {
        // The delivered list replaces picList, and one map per entry is added to items, so
        // position i in both refers to the same debt.
        picList = result;
        for (int i = 0; i < picList.size(); i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("debt_id", picList.get(i).getDebt_id());
            item.put("debt_url", picList.get(i).getDebt_url());
            item.put("name", picList.get(i).getName());
            item.put("money", "");
            items.add(item);
        }
        ViewPager viewPager = pagerContainer.getViewPager();
        MyPagerAdapter adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setClipChildren(false);
        // Keeps up to 15 pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        viewPager.setOffscreenPageLimit(15);
        // Applies the CoverFlow page layout to the container's pager with scale 0.3, the
        // pager_margin dimension between pages and no extra space.
        new CoverFlow.Builder().with(viewPager).scale(0.3f).pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin)).spaceSize(0f).build();

    }

    @Override
    public void getDebtMoneyResult(DebtSuccessBean result) {
        LoadingUtils.closeDialog(dialog);
        // Only state 1 counts as success and closes the screen. Any other state leaves the entered
        // values in place for another try.
        if (result.getState() == 1) {
            ToastUtils.showToast(mContext, "提交成功");
            finish();
        } else {
            ToastUtils.showToast(mContext, "提交失败");
        }
    }

    /**
     * Builds each page from picList by inflating the cover layout and setting its name and image.
     * It returns the view itself as the page key, which isViewFromObject matches by identity and
     * destroyItem removes.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cover_other, null);
            NiceImageView imageView = inflate.findViewById(R.id.image_cover);
            TextView tvname = inflate.findViewById(R.id.tv_name);
            imageView.setCornerRadius(10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            tvname.setText(picList.get(position).getName());
            container.addView(inflate);
            GlideUtils.loadImage(mContext, picList.get(position).getDebt_url(), imageView);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return picList.size();
        }
    }
}

/*
 * Lets the user enter a product name and a valuation for each debt fetched for a zwId, then
 * submits all of them as one JSON batch. initData asks the presenter for the debts, and
 * getDebtByResult builds one map per debt in items and sets up a cover-flow pager over the debt
 * images. The two EditTexts and the page listener keep items in step with the page at currentPos:
 * typing writes into that page's map, and selecting a page loads its stored values back.
 * Submitting checks every map and sends items as JSON, and getDebtMoneyResult closes the loading
 * dialog and finishes the screen on success.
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

import androidx.annotation.NonNull;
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

public class CorporateVotingActivity extends AbstractMvpBaseActivity<CorporateContract.View, CorporatePresenter>
        implements CorporateContract.View {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.overlap_pager)
    ViewPager overlapPager;
    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_valuation)
    EditText edValuation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Context mContext;
    /**
     * Debts from the server. getDebtByResult replaces this list as a whole, and the pager adapter
     * reads it for the page count and the image URLs.
     */
    private List<DebtBannerBean.DataEntity> picList = new ArrayList<>();
    /**
     * One map per debt, in the same order as picList, holding debt_id, debt_url, name and money;
     * this list is what gets serialized and submitted.
     */
    List<Map<String, Object>> items = new ArrayList<>();
    private String name, value;
    private String token;
    private String zwId;
    private Dialog dialog;
    /**
     * Index of the page being shown. It starts at 0, so edits made before any page change go to
     * the first debt's map.
     */
    private int currentPos;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_corporate;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        token = UserManager.getInstance().getUser().getGenerateToken();
        toolbar.setMainTitle("在线投票");
        toolbar.setLeftTitleDrawable(R.mipmap.img_left_back);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra, zwId stays null and is passed to the presenter unchanged.
            zwId = bundle.getString("zwId");
        }
        addListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.sendDebtBy(zwId, token);
    }

    private void addListeners() {

        toolbar.setLeftTitleClickListener(view -> {
            // Result code 100 is also what a successful submit sets, so the caller gets the same
            // code whether the user backs out or submits.
            setResult(100);
            finish();
        });

        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
                // This also runs when onPageSelected sets the text, which writes the same value
                // back into that page's map. Before the debts have come there is no map.
                if (currentPos < items.size()) {
                    items.get(currentPos).put("name", name);
                }
            }
        });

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
                // Valuation is set before name. Each setText fires its watcher, which writes the
                // same value back into the map at currentPos, already updated above. The stored
                // values start as empty strings and are only ever replaced with strings, so
                // requireNonNull fails only if a key is missing.
                edValuation.setText(Objects.requireNonNull(items.get(currentPos).get("money")).toString());
                edName.setText(Objects.requireNonNull(items.get(currentPos).get("name")).toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvSubmit.setOnClickListener(view -> {
            // Validation stops at the first map with an empty name or valuation and shows a toast;
            // within one debt, a missing name is reported before a missing valuation. When items
            // is empty the loop passes and an empty JSON array is sent.
            for (Map<String, Object> item : items) {
                if (item.get("name") == null || "".equals(item.get("name"))) {
                    ToastUtils.showToast(mContext, "产品名称不能为空");
                    return;
                } else {
                    if (item.get("money") == null || "".equals(item.get("money"))) {
                        ToastUtils.showToast(mContext, "产品估值不能为空");
                        return;
                    }
                }
            }
            // The dialog is kept in a field so that getDebtMoneyResult can close it when the
            // server answers.
            dialog = LoadingUtils.createLoadingDialog(mContext, "");
            // Gson turns the list of maps into a JSON array of objects, each with the keys
            // debt_id, debt_url, name and money.
            mPresenter.sendAddDebtMoney(new Gson().toJson(items), token);
        });
    }

    @Override
    public void showLoading(int loadingType) {

    }

    @Override
    public void getDebtByResult(List<DebtBannerBean.DataEntity> dataEntities) {
        picList = dataEntities;
        // Each debt gets a fresh map whose name and money start as empty strings, so the submit
        // check rejects any debt the user has not filled in.
        for (int i = 0; i < picList.size(); i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("debt_id", picList.get(i).getDebt_id());
            item.put("debt_url", picList.get(i).getDebt_url());
            item.put("name", "");
            item.put("money", "");
            items.add(item);
        }
        ViewPager viewPager = pagerContainer.getViewPager();
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.setClipChildren(false);
        // An offscreen limit of 15 keeps up to 15 pages on each side of the current one attached,
        // so the cover flow has its neighbouring pages to draw.
        viewPager.setOffscreenPageLimit(15);
        // Side pages are scaled by 0.3, the gap between pages comes from the pager_margin
        // dimension, and no extra space is added.
        new CoverFlow.Builder().with(viewPager).scale(0.3f).pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin)).spaceSize(0f).build();
    }

    @Override
    public void getDebtMoneyResult(DebtSuccessBean debtSuccessBean) {
        LoadingUtils.closeDialog(dialog);
        // Only a state of 1 counts as success; any other value shows a failure toast and leaves
        // the screen open so the user can retry.
        if (debtSuccessBean.getState() == 1) {
            ToastUtils.showToast(mContext, "提交成功");
            setResult(100);
            finish();
        } else {
            ToastUtils.showToast(mContext, "提交失败");
        }
    }

    /**
     * Makes one image page per debt in picList. Each page's view also serves as its key object,
     * which isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }

        @Override
        public int getCount() {
            return picList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with a null parent skips the container's layout params, and the view is
            // added to the container by hand further down.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cover, null);
            NiceImageView niceImageView = view.findViewById(R.id.image_cover);
            GlideUtils.loadImage(mContext, picList.get(position).getDebt_url(), niceImageView);
            niceImageView.setCornerRadius(5);
            niceImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The adapter must add the page view itself and return it as the page key; destroyItem
            // later removes that same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

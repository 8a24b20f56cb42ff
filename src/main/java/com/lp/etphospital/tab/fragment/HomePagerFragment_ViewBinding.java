/*
 * Binds each of HomePagerFragment's twenty view fields to the view with the matching resource id
 * in its layout, using ButterKnife. The constructor looks up every view and assigns it to the
 * fragment. unbind sets the same fields back to null so the fragment stops holding views. Binding
 * must happen before the fragment's initView uses these fields, and unbind works only once per
 * binding.
 */
package com.lp.etphospital.tab.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.etphospital.R;

/**
 * Holds the fragment it bound so unbind can clear that fragment's fields later.
 */
public class HomePagerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private HomePagerFragment target;

    /**
     * Needs the fragment and the root view of its inflated layout; each view is searched for under
     * source.
     */
    @UiThread
    public HomePagerFragment_ViewBinding(HomePagerFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view is not of the
        // stated type; the quoted text names the field in that message.
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.imMessage = Utils.findRequiredViewAsType(source, R.id.im_message, "field 'imMessage'", ImageView.class);
        target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'relativeTop'", RelativeLayout.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        // The two RecyclerViews must be bound before the fragment's expertsRecycleView and
        // enterpriseRecycleView run, since those set layout managers on them.
        target.recycleViewPhysicians = Utils.findRequiredViewAsType(source, R.id.recycleView_physicians, "field 'recycleViewPhysicians'", RecyclerView.class);
        target.tvEnterpriseMore = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_more, "field 'tvEnterpriseMore'", TextView.class);
        target.recycleViewEnterprise = Utils.findRequiredViewAsType(source, R.id.recycleView_enterprise, "field 'recycleViewEnterprise'", RecyclerView.class);
        target.tvHpl = Utils.findRequiredViewAsType(source, R.id.tv_hpl, "field 'tvHpl'", TextView.class);
        target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
        target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
        target.tvAsset = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'tvAsset'", TextView.class);
        target.tvPhysician = Utils.findRequiredViewAsType(source, R.id.tv_physician, "field 'tvPhysician'", TextView.class);
        target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
    }

    /**
     * Releases the fragment's view references, for example when its view is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePagerFragment target = this.target;
        // A second unbind, or one after target was cleared, fails here rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so any later call hits the check above.
        this.target = null;

        // Each field the constructor set is nulled here, so the fragment keeps no reference to
        // views from a destroyed layout.
        target.relative = null;
        target.tvCity = null;
        target.imArrow = null;
        target.linearSearch = null;
        target.imMessage = null;
        target.relativeTop = null;
        target.rlBanner = null;
        target.rlInvite = null;
        target.tvMore = null;
        target.recycleViewPhysicians = null;
        target.tvEnterpriseMore = null;
        target.recycleViewEnterprise = null;
        target.tvHpl = null;
        target.tvCase = null;
        target.tvPaper = null;
        target.tvDoctor = null;
        target.tvDebt = null;
        target.tvAsset = null;
        target.tvPhysician = null;
        target.tvDemand = null;
    }
}

/*
 * An image view that also carries one QuoteContentBean, so code holding the view can read back the
 * quoted content it was set up with.
 */
package com.bramerio.zicerichtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramerio.zicerichtext.bean.QuoteContentBean;

public class DataBoundleView extends AppCompatImageView {
    public DataBoundleView(Context context) {
        super(context);
    }

    public DataBoundleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBoundleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stays null until setQuoteContentBean is called, and the view itself never reads it.
     */
    private QuoteContentBean quoteContentBean;

    public QuoteContentBean getQuoteContentBean() {
        return quoteContentBean;
    }

    public void setQuoteContentBean(QuoteContentBean quoteContentBean) {
        this.quoteContentBean = quoteContentBean;
    }
}

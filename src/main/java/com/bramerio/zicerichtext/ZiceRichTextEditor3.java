/*
 * Builds a scrollable rich-text editor in which one vertical LinearLayout stacks RichEditText
 * blocks between media cards, multi-image grids and quote cards. Insert methods read
 * lastFocusEdit's text, cursor and mention ranges. They then place the new block before or after
 * that edit, or split its text into two edits around the block and re-create the mentions through
 * insert. Close buttons and backspace at position 0 remove a block and merge the edits around it.
 * buildEditData and getAllLayoutText walk the children in order to serialize them. The constructor
 * creates the shared listeners before the first edit, because createEditText attaches them.
 */
package com.bramerio.zicerichtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bramerio.zicerichtext.adapter.MultipleImageAdapter;
import com.bramerio.zicerichtext.bean.ContentAddressBean;
import com.bramerio.zicerichtext.bean.ContentMultipleImgBean;
import com.bramerio.zicerichtext.bean.QuoteContentBean;
import com.bramerio.zicerichtext.bean.QuoteContentImgBean;
import com.bramerio.zicerichtext.bean.QuoteContentVideoBean;
import com.bramerio.zicerichtext.img.NiceImageView;
import com.bramerio.zicerichtext.img.RoundedRectangleImageView;
import com.bramerio.zicerichtext.mentions.edit.User;
import com.bramerio.zicerichtext.mentions.library.model.FormatRange;
import com.bramerio.zicerichtext.mentions.library.model.Range;
import com.bramerio.zicerichtext.span.MyURLSpan;
import com.bramerio.zicerichtext.utils.DateUtils;
import com.bramerio.zicerichtext.utils.GlideApp;
import com.bramerio.zicerichtext.utils.GsonUtils;
import com.bramerio.zicerichtext.utils.ZiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZiceRichTextEditor3 extends ScrollView {

    /**
     * Vertical padding for edits. addFirstView converts it from dp with dip2px, while the other
     * callers pass it to createEditText unconverted, where setPadding reads it as pixels.
     */
    private static final int EDIT_PADDING = 16;        //edittext上下padding
    /**
     * Left and right padding in pixels that createEditText applies to every edit it builds.
     */
    private int editNormalPadding = 30;
    /**
     * Child index handed to the merge helpers. mergeEditText reads the views at this index minus
     * one, at the index and at the index plus one. mergeEditText2 and mergeEditText3 read only the
     * index minus one and the index.
     */
    private int disappearingImageIndex = 0; //被删除或合并的view的索引

    /**
     * Reusable buffer for getAllLayoutText. It is emptied at the end of each call, so one call's
     * output never carries into the next.
     */
    StringBuilder updateText = new StringBuilder();

    /**
     * Holds the path of the last media card that getAllLayoutText wrote out, so it keeps that
     * value between calls.
     */
    private String currentPath = "";
    private Context mContext;
    private LinearLayout allLayout;        //这个是所有子view的容器，scrollView内部的唯一一个ViewGroup
    private LayoutInflater inflater;
    private View.OnKeyListener keyListener;            //监听软键盘的删除按钮
    private View.OnClickListener btnDeleteListener;   //监听图片右上角的删除按钮点击事件
    private View.OnFocusChangeListener focusListener; //所有EditText的焦点监听listener
    private TextWatcher textWatcher;            //监听EditText的文本变化
    /**
     * Besides the focus listener, insertText, addEditTextAtIndex and the split branches assign
     * this directly. It therefore points at the newest edit even before focus arrives, and every
     * insert method uses it as its anchor.
     */
    private RichEditText lastFocusEdit;        //最近被聚焦的EditText
    //初始化hint
    private String rtTextInitHint = "";
    //输入字体大小
    private int rtTextSize = 16;
    //输入字体颜色
    private int rtTextColor = Color.parseColor("#42ca6e");

    //AT字体颜色
    private int atColor = 0xff42ca6e;

    //行间距
    private int rtTextLineSpace = 8;
    //图片高度
    private int rtImageHeight = 500;
    //图片底部间距
    private int rtImageBottom = 10;
    //监听
    private OnRtImageClickListener onRtImageClickListener;
    //规定EditText不能输入@符
    InputFilter inputFilter = new InputFilter() {

        // Matches a single '@' character anywhere in the inserted text.
        Pattern pattern = Pattern.compile("[@]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A find anywhere in the source rejects the whole insertion by returning "". Returning
            // null keeps the input unchanged. For example, pasting "hi @bob" inserts nothing at
            // all, not just "hi bob".
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            } else {
                return null;
            }
        }
    };
    //是否处于编辑状态，2为编辑状态
    private int isEnableEdit;
    private ArrayList<String> imagePaths;
    private Handler mHandler = new Handler();
    private int viewTagIndex = 0;
    private OnRtImageDeleteListener onRtImageDeleteListener;
    private OnTextChangeListener onTextChangeListener;

    /**
     * Turns an HTML string into mention-styled text for one edit. invoke must run before getSp or
     * getStyle, because both return null until then.
     */
    private class SetAtStyle {
        private RichEditText editText;
        private String editStr;
        private Spannable sp;
        private SpannableStringBuilder style;

        /**
         * Only stores the inputs. All work, including changing the edit's text, happens in invoke.
         */
        SetAtStyle(String editStr, RichEditText editText) {
            this.editStr = editStr;
            this.editText = editText;
        }

        Spannable getSp() {
            return sp;
        }

        public SpannableStringBuilder getStyle() {
            return style;
        }

        /**
         * Sets the edit's text to the parsed HTML and enables link clicks, then builds a copy
         * whose spans keep only URL spans with a comma. Each kept span is rebuilt as a MyURLSpan
         * whose URL is the first two comma parts. For example, a link "12,Tom,x" becomes "12,Tom"
         * in atColor, while a link with no comma loses its styling.
         */
        SetAtStyle invoke() {
            editText.setText(Html.fromHtml(editStr));
            // This cast holds because the text was just set by setText, which leaves the edit
            // holding spannable text.
            sp = (Spannable) editText.getText();
            //设置点击事件生效
            editText.setMovementMethod(LinkMovementMethod.getInstance());
            URLSpan[] urlSpans = sp.getSpans(0, sp.length(), URLSpan.class);
            // The copy comes from the same text as sp, so the span offsets read from sp below line
            // up with positions in style.
            style = new SpannableStringBuilder(editText.getText());
            // SpannableStringBuilder copies the spans of its source text. Without clearing them,
            // the original URLSpans and other markup would stay beside the new MyURLSpans.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urlSpans) {
                String urlStr = url.getURL();
                if (urlStr.contains(",")) {
                    String[] rules = urlStr.split(",");
                    if (rules.length >= 2) {
                        MyURLSpan myURLSpan = new MyURLSpan(String.format("%s,%s", rules[0], rules[1]), atColor, false);
                        // SPAN_EXCLUSIVE_EXCLUSIVE stops text typed at either edge of a mention
                        // from being absorbed into the span.
                        style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return this;
        }
    }

    /**
     * Exposes the current anchor edit. It can be an edit that has not taken focus yet, because
     * insert methods assign it directly.
     */
    public RichEditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /**
     * Can be set at any time. The shared TextWatcher checks for a listener on every change,
     * including edits that already exist.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public ZiceRichTextEditor3(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors funnel into the three-argument one, so every instance gets the
     * same setup.
     */
    public ZiceRichTextEditor3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Reads sizes and colours from XML, builds the container and listeners, then adds the first
     * edit. The order of the init calls after recycle matters: allLayout and the listeners must
     * exist before addFirstView inflates and wires the first edit.
     */
    public ZiceRichTextEditor3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor);
        rtImageHeight = ta.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500);
        rtImageBottom = ta.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10);
        // getDimensionPixelSize converts the XML dimension to pixels. The fallback 16 is used as
        // 16 pixels, and createEditText later applies the result with COMPLEX_UNIT_PX.
        rtTextSize = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16);
        rtTextLineSpace = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_line_space, 8);
        rtTextColor = ta.getColor(R.styleable.RichTextEditor_rt_editor_text_color, Color.parseColor("#333333"));
        // This is null when the attribute is missing from the XML.
        rtTextInitHint = ta.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint);
        // A missing attribute gives 2, the editable mode, so the close buttons and description
        // fields start visible.
        isEnableEdit = ta.getInteger(R.styleable.RichTextEditor_rt_view_enable_edit, 2);
        // The TypedArray is released here, so every attribute has to be read above this line.
        ta.recycle();
        imagePaths = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Creates the shared TextWatcher before any edit exists, so createEditText never attaches
        // a null watcher.
        addListener();
        // 1. 初始化allLayout
        initAllLayout();
        // 2. 初始化键盘退格监听
        // 主要用来处理点击回删按钮时，view的一些列合并操作
        initKeyBoardBackPress();
        // 3. 初始化图片删除按钮监听
        initImgDelete();
        // 4. 初始化焦点改变监听
        // 主要用来处理最后聚焦的EditText
        initFocusChangeListener();
        // 5. 初始化allLayout的第一个EditText
        addFirstView();
    }

    private void addListener() {
        // One watcher instance is added to every edit, and only onTextChanged does work. It also
        // fires for programmatic changes such as the setText and append calls made by splits and
        // merges, so the listener sees those too.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    //插入文本
    public void insertText(String str, boolean isTrue) {
        // Nothing happens unless the last child is an EditText. The index below comes from
        // lastFocusEdit, not from this last view.
        View view = allLayout.getChildAt(allLayout.getChildCount() - 1);
        if (view instanceof EditText) {
            // If lastFocusEdit is no longer a child, the index is -1, and the new edit lands at
            // position 0.
            int index = allLayout.indexOfChild(lastFocusEdit);
            if (isTrue) {
                // The string goes into a new edit right after the anchor. addEditTextAtIndex
                // parses it as HTML only when it contains '@'.
                addEditTextAtIndex(index+1,str);
            } else {
                RichEditText editText = (RichEditText) view;
                if (editText.getText() != null && editText.getText().length() >= 1) {
                    // ViewGroup.addView treats index -1 as "append at the end", so the new edit
                    // follows the last child.
                    addEditTextAtIndex(-1, str);
                } else {
                    // invoke already puts the parsed HTML into the edit. This setText then
                    // replaces it with the span-filtered copy, and the cursor is moved to the end.
                    editText.setText(new SetAtStyle(str, editText).invoke().getStyle());
                    lastFocusEdit = editText;
                    lastFocusEdit.requestFocus();
                    lastFocusEdit.setSelection(lastFocusEdit.getText().length());
                }
            }
        }
    }

    private void initAllLayout() {
        /** 添加scrollView内部的唯一子容器**/
        allLayout = new LinearLayout(mContext);
        // The container grows with its content, inside the ScrollView's single allowed child slot.
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // A WRAP_CONTENT height lets the container grow past the screen, so the ScrollView has
        // something to scroll.
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(allLayout, linearLayoutParams);
    }

    /**
     * 处理软键盘backSpace回退事件
     */
    private void initKeyBoardBackPress() {
        // One key listener is shared by every edit. It reacts only to DEL on key-down and returns
        // false, so the edit still runs its own deletion afterwards.
        keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DEL:
                            onBackspacePress((RichEditText) v);
                            break;
                    }

                }
                return false;
            }
        };
    }

    /**
     * 处理软键盘退格事件
     *
     * @param editTxt EditText
     */
    private void onBackspacePress(RichEditText editTxt) {
        // Block-level merging happens only when the cursor sits at the very start. Deleting
        // anywhere else is left entirely to the EditText.
        if (editTxt.getSelectionStart() == 0) {
            // 如果光标位置为0,开始处理退格删除事件
            int editIndex = allLayout.indexOfChild(editTxt);
            // For the first child the index is -1, and getChildAt returns null for out-of-range
            // positions, so backspace at the top of the first edit does nothing.
            View view = allLayout.getChildAt(editIndex - 1);  // 获取索引index的view
            if (null != view) {
                // A RelativeLayout above is a single media card, so it is removed and the edits
                // around it are merged. A RichEditText above is merged with this edit. Multi-image
                // and quote cards are LinearLayouts and are left in place.
                if (view instanceof RelativeLayout) {
                    // 上一个View为图片
                    onImageCloseClick(view);
                } else if (view instanceof RichEditText) {
                    // 上一个view为edittext
                    disappearingImageIndex = editIndex;
                    mergeEditText2();
                } else if (view instanceof LinearLayout) {
                    //多图和引用内容不处理
                }
            }
        }
    }

    /**
     * 初始化点击删除图片事件
     */
    private void initImgDelete() {
        // One listener serves image views, close buttons and plain LinearLayout clicks. The
        // DeletableImageView test comes first, so such a view only reports a click and never
        // reaches the removal branches.
        btnDeleteListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听图片view的点击
                if (v instanceof DeletableImageView) {
                    //单图
                    DeletableImageView imageView = (DeletableImageView) v;
                    if (onRtImageClickListener != null) {
                        // The position and input type are the ones stored on the view at insert
                        // time. The path is the current absolutePath, which updatView may already
                        // have replaced.
                        onRtImageClickListener.onRtImageClick(imageView.getPos(),imageView.getAbsolutePath(), imageView.getInputType());
                    }
                } else if (v instanceof ImageView) {
                    //关闭按钮
                    ViewParent params = v.getParent();
                    if (params instanceof RelativeLayout) {
                        RelativeLayout relativeLayout = (RelativeLayout) params;
                        ViewParent parent1 = relativeLayout.getParent();
                        LinearLayout mulImgView;
                        if (parent1 instanceof LinearLayout) {
                            mulImgView = (LinearLayout) parent1;
                            DeletableImageView imgView = mulImgView.findViewById(R.id.edit_imageView);
                            if (imgView != null) {
                                // The card is removed first, and only then is onCloseImageClick
                                // reported. The getters still work because imgView is a detached
                                // object that is still referenced.
                                onImageCloseClick((RelativeLayout) mulImgView.getParent());
                                if (onRtImageClickListener != null) {
                                    onRtImageClickListener.onCloseImageClick(imgView.getPos(), imgView.getInputType(), imgView.getLocalUrl());
                                }
                            } else {
                                //多图删除
                                ViewParent parent2 = relativeLayout.getParent();
                                if (parent2 instanceof LinearLayout) {
                                    LinearLayout linearLayout = (LinearLayout) parent2;
                                    RecyclerView microRecycleview = linearLayout.findViewById(R.id.rv_list);
                                    if (microRecycleview != null) {
                                        RecyclerView.Adapter adapter = microRecycleview.getAdapter();
                                        if (adapter instanceof MultipleImageAdapter) {
                                            MultipleImageAdapter imageAdapter = (MultipleImageAdapter) adapter;
                                            int groupIndex = imageAdapter.getGroupIndex();
                                            if (onRtImageClickListener != null) {
                                                onRtImageClickListener.onCloseImageClick(groupIndex, Const.DATA_TYPE_MULTILE_PIC, "");
                                            }
                                        }
                                    }
                                    onImageCloseClick((LinearLayout) parent1);
                                }
                            }
                        }
                    } else if (params instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) params;
                        onImageCloseClick(linearLayout);
                    }
                } else if (v instanceof LinearLayout) {
                    // A clicked LinearLayout removes its own parent, through the same path as the
                    // close buttons.
                    LinearLayout parentView = (LinearLayout) v.getParent();
                    onImageCloseClick(parentView);
                }
            }
        };
    }

    /**
     * The delete listener is called from onImageCloseClick with the card's path, before the view
     * leaves the layout.
     */
    public void setOnRtImageDeleteListener(OnRtImageDeleteListener onRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener;
    }

    /**
     * createEditText checks for this listener when each edit is built. Edits created before it is
     * set, including the first one made in the constructor, never receive setInputFilters.
     */
    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * 初始化焦点改变事件,避免多次初始化
     */
    private void initFocusChangeListener() {
        // Only gaining focus updates lastFocusEdit. When focus moves to a description field or
        // leaves the editor, the anchor stays on the last RichEditText that had it.
        focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cast holds because this listener is attached only to RichEditTexts, by
                    // createEditText and addEditTextAtIndex.
                    lastFocusEdit = (RichEditText) v;
                }
            }
        };
    }
    //初始化Edit
    private void addFirstView() {
        // The first edit asks for MATCH_PARENT height. Later edits are added without params, so
        // they get the vertical LinearLayout default of full width and wrapped height.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Here the padding is converted from dp, for example 16 dp becomes 48 px at density 3,
        // unlike the raw pixel value the later edits get.
        int dip16 = ZiceUtils.dip2px(mContext, EDIT_PADDING);
        RichEditText firstEdit = createEditText(rtTextInitHint, dip16);
        allLayout.addView(firstEdit, lp2);
        // Setting the anchor here means lastFocusEdit is non-null from construction on, before the
        // user touches anything.
        lastFocusEdit = firstEdit;
    }

    /**
     * 在最近聚焦的EditText中插入@用户
     *
     * @param user
     */
    public void insertMention(User user, Context context, int atcolor) {
        // atColor stays set after this call and is reused when mentions are re-created during
        // splits and merges, so the last colour passed applies to those too.
        atColor = atcolor;
        // The mention goes in through lastFocusEdit.insert at that edit's current selection, which
        // may be a new edit that has not gained focus yet.
        lastFocusEdit.insert(user, user.getUserId(), context);
    }

    /**
     * 在最近聚焦的EditText的指定位置插入@用户
     *
     * @param user
     */
    public void insertMention(User user, Context context, int position, int atcolor) {
        // Stored for later merges and splits, just like in the two-argument overload.
        atColor = atcolor;
        // EditText.setSelection throws IndexOutOfBoundsException when the position is outside the
        // current text, so position must lie between 0 and the text length.
        lastFocusEdit.setSelection(position);
        // Unlike the other overload, this one passes the colour on to insert as well.
        lastFocusEdit.insert(user, user.getUserId(), context, atcolor);
    }

    /**
     * 根据路径添加view
     *
     * @param inputType:发圈内容的类型标识
     * @param media
     */
    public void insertImage(LocalMedia media,  int mMaxWidth, int inputType, int pos) {
        // Remote http or https paths never get a bitmap. A local photo is scaled to mMaxWidth, and
        // every other local type gets null. addImageViewAtIndex uses the bitmap only to size the
        // card: with null it falls back to rtImageHeight.
        String imagePath = media.getPath();
        Bitmap bitmap = null;
        if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://")) {
            bitmap = inputType == Const.DATA_TYPE_PHOTO ? ZiceUtils.getScaledBitmap(imagePath, mMaxWidth) : null;
            insertImageToEditor(bitmap, media, inputType, pos);
        } else {
            insertImageToEditor(null, media, inputType, pos);
        }
    }

    /**
     * 多图
     * @param localMediaList
     * @param desc
     * @param groupIndex
     */
    public void inseartMultipleImage(List<LocalMedia> localMediaList, String desc, int groupIndex) {
        // The text, cursor and mention ranges are captured before any change, because the split
        // branch clears lastFocusEdit before reading them.
        String content = lastFocusEdit.getText().toString();
        int editSelectionStart = lastFocusEdit.getSelectionStart();
        // Trimming means that whitespace-only text before or after the cursor counts as empty. For
        // example, "  hello" with the cursor at 2 gives an empty head, so the grid goes above the
        // edit instead of splitting it.
        String textHead = content.substring(0, editSelectionStart).trim();
        String textEnd = content.substring(editSelectionStart).trim();

        int index = this.allLayout.indexOfChild(lastFocusEdit);
        // The mention ranges are copied into plain lists now, because lastFocusEdit.clear() runs
        // before they are read in the split branch.
        List<Integer> startList = new ArrayList<>();
        List<Integer> endList = new ArrayList<>();
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            startList.add(range.getFrom());
            endList.add(range.getTo());
        }
        // Empty edit: a new empty edit goes in at index+1, then the grid at the same index. The
        // order becomes old edit, grid, new edit, and the anchor moves to the new edit.
        if (content.length() == 0) {
            int curIndex = (index >= 0 ? index : 0) + 1;
            addEditTextAtIndex(curIndex,"");
            LinearLayout mulImgView = createMultipleImageLayout(localMediaList, desc, groupIndex);
            mulImgView.setTag(Const.DATA_TYPE_MULTILE_PIC);
            allLayout.addView(mulImgView, curIndex);

        } else if (textHead.length() == 0) {
            LinearLayout mulImgView = createMultipleImageLayout(localMediaList, desc, groupIndex);
            mulImgView.setTag(Const.DATA_TYPE_MULTILE_PIC);
            allLayout.addView(mulImgView, index);
            addEditTextAtIndex(index + 1,"");
        } else if (textEnd.length() == 0) {
            int curIndex = index + 1;
            addEditTextAtIndex(curIndex,"");
            LinearLayout mulImgView = createMultipleImageLayout(localMediaList, desc, groupIndex);
            mulImgView.setTag(Const.DATA_TYPE_MULTILE_PIC);
            allLayout.addView(mulImgView, curIndex);
        } else {
            lastFocusEdit.clear();
            Editable editable = lastFocusEdit.getText();
            List<Integer> returnList = new ArrayList<>();
            // Each mention that ends at or before the cursor gets the plain text since the current
            // end appended, then is re-created by insertMention into lastFocusEdit, which is still
            // the head edit. Later mentions only append up to the cursor. A mention that straddles
            // the cursor is re-created on neither side.
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                if (end <= editSelectionStart) {
                    returnList.add(i);
                    editable.append(content.substring(editable.length(), start));
                    FormatRange formatRange = rangeList.get(i);
                    CharSequence atText = formatRange.getRangeCharSequence();
                    User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                    insertMention(user, getContext(), atColor);
                } else {
                    editable.append(content.substring(editable.length(), editSelectionStart));
                }
            }
            // This fills in whatever head text is still missing. For "ab@Tom cd" with mention
            // [2,6) and the cursor at 8, the head ends as "ab", the mention, then " c". The min
            // guards against the text already being longer than the cursor.
            editable.append(content.substring(Math.min(editable.length(), editSelectionStart), editSelectionStart));
            // The tail edit gets EDIT_PADDING as raw pixels and is not yet in the layout while its
            // text is built.
            RichEditText editTxt = createEditText("", EDIT_PADDING);
            if (textEnd.length() > 0) {
                Editable editable2 = editTxt.getText();
                // Mentions that start at or after the cursor are rebuilt in the tail. For "hi @Ann
                // ok" with mention [3,7) and the cursor at 2, the tail gets " ", then the mention,
                // then " ok".
                for (int i = 0; i < startList.size(); i++) {
                    if (!returnList.contains(i)) {
                        Integer start = startList.get(i);
                        Integer end = endList.get(i);
                        if (startList.size() - returnList.size() == 0) {
                            editable2.append(textEnd);
                            break;
                        }
                        if (start >= editSelectionStart) {
                            // The tail's length plus the cursor maps the tail's end back to a
                            // position in the original text, so the gap before this mention is
                            // copied exactly once.
                            editable2.append(content.substring(editable2.length() + editSelectionStart, start));
                            FormatRange formatRange = rangeList.get(i);
                            CharSequence atText = formatRange.getRangeCharSequence();
                            User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                            editTxt.insert(user, user.getUserId(), getContext());

                            if (i == startList.size() - 1) {
                                editable2.append(content.substring(end));
                            }
                        }
                    }
                }
                // If no mention added anything, the tail is the trimmed text after the cursor, so
                // leading spaces after the cursor are dropped.
                if (editable2.length() == 0) {
                    editable2.append(textEnd);
                }
            }

            editTxt.setOnFocusChangeListener(focusListener);
            // Turning off layout transitions stops the next additions from being animated.
            allLayout.setLayoutTransition(null);
            allLayout.addView(editTxt, index + 1);
            lastFocusEdit = editTxt;
            lastFocusEdit.requestFocus();
            // The tail edit moves down one slot, and the empty edit inserted here becomes
            // lastFocusEdit.
            addEditTextAtIndex(index + 1, "");
            LinearLayout mulImgView = createMultipleImageLayout(localMediaList, desc, groupIndex);
            mulImgView.setTag(Const.DATA_TYPE_MULTILE_PIC);
            // The final order is head edit, grid, empty edit, tail edit.
            allLayout.addView(mulImgView, index + 1);
        }
    }

    /**
     * 插入引用
     * @param quoteContentBean 内容
     * @param viewType
     */
    public void inseartQuoteContent(QuoteContentBean quoteContentBean, int viewType) {
        // A viewType not listed below leaves this null, and the addView calls that follow then
        // throw, so only the listed constants may be passed.
        LinearLayout linearLayout = null;
        switch (viewType) {
            case Const.DATA_TYPE_QUOTE_POSITION:
                //地址
                linearLayout = createQuoteAddressLayout(quoteContentBean.getAddressBean());
                // Each card's counter tag is replaced by its type constant. buildEditData switches
                // on this tag to decide how to serialize the card.
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_POSITION);
                break;
            case Const.DATA_TYPE_QUOTE_CONTENT:
                //文章/长文/短文
                linearLayout = createQuoteContentLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_CONTENT);
                break;
            case Const.DATA_TYPE_QUOTE_STATION:
                //语料
                linearLayout = createQuoteCorpusLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_STATION);
                break;
            case Const.DATA_TYPE_QUOTE_LABEL:
                //标签
                linearLayout = createQuoteLabelLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_LABEL);
                break;
            case Const.DATA_TYPE_QUOTE_USER:
                //用户
                linearLayout = createQuoteUserLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_USER);
                break;
            case Const.DATA_TYPE_QUOTE_QUESTION_ANSWER:
                //问题
                linearLayout = createQuoteQuestionAnswerLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_QUESTION_ANSWER);
                break;
            case Const.DATA_TYPE_QUOTE_SINGLE_VIDEO:
                //视频
                linearLayout = createQuoteSingleVideoLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_SINGLE_VIDEO);
                break;
            case Const.DATA_TYPE_QUOTE_PHOTO_WALL:
                //图文
                linearLayout = createQuotePhotoWallLayout(quoteContentBean);
                linearLayout.setTag(Const.DATA_TYPE_QUOTE_PHOTO_WALL);
                break;
        }

        // From here the placement follows the same four cases as inseartMultipleImage: empty edit,
        // empty head, empty tail, or a split that re-creates the mentions on both sides.
        String content = lastFocusEdit.getText().toString();
        int editSelectionStart = lastFocusEdit.getSelectionStart();
        String textHead = content.substring(0, editSelectionStart).trim();
        String textEnd = content.substring(editSelectionStart).trim();

        int index = this.allLayout.indexOfChild(lastFocusEdit);
        List<Integer> startList = new ArrayList<>();
        List<Integer> endList = new ArrayList<>();
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            startList.add(range.getFrom());
            endList.add(range.getTo());
        }
        // The empty case puts the card between the old edit and a new empty edit, which becomes
        // the anchor.
        if (content.length() == 0) {
            int curIndex = (index >= 0 ? index : 0) + 1;
            addEditTextAtIndex(curIndex,"");
            allLayout.addView(linearLayout, curIndex);

        } else if (textHead.length() == 0) {
            // The card takes the edit's slot, and an empty edit is slipped in between the card and
            // the pushed-down edit.
            allLayout.addView(linearLayout, index);
            addEditTextAtIndex(index + 1,"");
        } else if (textEnd.length() == 0) {
            int curIndex = index + 1;
            addEditTextAtIndex(curIndex,"");
            allLayout.addView(linearLayout, curIndex);
        } else {
            // The split rebuilds the head in lastFocusEdit and the tail in a new edit, with the
            // same mention handling as inseartMultipleImage.
            lastFocusEdit.clear();
            Editable editable = lastFocusEdit.getText();
            List<Integer> returnList = new ArrayList<>();
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                if (end <= editSelectionStart) {
                    returnList.add(i);
                    editable.append(content.substring(editable.length(), start));
                    FormatRange formatRange = rangeList.get(i);
                    CharSequence atText = formatRange.getRangeCharSequence();
                    User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                    insertMention(user, getContext(), atColor);
                } else {
                    editable.append(content.substring(editable.length(), editSelectionStart));
                }
            }
            editable.append(content.substring(Math.min(editable.length(), editSelectionStart), editSelectionStart));
            RichEditText editTxt = createEditText("", EDIT_PADDING);
            if (textEnd.length() > 0) {
                Editable editable2 = editTxt.getText();
                for (int i = 0; i < startList.size(); i++) {
                    if (!returnList.contains(i)) {
                        Integer start = startList.get(i);
                        Integer end = endList.get(i);
                        if (startList.size() - returnList.size() == 0) {
                            editable2.append(textEnd);
                            break;
                        }
                        if (start >= editSelectionStart) {
                            editable2.append(content.substring(editable2.length() + editSelectionStart, start));
                            FormatRange formatRange = rangeList.get(i);
                            CharSequence atText = formatRange.getRangeCharSequence();
                            User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                            editTxt.insert(user, user.getUserId(), getContext());

                            if (i == startList.size() - 1) {
                                editable2.append(content.substring(end));
                            }
                        }
                    }
                }
                if (editable2.length() == 0) {
                    editable2.append(textEnd);
                }
            }

            editTxt.setOnFocusChangeListener(focusListener);
            allLayout.setLayoutTransition(null);
            allLayout.addView(editTxt, index + 1);
            lastFocusEdit = editTxt;
            lastFocusEdit.requestFocus();
            addEditTextAtIndex(index + 1, "");
            // The final order is head edit, card, empty edit, tail edit.
            allLayout.addView(linearLayout, index + 1);
        }
    }

    /**
     * 生成文本信息，没有子view时返回RESULT_NULL
     *
     * @return
     */
    public String getAllLayoutText() {
        // "RESULT_NULL" comes back only when there are no children at all. An editor holding only
        // empty edits returns "".
        if (allLayout.getChildCount() == 0){
            return "RESULT_NULL";
        }

        // Children are visited in order. Each non-empty RichEditText adds its toHtml output, and
        // each RelativeLayout adds an img tag. Multi-image and quote cards are skipped. For
        // example, an edit "hi" followed by a photo at /a.jpg gives the edit's HTML then <img
        // data-src="/a.jpg"/>.
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof RichEditText) {
                RichEditText editText = (RichEditText) childAt;
                // Emptiness is judged on getFormatCharSequence, while the output uses toHtml.
                if (!editText.getFormatCharSequence().toString().equals("")) {
                    updateText.append(editText.toHtml());
                }
            }
            if (childAt instanceof RelativeLayout) {
                final DeletableImageView imageView = childAt.findViewById(R.id.edit_imageView);
                // The current absolutePath is written, so once updatView has run this is the path
                // it stored, not the original local path.
                currentPath = imageView.getAbsolutePath();
                updateText.append("<img data-src=\"" + currentPath + "\"/>");
            }
        }
        String html = updateText.toString();
        // The shared buffer is cleared after its content is copied out, so repeated calls do not
        // pile up text.
        updateText.delete(0, updateText.length());
        return html;
    }

    /**
     * 生成编辑框
     *
     * @param hint
     * @param paddingTop
     * @return
     */
    public RichEditText createEditText(String hint, int paddingTop) {
        // Inflating with a null parent drops the XML root's layout params. The caller's addView
        // later supplies the container's defaults.
        RichEditText editText = (RichEditText) inflater.inflate(R.layout.zice_rich_edittext, null);
        // Every edit gets the shared key listener, text watcher and focus listener, so backspace
        // merges, change callbacks and anchor tracking apply to it.
        editText.setOnKeyListener(keyListener);
        editText.addTextChangedListener(textWatcher);
        // The same value is used for top and bottom. Horizontal padding is always
        // editNormalPadding.
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        editText.setHint(hint);
        // The size is in pixels because rtTextSize came from getDimensionPixelSize. A multiplier
        // of 1 with rtTextLineSpace adds that many pixels between lines.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        editText.setLineSpacing(rtTextLineSpace, 1);
        editText.setOnFocusChangeListener(focusListener);
        // The filter hook runs only if the click listener is already set when this edit is built.
        if (onRtImageClickListener != null) {
            onRtImageClickListener.setInputFilters(editText);
        }
        return editText;
    }

    /**
     * 单图
     *
     * @param bitmap
     */
    public void insertImageToEditor(Bitmap bitmap, LocalMedia media, int inputType, int pos) {
        // The cursor, text and mention ranges are read before lastFocusEdit changes. In the split
        // branch the edit is cleared before these copies are used.
        String content = lastFocusEdit.getText().toString();
        int editSelectionStart = lastFocusEdit.getSelectionStart();
        List<Integer> startList = new ArrayList<>();
        List<Integer> endList = new ArrayList<>();
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            startList.add(range.getFrom());
            endList.add(range.getTo());
        }
        String textHead = content.substring(0, editSelectionStart).trim();
        String textEnd = content.substring(editSelectionStart).trim();

        int index = this.allLayout.indexOfChild(lastFocusEdit);
        // Empty edit: a new empty edit goes right after the current one, then the media is
        // inserted at that same index, so it ends up between them. If lastFocusEdit is not a
        // child, index is -1 and 0 is used instead, placing both at 1.
        if (content.length() == 0) {
            int curIndex = (index >= 0 ? index : 0) + 1;
            addEditTextAtIndex(curIndex,"");
            addImageViewAtIndex(curIndex, bitmap, media, inputType, pos);

        } else if (textHead.length() == 0) {
            // With nothing before the cursor, the media card takes the edit's index and an empty
            // edit goes between them. The order is card, empty edit, old edit.
            addImageViewAtIndex(index, bitmap, media, inputType, pos);
            addEditTextAtIndex(index + 1, "");
        } else if (textEnd.length() == 0) {
            // With nothing after the cursor, the order becomes old edit, card, new empty edit.
            int curIndex = index + 1;
            addEditTextAtIndex(curIndex,"");
            addImageViewAtIndex(curIndex, bitmap, media, inputType, pos);
        } else {
            // The split rebuilds the head and tail with their mentions, exactly as in
            // inseartMultipleImage.
            lastFocusEdit.clear();
            Editable editable = lastFocusEdit.getText();
            List<Integer> returnList = new ArrayList<>();
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                if (end <= editSelectionStart) {
                    returnList.add(i);
                    editable.append(content.substring(editable.length(), start));
                    FormatRange formatRange = rangeList.get(i);
                    CharSequence atText = formatRange.getRangeCharSequence();
                    User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                    insertMention(user, getContext(), atColor);
                } else {
                    editable.append(content.substring(editable.length(), editSelectionStart));
                }
            }
            editable.append(content.substring(Math.min(editable.length(), editSelectionStart), editSelectionStart));
            RichEditText editTxt = createEditText("", EDIT_PADDING);
            if (textEnd.length() > 0) {
                Editable editable2 = editTxt.getText();
                for (int i = 0; i < startList.size(); i++) {
                    if (!returnList.contains(i)) {
                        Integer start = startList.get(i);
                        Integer end = endList.get(i);
                        if (startList.size() - returnList.size() == 0) {
                            editable2.append(textEnd);
                            break;
                        }
                        if (start >= editSelectionStart) {
                            editable2.append(content.substring(editable2.length() + editSelectionStart, start));
                            FormatRange formatRange = rangeList.get(i);
                            CharSequence atText = formatRange.getRangeCharSequence();
                            User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                            editTxt.insert(user, user.getUserId(), getContext());

                            if (i == startList.size() - 1) {
                                editable2.append(content.substring(end));
                            }
                        }
                    }
                }
                if (editable2.length() == 0) {
                    editable2.append(textEnd);
                }
            }

            editTxt.setOnFocusChangeListener(focusListener);
            allLayout.setLayoutTransition(null);
            allLayout.addView(editTxt, index + 1);
            lastFocusEdit = editTxt;
            lastFocusEdit.requestFocus();
            addEditTextAtIndex(index + 1, "");
            // The final order is head edit, media card, empty edit, tail edit, and the empty edit
            // is lastFocusEdit.
            addImageViewAtIndex(index + 1, bitmap, media, inputType, pos);

        }
        // The keyboard is hidden after every placement, with lastFocusEdit as the reference view.
        ZiceUtils.hideKeyBoard(getContext(), lastFocusEdit);
    }

    /**
     * 在特定位置插入EditText
     *
     * @param index   位置
     * @param editStr EditText显示的文字
     */
    public void addEditTextAtIndex(final int index, CharSequence editStr) {
        // Text with '@' is parsed as HTML through SetAtStyle, and other text is set as is, without
        // HTML parsing. editStr must not be null: the final setSelection reads its length.
        RichEditText editText2 = createEditText("", EDIT_PADDING);
        if (editStr!= null && editStr.length() > 0) {
            if (editStr.toString().contains("@")) {
                SetAtStyle invoke = new SetAtStyle(editStr.toString(), editText2).invoke();
                // editStr is switched to the parsed text so the cursor lands at the end of what is
                // shown, not at the length of the raw HTML. For example, a link string of about 24
                // characters that shows as "@Tom" leaves the cursor at 4.
                editStr = invoke.getSp();
                editText2.setText(invoke.getStyle());
            } else {
                editText2.setText(editStr);
            }
        }
        editText2.setOnFocusChangeListener(focusListener);
        // Turning off transitions makes the insertion immediate, so index math in the callers sees
        // the new child right away.
        allLayout.setLayoutTransition(null);
        // An index of -1 appends at the end.
        allLayout.addView(editText2, index);
        // The new edit becomes the anchor and takes focus, so it is where the next insert goes.
        lastFocusEdit = editText2;
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(editStr.length(), editStr.length());
    }

    /**
     * 在特定位置插入图片、视频或音频
     *
     * @param index 位置
     */
    public void addImageViewAtIndex(final int index, final Bitmap bitmap, final LocalMedia media, int inputType, int pos) {
        // Records the path, inflates a card and fills it for the given type, then inserts it at
        // index. The card is built fully before addView, so listeners and visibility are in place
        // when it appears.
        String imagePath = media.getPath();
        // Each call adds one entry. onImageCloseClick later removes one matching entry when a card
        // is deleted.
        imagePaths.add(imagePath);
        final RelativeLayout imageLayout = createImageLayout();
        final DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        imageView.setLocalMedia(media);
        final LinearLayout llVideo = imageLayout.findViewById(R.id.ll_img_video);
        final LinearLayout llAudio = imageLayout.findViewById(R.id.rl_layout_audio);
        final LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_photo_progress);
        final EditText imageDesc = imageLayout.findViewById(R.id.ed_image_desc);
        final RelativeLayout videoIcon = imageLayout.findViewById(R.id.rl_player_icon);
        final TextView videoTime = imageLayout.findViewById(R.id.tv_video_time);
        final ImageView iv_audio_pic = imageLayout.findViewById(R.id.iv_audio_pic);
        final TextView tv_audio_duration = imageLayout.findViewById(R.id.tv_audio_duration);
        final RelativeLayout rlAudioPic = imageLayout.findViewById(R.id.rl_audio_pic);
        // Both fields start as the same path. updatView later replaces only absolutePath, so
        // localUrl keeps the original path.
        imageView.setAbsolutePath(imagePath);
        imageView.setInputType(inputType);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPos(pos);
        imageView.setLocalUrl(imagePath);
        String desc = media.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            imageDesc.setText(desc);
        }
        videoTime.setText(DateUtils.timeParse(media.getDuration()));

        // With a bitmap, the height keeps its aspect ratio at full width. For example, width 1080
        // and a 600×400 bitmap give 1080*400/600 = 720. Before allLayout is laid out, getWidth()
        // is 0, so the height is 0. Without a bitmap, rtImageHeight is used.
        int lastEditHeight;
        if (bitmap != null) {
            lastEditHeight = allLayout.getWidth() * bitmap.getHeight() / bitmap.getWidth();
        } else {
            lastEditHeight = rtImageHeight;
        }
        LinearLayout.LayoutParams lastEditParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, lastEditHeight);
        imageView.setLayoutParams(lastEditParams);

        // The card gets a 15 px top margin and a 20 px bottom margin. The image inside it uses the
        // height computed above.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.bottomMargin = 20;
        imgParams.topMargin = 15;
        imageLayout.setLayoutParams(imgParams);
        // Every non-audio type loads a thumbnail into the image view. A video uses its videoPic
        // when one is set, and otherwise the file itself.
        if (inputType != Const.DATA_TYPE_AUDIO) {
            if (media.getMimeType() == PictureMimeType.ofVideo()) {
                String videoPic = media.getVideoPic();
                if (!TextUtils.isEmpty(videoPic)) {
                    GlideApp.with(getContext()).load(videoPic).centerCrop().placeholder(R.drawable.img_load_fail).into(imageView);
                } else {
                    GlideApp.with(getContext()).load(imagePath).centerCrop().placeholder(R.drawable.img_load_fail).into(imageView);
                }
            } else {
                GlideApp.with(getContext()).load(imagePath).centerCrop().placeholder(R.drawable.img_load_fail).into(imageView);
            }

        }
        // The audio cover comes from audioPic when set. Otherwise a ".mp3" path gets its embedded
        // artwork, and any other non-empty path is loaded through Glide, with default_art on
        // error.
        if (inputType == Const.DATA_TYPE_AUDIO) {
            if (!TextUtils.isEmpty(media.getAudioPic())) {
                //语音图片
                GlideApp.with(getContext()).load(media.getAudioPic()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(iv_audio_pic);
            } else {
            //语音默认图片
                if (!TextUtils.isEmpty(imagePath)) {
                    if (imagePath.endsWith(".mp3")) {
                        setArtwork(mContext, imagePath, iv_audio_pic);
                    } else {
                        GlideApp.with(getContext()).load(imagePath).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(iv_audio_pic);
                    }
                }
            }
            tv_audio_duration.setText(DateUtils.timeParse(media.getDuration()));
            EditText ed_audio_name = imageLayout.findViewById(R.id.ed_audio_name);
            EditText ed_audio_author = imageLayout.findViewById(R.id.ed_audio_author);
            ed_audio_name.setText(media.getAudioName());
            ed_audio_author.setText(media.getAudioAuthor());
        }

        // Visibility is set by the stored input type. The description field appears only for photo
        // and video in editable mode 2. Types not listed here keep the layout's defaults.
        switch (imageView.getInputType()) {
            case Const.DATA_TYPE_TEXT:
                imageDesc.setVisibility(View.GONE);
                break;
            case Const.DATA_TYPE_PHOTO:
                //图片
                llVideo.setVisibility(View.VISIBLE);
                llAudio.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                llPhotoProgress.setVisibility(View.GONE);
                videoTime.setVisibility(View.GONE);
                if (isEnableEdit == 2) {
                    imageDesc.setHint("图片描述");
                    imageDesc.setVisibility(View.VISIBLE);
                } else {
                    imageDesc.setVisibility(View.GONE);
                }
                break;
            case Const.DATA_TYPE_VIDEO:
                //视频
                llVideo.setVisibility(View.VISIBLE);
                llAudio.setVisibility(View.GONE);
                videoIcon.setVisibility(View.VISIBLE);
                videoTime.setVisibility(View.VISIBLE);
                llPhotoProgress.setVisibility(View.GONE);
                if (isEnableEdit == 2) {
                    imageDesc.setHint("视频描述");
                    imageDesc.setVisibility(View.VISIBLE);
                } else {
                    imageDesc.setVisibility(View.GONE);
                }
                break;
            case Const.DATA_TYPE_AUDIO:
                llAudio.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                llPhotoProgress.setVisibility(View.GONE);
                videoTime.setVisibility(View.GONE);
                imageDesc.setVisibility(View.GONE);
                break;

        }
        // The audio row reports the path captured here at insert time, not any path set later by
        // updatView.
        llAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(imageView.getPos(), imagePath,imageView.getInputType());
                }
            }
        });
        // The cover click reports only the insert-time pos, with no path or type.
        rlAudioPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onClickAudioPic(pos);
                }
            }
        });
        allLayout.addView(imageLayout, index);
    }

    /**
     * Only direct EditText children are changed, not the description fields inside cards.
     * Disabling makes them unfocusable and clears focus, but does not call setEnabled(false).
     * isEnableEdit is not touched, so cards created later still follow it.
     */
    public void setIsEnableEdit(boolean enable) {
        if (!enable) {
            int childCount = allLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = allLayout.getChildAt(i);
                if (childAt instanceof EditText) {
                    EditText editText = (EditText) childAt;
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                }
            }
        } else {
            int childCount = allLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = allLayout.getChildAt(i);
                if (childAt instanceof EditText) {
                    EditText editText = (EditText) childAt;
                    editText.setEnabled(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                }
            }
        }
    }

    /**
     * 删掉空的edittext
     */
    public void removeEmptyEdit() {
        int childCount = allLayout.getChildCount();
        // The last two children are never checked. Counting down, a removal shifts no child
        // still to be checked.
        for (int i = childCount - 3; i >= 0; i--) {
            // Counting down from childCount−3, removals shift only children already passed. For
            // example, five children with empty edits at 0, 2 and 4 lose 0 and 2 and keep 4.
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof EditText) {
                EditText editText = (EditText) childAt;
                String et = editText.getText().toString();
                // TextUtils.isEmpty is true only for null or "", so an edit holding only spaces is
                // kept.
                if (TextUtils.isEmpty(et)) {
                    allLayout.removeView(editText);
                }
            }
        }
    }

    /**
     * 更新多图视图中的某张图片
     *
     * @param groupIndex 多图组索引
     * @param imgIndex 图片在组内的索引
     */
    public void updateMuliImgView(int groupIndex, int imgIndex, LocalMedia media) {
        // Finds the groupIndex-th multi-image grid in layout order and replaces one item in its
        // adapter. A groupIndex past the last grid is ignored. A negative one makes get throw, so
        // groupIndex must be 0 or more.
        List<View> multiImgViews = new ArrayList<>();
        int childCount = allLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) childAt;
                Object tag = linearLayout.getTag();
                if (tag != null) {
                    // The cast unboxes the Integer tag. Quote cards carry their own type
                    // constants, so only grids tagged DATA_TYPE_MULTILE_PIC are counted.
                    if ((int) tag == Const.DATA_TYPE_MULTILE_PIC) {
                        //多图view
                        multiImgViews.add(childAt);
                    }
                }
            }
        }

        if (groupIndex >= multiImgViews.size()) {
            return;
        }
        View miView = multiImgViews.get(groupIndex);
        RecyclerView microRecycleview = miView.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = microRecycleview.getAdapter();
        if (adapter instanceof MultipleImageAdapter) {
            MultipleImageAdapter imageAdapter = (MultipleImageAdapter) adapter;
            // The adapter's group index is set to the grid's current position among grids, so
            // later callbacks report the position found now.
            imageAdapter.setGroupIndex(groupIndex);
            imageAdapter.setIsEnableEdit(isEnableEdit);
            imageAdapter.replaceItemAt(imgIndex, media);
            // The click listener is replaced on every update. Item clicks do nothing, and
            // re-upload requests are passed on with the group and child positions.
            imageAdapter.setOnClickListener(new MultipleImageAdapter.OnClickListener() {
                @Override
                public void onClickItemPos(int childPos) {

                }

                @Override
                public void reUploadGroupItem(int groupPos, int childPos) {
                    if (onRtImageClickListener != null) {
                        onRtImageClickListener.reUploadGroupFile(groupPos, childPos);
                    }
                }
            });

        }

    }

    /**
     * 更新图片视图的地址、尺寸和上传状态
     *
     * @param imgIndex 图片在所有单图中的位置
     * @param absolutePath 图片地址
     * @param uploadStatus 上传状态
     */
    public void updatView(int imgIndex, String absolutePath, int uploadStatus, int imgWidth, int imgHeight) {
        // imgIndex counts photo cards only. For example, children [photo, video, photo] with
        // imgIndex 1 select the second photo, child 2. It stores the uploaded path and size that
        // buildEditData later reads, then shows the upload state.
        List<RelativeLayout> images = new ArrayList<>();
        int childCount = allLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                DeletableImageView imageView = childAt.findViewById(R.id.edit_imageView);
                // Every RelativeLayout child is expected to contain edit_imageView, because
                // getInputType is called on it without a null check.
                if (imageView.getInputType() == Const.DATA_TYPE_PHOTO) {
                    images.add((RelativeLayout) childAt);
                }
            }
        }

        if (imgIndex >= images.size()) {
            return;
        }
        RelativeLayout imageLayout = images.get(imgIndex);
        final LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_photo_progress);
        final TextView tvUploadFail = imageLayout.findViewById(R.id.tv_upload_fail);
        final LinearLayout llUploadFail = imageLayout.findViewById(R.id.ll_upload_fail);

        DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        //更新图片地址和尺寸
        imageView.setAbsolutePath(absolutePath);
        imageView.setImgWidth(imgWidth);
        imageView.setImgHeight(imgHeight);
        // The tag holds imgIndex so that uploadFailFile can report it to reUploadFile.
        llUploadFail.setTag(imgIndex);
        llUploadFail.postInvalidate();
        // The visibility changes are posted to mHandler, which was built on the constructing
        // thread's Looper. The change happens on that thread's next message, not inside this call.
        mHandler.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // The two ifs combine. Status 2 hides progress and failure, status 3 hides
                // progress and shows failure, and any other value shows progress with failure
                // hidden.
                if (uploadStatus == 2) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                } else {
                    llPhotoProgress.setVisibility(View.VISIBLE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
                if (uploadStatus == 3) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.VISIBLE);
                    llUploadFail.setVisibility(View.VISIBLE);
                } else {

                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
            }
        });
        // The retry listener is replaced on every update and sends the tag stored just above.
        llUploadFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFailFile(llUploadFail, llPhotoProgress);
            }
        });

    }

    /**
     * 更新音频音乐图片
     *
     * @param imgIndex
     * @param absolutePath
     * @param uploadStatus
     */
    public void updateAudioPic(int imgIndex, String absolutePath, int uploadStatus) {
        // imgIndex counts audio cards only. The cover path is saved for buildEditData, the cover
        // image is refreshed, and the audio-specific progress and failure views are switched.
        List<RelativeLayout> images = new ArrayList<>();
        int childCount = allLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                DeletableImageView imageView = childAt.findViewById(R.id.edit_imageView);
                if (imageView.getInputType() == Const.DATA_TYPE_AUDIO) {
                    images.add((RelativeLayout) childAt);
                }
            }
        }

        if (imgIndex >= images.size()) {
            return;
        }
        RelativeLayout imageLayout = images.get(imgIndex);
        final LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_audio_photo_progress);
        final TextView tvUploadFail = imageLayout.findViewById(R.id.tv_audio_upload_fail);
        final LinearLayout llUploadFail = imageLayout.findViewById(R.id.ll_audio_upload_fail);

        DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        //更新音频图片地址
        imageView.setAudioPic(absolutePath);
        ImageView iv_audio_pic = imageLayout.findViewById(R.id.iv_audio_pic);
        // The test is "mp3" without a dot, unlike the ".mp3" check in addImageViewAtIndex, so any
        // path ending in those three letters goes to setArtwork.
        if (absolutePath.endsWith("mp3")) {
            //获取音频封面
            setArtwork(mContext, absolutePath, iv_audio_pic);
        } else {
            GlideApp.with(getContext()).load(absolutePath).centerCrop().placeholder(R.drawable.img_load_fail).into(iv_audio_pic);
        }
        llUploadFail.setTag(imgIndex);
        mHandler.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // The same mapping as in updatView: 2 hides everything, 3 shows the failure views,
                // and any other value shows progress.
                if (uploadStatus == 2) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                } else {
                    llPhotoProgress.setVisibility(View.VISIBLE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
                if (uploadStatus == 3) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.VISIBLE);
                    llUploadFail.setVisibility(View.VISIBLE);
                } else {

                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
            }
        });
        llUploadFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFailFile(llUploadFail, llPhotoProgress);
            }
        });

    }

    /**
     * 设置音频封面照片
     * @param context
     * @param audioPath
     * @param view
     * @return
     */
    private Bitmap setArtwork(Context context, String audioPath, ImageView view) {
        // Reads the artwork embedded in a local audio file and shows it in view. A file with no
        // artwork, or one that fails to open, shows and returns default_art.
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The descriptor may be closed once setDataSource returns, so try-with-resources closes
        // the stream right after. An open failure is only printed, and the method carries on.
        try (FileInputStream fis = new FileInputStream(new File(audioPath).getAbsolutePath())) {
            retriever.setDataSource(fis.getFD());
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] rawArt = retriever.getEmbeddedPicture();
        // release sits in its own try because it is declared to throw IOException. It runs before
        // decoding because the raw bytes have already been copied out.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (null != rawArt) {
            bitmap = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length);
            view.setImageBitmap(bitmap);
            return bitmap;
        } else {//音频文件没有内嵌封面时显示默认图片
            view.setImageResource(R.drawable.default_art);
            // The returned bitmap is decoded on its own from the same resource. It is not the
            // drawable object just set on the view.
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_art);
        }

    }

    /**
     * 更新视频封面图片
     *
     * @param imgIndex
     * @param absolutePath
     * @param uploadStatus
     */
    public void updateVideoPic(int imgIndex, String absolutePath, int uploadStatus) {
        // imgIndex counts video cards only. The new cover is shown and stored with setVideoPic,
        // and the upload state uses the same progress and failure ids as photos.
        List<RelativeLayout> images = new ArrayList<>();
        int childCount = allLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                DeletableImageView imageView = childAt.findViewById(R.id.edit_imageView);
                if (imageView.getInputType() == Const.DATA_TYPE_VIDEO) {
                    images.add((RelativeLayout) childAt);
                }
            }
        }

        if (imgIndex >= images.size()) {
            return;
        }
        RelativeLayout imageLayout = images.get(imgIndex);
        final LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_photo_progress);
        final TextView tvUploadFail = imageLayout.findViewById(R.id.tv_upload_fail);
        final LinearLayout llUploadFail = imageLayout.findViewById(R.id.ll_upload_fail);

        DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        //更新视频封面
        GlideApp.with(getContext()).load(absolutePath).centerCrop().placeholder(R.drawable.img_load_fail).into(imageView);
        imageView.setVideoPic(absolutePath);
        llUploadFail.setTag(imgIndex);
        mHandler.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // The status mapping matches the other update methods: 2 hides everything, 3 shows
                // the failure views, and any other value shows progress.
                if (uploadStatus == 2) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                } else {
                    llPhotoProgress.setVisibility(View.VISIBLE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
                if (uploadStatus == 3) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.VISIBLE);
                    llUploadFail.setVisibility(View.VISIBLE);
                } else {

                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
            }
        });
        llUploadFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFailFile(llUploadFail, llPhotoProgress);
            }
        });

    }

    /**
     * 更新图片视图的地址和上传状态
     *
     * @param imgIndex 图片在所有单图中的位置
     * @param absolutePath 图片地址
     * @param uploadStatus 上传状态
     */
    public void updatView(int imgIndex, String absolutePath, int uploadStatus) {
        // The same lookup as the five-argument updatView, but only the path changes. The width and
        // height stored earlier stay as they were.
        List<RelativeLayout> images = new ArrayList<>();
        int childCount = allLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = allLayout.getChildAt(i);
            if (childAt instanceof RelativeLayout) {
                DeletableImageView imageView = childAt.findViewById(R.id.edit_imageView);
                if (imageView.getInputType() == Const.DATA_TYPE_PHOTO) {
                    images.add((RelativeLayout) childAt);
                }
            }
        }

        if (imgIndex >= images.size()) {
            return;
        }
        RelativeLayout imageLayout = images.get(imgIndex);
        final LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_photo_progress);
        final TextView tvUploadFail = imageLayout.findViewById(R.id.tv_upload_fail);
        final LinearLayout llUploadFail = imageLayout.findViewById(R.id.ll_upload_fail);

        DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        //更新图片地址
        imageView.setAbsolutePath(absolutePath);
        llUploadFail.setTag(imgIndex);
        mHandler.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Status 2 hides everything, status 3 shows the failure views, and any other value
                // shows progress, as in the other overload.
                if (uploadStatus == 2) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                } else {
                    llPhotoProgress.setVisibility(View.VISIBLE);
                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
                if (uploadStatus == 3) {
                    llPhotoProgress.setVisibility(View.GONE);
                    tvUploadFail.setVisibility(View.VISIBLE);
                    llUploadFail.setVisibility(View.VISIBLE);
                } else {

                    tvUploadFail.setVisibility(View.GONE);
                    llUploadFail.setVisibility(View.GONE);
                }
            }
        });
        llUploadFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFailFile(llUploadFail, llPhotoProgress);
            }
        });

    }

    /**
     * 重新上传文件
     *
     * @param failLayout
     * @param llPhotoProgress
     */
    private void uploadFailFile(LinearLayout failLayout, LinearLayout llPhotoProgress) {
        // The tag is the type-local index that the last update call stored. The UI switches to
        // progress even when no listener is set, so a retry always looks started.
        if (onRtImageClickListener != null) {
            onRtImageClickListener.reUploadFile((Integer) failLayout.getTag());
        }
        llPhotoProgress.setVisibility(View.VISIBLE);
        failLayout.setVisibility(View.GONE);
    }

    /**
     * 生成图片View
     *
     * @return
     */
    private RelativeLayout createImageLayout() {
        // Each card takes the next counter value as its tag, and its close button carries the same
        // tag. The close button and description field appear only in editable mode 2.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview2, null);
        int tagIndex = viewTagIndex++;
        layout.setTag(tagIndex);
        View closeView = layout.findViewById(R.id.image_close);
        EditText mIvDesc = layout.findViewById(R.id.ed_image_desc);
        closeView.setTag(layout.getTag());
        closeView.setOnClickListener(btnDeleteListener);

        if (isEnableEdit == 2) {
            closeView.setVisibility(View.VISIBLE);
            mIvDesc.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
            mIvDesc.setVisibility(View.GONE);
        }
        DeletableImageView imageView = layout.findViewById(R.id.edit_imageView);
        // Image clicks go through btnDeleteListener's first branch, which reports the click
        // without removing anything.
        imageView.setOnClickListener(btnDeleteListener);

        return layout;
    }

    /**
     * 单图关闭
     * @param view
     */
    private void onImageCloseClick(View view) {
        // view must be a direct child. Otherwise the index is -1 and the get below throws.
        disappearingImageIndex = allLayout.indexOfChild(view);
        // The whole data list is built just to read one entry. Its positions match child indices
        // because buildEditData adds one entry per child.
        List<EditData> dataList = buildEditData();

        EditData editData = dataList.get(disappearingImageIndex);

        String imagePath = editData.getImagePath();
        // Only RelativeLayout entries set imagePath, so removing a quote or grid card fires no
        // delete callback and leaves imagePaths unchanged.
        if (imagePath != null) {
            if (onRtImageDeleteListener != null) {
                onRtImageDeleteListener.onRtImageDelete(imagePath);
            }
            imagePaths.remove(editData.getImagePath());
        }
        // The view is removed; when it lies between two edits, they are merged into one.
        mergeEditText();
    }

    /**
     * Turns the layout into one EditData per child, in order, for saving or sending. A child of an
     * unknown kind, or a LinearLayout with an unmatched tag, still takes a slot as an empty
     * EditData, which keeps positions aligned with child indices.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            EditData itemData = new EditData();
            if (itemView instanceof RichEditText) {
                RichEditText item = (RichEditText) itemView;
                // Text blocks are stored as the edit's HTML with DATA_TYPE_TEXT.
                itemData.setInputStr(item.toHtml());
                itemData.setInputType(Const.DATA_TYPE_TEXT);
            } else if (itemView instanceof RelativeLayout) {
                DeletableImageView imageView = itemView.findViewById(R.id.edit_imageView);
                EditText et_image_desc = itemView.findViewById(R.id.ed_image_desc);
                EditText ed_audio_name = itemView.findViewById(R.id.ed_audio_name);
                EditText ed_audio_author = itemView.findViewById(R.id.ed_audio_author);
                // The path is the current absolutePath, so after updatView this is the stored
                // uploaded path.
                itemData.setImagePath(imageView.getAbsolutePath());
                itemData.setDesc(et_image_desc.getText().toString());
                switch (imageView.getInputType()) {
                    case Const.DATA_TYPE_PHOTO:
                        itemData.setInputType(Const.DATA_TYPE_PHOTO);
                        itemData.setWidth(imageView.getImgWidth());
                        itemData.setHeight(imageView.getImgHeight());
                        LocalMedia localMedia = imageView.getLocalMedia();
                        // The description is written back into the LocalMedia held by the image
                        // view, so the object keeps the edited text after this call. It is then
                        // serialized to JSON with the width and height saved by updatView.
                        localMedia.setDesc(et_image_desc.getText().toString());
                        itemData.setContentJson(GsonUtils.getGson().toJson(localMedia));
                        break;
                    case Const.DATA_TYPE_VIDEO:
                        itemData.setInputType(Const.DATA_TYPE_VIDEO);
                        LocalMedia videoMedia = imageView.getLocalMedia();
                        videoMedia.setDesc(et_image_desc.getText().toString());
                        itemData.setContentJson(GsonUtils.getGson().toJson(videoMedia));
                        break;
                    case Const.DATA_TYPE_AUDIO:
                        itemData.setInputType(Const.DATA_TYPE_AUDIO);
                        // Audio entries carry the cover path and the typed name and author, but no
                        // contentJson.
                        itemData.setAudioPic(imageView.getAudioPic());
                        itemData.setAudioName(ed_audio_name.getText().toString());
                        itemData.setAudioAuthor(ed_audio_author.getText().toString());
                        break;
                }
            } else if (itemView instanceof LinearLayout) {
                DataBoundleView dataBoundleView = itemView.findViewById(R.id.dt_view);
                Object tag = itemView.getTag();
                if (tag != null) {
                    // The tag chooses the type. Quote types copy the bean held by the card's
                    // DataBoundleView, and a missing DataBoundleView leaves the JSON unset.
                    switch ((int) tag) {
                        case Const.DATA_TYPE_QUOTE_USER:
                            //用户
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_USER);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;

                        case Const.DATA_TYPE_QUOTE_LABEL:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_LABEL);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_STATION:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_STATION);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_POSITION:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_POSITION);
                            TextView tvAddressDesc = itemView.findViewById(R.id.tv_address_desc);
                            // Only the shown address text survives. The coordinates are written as
                            // 0.00, whatever the original bean held.
                            ContentAddressBean contentAddressBean = new ContentAddressBean(tvAddressDesc.getText().toString(), 0.00d, 0.00d);
                            itemData.setContentJson(GsonUtils.toJSONStr(contentAddressBean));
                            break;
                        case Const.DATA_TYPE_MULTILE_PIC:
                            EditText ed_mult_image_desc = itemView.findViewById(R.id.ed_mult_image_desc);
                            RecyclerView microRecycleview = itemView.findViewById(R.id.rv_list);
                            RecyclerView.Adapter adapter = microRecycleview.getAdapter();
                            if (adapter instanceof MultipleImageAdapter) {
                                MultipleImageAdapter imageAdapter = (MultipleImageAdapter) adapter;
                                // The grid is serialized from the adapter's current item list,
                                // together with the grid's description text.
                                List mediaList = imageAdapter.getmDatas();
                                itemData.setInputType(Const.DATA_TYPE_MULTILE_PIC);
                                ContentMultipleImgBean contentMultipleImgBean = new ContentMultipleImgBean(ed_mult_image_desc.getText().toString(), mediaList);
                                itemData.setContentJson(GsonUtils.toJSONStr(contentMultipleImgBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_QUESTION_ANSWER:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_QUESTION_ANSWER);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_CONTENT:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_CONTENT);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_SINGLE_VIDEO:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_SINGLE_VIDEO);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                        case Const.DATA_TYPE_QUOTE_PHOTO_WALL:
                            itemData.setInputType(Const.DATA_TYPE_QUOTE_PHOTO_WALL);
                            if (dataBoundleView != null) {
                                QuoteContentBean quoteContentBean = dataBoundleView.getQuoteContentBean();
                                itemData.setContentJson(GsonUtils.toJSONStr(quoteContentBean));
                            }
                            break;
                    }
                }
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    /**
     * 多图
     *
     * @param localMediaList
     * @param desc
     * @param groupIndex
     * @return
     */
    private LinearLayout createMultipleImageLayout(List<LocalMedia> localMediaList, String desc, int groupIndex) {
        // Builds a three-column grid card from the adapter's data and description. The counter tag
        // set here is replaced with DATA_TYPE_MULTILE_PIC by the insert caller, while the close
        // button keeps the counter value.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.multiple_pic_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        RecyclerView rvList = linearLayout.findViewById(R.id.rv_list);
        ImageView closeView = linearLayout.findViewById(R.id.iv_close_btn);
        EditText edMultImageDesc = linearLayout.findViewById(R.id.ed_mult_image_desc);
        if (!TextUtils.isEmpty(desc)) {
            edMultImageDesc.setText(desc);
        }
        //三列且不可滚动
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MultipleImageAdapter imageAdapter = new MultipleImageAdapter(mContext, R.layout.item_multiple_pic);
        imageAdapter.setIsEnableEdit(isEnableEdit);
        imageAdapter.setGroupIndex(groupIndex);
        imageAdapter.setDatas(localMediaList);
        rvList.setAdapter(imageAdapter);
        // This cast requires rv_list's parent in the layout XML to be a LinearLayout.
        LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) rvList.getLayoutParams();
        rvParams.width = LayoutParams.MATCH_PARENT;
        rvParams.height = LayoutParams.WRAP_CONTENT;
        rvList.setLayoutParams(rvParams);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        closeView.setTag(linearLayout.getTag());
        // The close button goes through the shared delete listener, which removes the grid through
        // its direct-LinearLayout or multi-image branch.
        closeView.setOnClickListener(btnDeleteListener);
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 地址
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteAddressLayout(ContentAddressBean quoteContentBean) {
        // The address card shows only the bean's address text. buildEditData later reads that text
        // back from tv_address_desc.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_address_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        TextView tvAddressDesc = linearLayout.findViewById(R.id.tv_address_desc);
        ImageView closeView = linearLayout.findViewById(R.id.iv_close_btn);
        closeView.setTag(linearLayout.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        tvAddressDesc.setText(quoteContentBean.getAddress());
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 用户
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteUserLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_user_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        NiceImageView ivUserIcon = linearLayout.findViewById(R.id.iv_user_icon);
        TextView tvUserName = linearLayout.findViewById(R.id.tv_user_name);
        TextView tvUserAutograph = linearLayout.findViewById(R.id.tv_user_autograph);
        // The DataBoundleView keeps the whole bean so that buildEditData can serialize it later.
        // Only the shown fields depend on accVO being non-null.
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);
        dataBoundleView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.AccVOBean accVO = quoteContentBean.getAccVO();
        if (accVO != null) {
            GlideApp.with(getContext()).load(accVO.getIcon()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivUserIcon);
            tvUserName.setText(accVO.getName());
            tvUserAutograph.setText(accVO.getSign());
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 语料
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteCorpusLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_corpus_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        RoundedRectangleImageView ivCorpusIcon = linearLayout.findViewById(R.id.iv_corpus_icon);
        TextView tvCorpusName = linearLayout.findViewById(R.id.tv_corpus_name);
        TextView tvCorpusDesc = linearLayout.findViewById(R.id.tv_corpus_desc);
        // The corpus bean is attached before the fields are filled, so serialization still works
        // when corpusVO is null.
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);
        dataBoundleView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.CorpusVOBean corpusVO = quoteContentBean.getCorpusVO();
        if (corpusVO != null) {
            GlideApp.with(getContext()).load(corpusVO.getIcon()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivCorpusIcon);
            tvCorpusName.setText(corpusVO.getCorpusName());
            tvCorpusDesc.setText(corpusVO.getSummary());
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 标签
     *
     * @param quoteContentBean
     * @return
     */
    @SuppressLint("DefaultLocale")
    private LinearLayout createQuoteLabelLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_label_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        TextView tvLabelName = linearLayout.findViewById(R.id.tv_label_name);
        TextView tvStaisticNumber = linearLayout.findViewById(R.id.tv_staistic_number);
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);

        // There is no null check here, so a label bean must carry a tagVO.
        QuoteContentBean.TagVOBean tagVO = quoteContentBean.getTagVO();
        tvLabelName.setText(tagVO.getTagName());
        // With counts 12 and 3, the text reads "12关注 . 3内容".
        tvStaisticNumber.setText(String.format("%d关注 . %d内容", tagVO.getCountFollow(), tagVO.getCountContent()));
        dataBoundleView.setQuoteContentBean(quoteContentBean);

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }


    /**
     * 文章、长文、短文
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteContentLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_content_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        TextView tvArticleContent = linearLayout.findViewById(R.id.tv_article_content);
        ImageView ivArticleImg = linearLayout.findViewById(R.id.iv_article_img);
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView ivVideoIcon = linearLayout.findViewById(R.id.iv_video_icon);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);

        // The card shows the first video's URL with a play icon when vids is set. Otherwise it
        // shows the first image. A JSON string that parses to an empty list makes get(0) throw.
        QuoteContentBean.ContentVOBean contentVO = quoteContentBean.getContentVO();
        dataBoundleView.setQuoteContentBean(quoteContentBean);
        if (contentVO != null) {
            tvArticleContent.setText(contentVO.getDesc());
            String vids = contentVO.getVids();
            if (!TextUtils.isEmpty(vids)) {
                List<QuoteContentVideoBean> videoBeans = GsonUtils.jsonToList(vids, QuoteContentVideoBean.class);
                GlideApp.with(getContext()).load(videoBeans.get(0).getVidUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivArticleImg);
                ivVideoIcon.setVisibility(View.VISIBLE);
            } else {
                String imgs = contentVO.getImgs();
                if (!TextUtils.isEmpty(imgs)) {
                    List<QuoteContentImgBean> imgBeans = GsonUtils.jsonToList(imgs, QuoteContentImgBean.class);
                    GlideApp.with(getContext()).load(imgBeans.get(0).getUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivArticleImg);
                    ivVideoIcon.setVisibility(View.GONE);
                }
            }
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 问题图文
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteQuestionAnswerLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_question_answer_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        TextView tvQuestionTitle = linearLayout.findViewById(R.id.tv_question_title);
        TextView tvAnswerContent = linearLayout.findViewById(R.id.tv_answer_content);
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);

        dataBoundleView.setQuoteContentBean(quoteContentBean);
        // When answerVO is missing the text views keep their layout defaults, but the bean is
        // still attached for serialization.
        QuoteContentBean.AnswerVOBean answerVO = quoteContentBean.getAnswerVO();
        if (answerVO != null) {
            tvQuestionTitle.setText(answerVO.getQuestion());
            tvAnswerContent.setText(answerVO.getDesc());
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 单视频
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuoteSingleVideoLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_single_video_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        EditText edImageDesc = linearLayout.findViewById(R.id.ed_image_desc);
        ImageView ivVideoView = linearLayout.findViewById(R.id.iv_video_view);
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);

        dataBoundleView.setQuoteContentBean(quoteContentBean);

        // Only the first video's URL is shown as the preview. The description is put into an
        // EditText, so it can be edited in the card.
        QuoteContentBean.ContentVOBean contentVO = quoteContentBean.getContentVO();
        if (contentVO != null) {
            edImageDesc.setText(contentVO.getDesc());
            String vids = contentVO.getVids();
            if (!TextUtils.isEmpty(vids)) {
                List<QuoteContentVideoBean> videoBeans = GsonUtils.jsonToList(vids, QuoteContentVideoBean.class);
                GlideApp.with(getContext()).load(videoBeans.get(0).getVidUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivVideoView);
            }
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    /**
     * 图文墙
     *
     * @param quoteContentBean
     * @return
     */
    private LinearLayout createQuotePhotoWallLayout(QuoteContentBean quoteContentBean) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.quote_photo_wall_widget, null);
        int tagIndex = viewTagIndex++;
        linearLayout.setTag(tagIndex);
        EditText edImageDesc = linearLayout.findViewById(R.id.ed_image_desc);
        ImageView ivPhotoWallView = linearLayout.findViewById(R.id.iv_photo_wall_view);
        DataBoundleView dataBoundleView = linearLayout.findViewById(R.id.dt_view);
        TextView tvImgNum = linearLayout.findViewById(R.id.tv_img_num);
        ImageView imageClose = linearLayout.findViewById(R.id.image_close);
        imageClose.setTag(linearLayout.getTag());
        imageClose.setOnClickListener(btnDeleteListener);

        dataBoundleView.setQuoteContentBean(quoteContentBean);

        // Shows the first image and a count label. For example, three images give "共3张".
        QuoteContentBean.ContentVOBean contentVO = quoteContentBean.getContentVO();
        if (contentVO != null) {
            edImageDesc.setText(contentVO.getDesc());
            String imgs = contentVO.getImgs();
            if (!TextUtils.isEmpty(imgs)) {
                List<QuoteContentImgBean> imgBeans = GsonUtils.jsonToList(imgs, QuoteContentImgBean.class);
                GlideApp.with(getContext()).load(imgBeans.get(0).getUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivPhotoWallView);
                tvImgNum.setText("共" + imgBeans.size() + "张");
            }
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = 10;
        imgParams.bottomMargin = 10;
        linearLayout.setLayoutParams(imgParams);
        return linearLayout;
    }

    //删除中间view后合并前后两个EditText
    private void mergeEditText() {
        // Removes the view at disappearingImageIndex and, when both neighbours are RichEditTexts,
        // moves the next edit's text into the previous one. Both the middle view and the next edit
        // are then removed.
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        View nextView = allLayout.getChildAt(disappearingImageIndex + 1);
        View imageView = allLayout.getChildAt(disappearingImageIndex);
        // If either neighbour is not a RichEditText, only the middle view is removed.
        if (preView instanceof RichEditText && nextView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) nextView;
            // The old length is saved as the join point, where the cursor goes after the merge.
            int length = preEdit.getText().length();
            preEdit.setSelection(length);
            //合并文本
            List<Integer> startList = new ArrayList<>();
            List<Integer> endList = new ArrayList<>();
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                startList.add(range.getFrom());
                endList.add(range.getTo());
            }
            String content = nextEdit.getText().toString();
            nextEdit.clear();
            Editable preEditable = preEdit.getText();
            // For each mention, the plain text between the previous mention's end (or 0) and this
            // start is appended, then the mention is handed to preEdit.insert. For example, next
            // text "x @Ann y" with mention [2,6) appends "x ", then the mention, then " y".
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                preEditable.append(content.substring(i == 0 ? 0 : endList.get(i - 1), start));
                FormatRange formatRange = rangeList.get(i);
                CharSequence atText = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                // Mentions are re-created in preEdit through insert with the current atColor, not
                // copied over as spans.
                preEdit.insert(user, user.getUserId(), getContext());

                if (i == startList.size() - 1) {
                    preEditable.append(content.substring(end));
                }
            }
            // With no mentions, the next edit's text is appended whole.
            if (startList.size() == 0) {
                preEditable.append(content);
            }
            allLayout.setLayoutTransition(null);
            allLayout.removeView(nextEdit);
            allLayout.removeView(imageView);
            // Focus returns to the previous edit with the cursor at the join point. For example, a
            // previous text "abc" leaves the cursor at 3.
            preEdit.requestFocus();
            preEdit.setSelection(length);
        } else {
            allLayout.removeView(imageView);
        }

    }

    //退格时合并相邻的两个EditText
    private void mergeEditText2() {
        // Merges the edit at disappearingImageIndex into the one above it, with no view in
        // between. It is used by backspace at position 0.
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        View nextView = allLayout.getChildAt(disappearingImageIndex);
        if (preView instanceof RichEditText && nextView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) nextView;
            int length = preEdit.getText().length();
            preEdit.setSelection(length);
            //合并文本
            List<Integer> startList = new ArrayList<>();
            List<Integer> endList = new ArrayList<>();
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                startList.add(range.getFrom());
                endList.add(range.getTo());
            }
            String content = nextEdit.getText().toString();
            nextEdit.clear();
            Editable preEditable = preEdit.getText();
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                // Text between mentions is copied as plain text, and each mention is re-created
                // through insert with the current atColor.
                preEditable.append(content.substring(i == 0 ? 0 : endList.get(i - 1), start));
                FormatRange formatRange = rangeList.get(i);
                CharSequence atText = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                preEdit.insert(user, user.getUserId(), getContext());

                if (i == startList.size() - 1) {
                    preEditable.append(content.substring(end));
                }
            }
            if (startList.size() == 0) {
                preEditable.append(content);
            }
            allLayout.setLayoutTransition(null);
            allLayout.removeView(nextEdit);
            preEdit.requestFocus();
            // The cursor lands at the join point, so the user continues typing where the lower
            // edit started.
            preEdit.setSelection(length);
        }

    }


    /**
     * Same merge as mergeEditText2, but focus is left unchanged and the cursor stays after the
     * merged text.
     */
    private void mergeEditText3() {
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        View nextView = allLayout.getChildAt(disappearingImageIndex);
        // The text is combined in the same way as mergeEditText2.
        if (preView instanceof RichEditText && nextView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) nextView;
            int length = preEdit.getText().length();
            preEdit.setSelection(length);
            //合并文本
            List<Integer> startList = new ArrayList<>();
            List<Integer> endList = new ArrayList<>();
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                startList.add(range.getFrom());
                endList.add(range.getTo());
            }
            String content = nextEdit.getText().toString();
            nextEdit.clear();
            Editable preEditable = preEdit.getText();
            for (int i = 0; i < startList.size(); i++) {
                Integer start = startList.get(i);
                Integer end = endList.get(i);
                preEditable.append(content.substring(i == 0 ? 0 : endList.get(i - 1), start));
                FormatRange formatRange = rangeList.get(i);
                CharSequence atText = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), atText.subSequence(1, atText.length()), atColor);
                preEdit.insert(user, user.getUserId(), getContext());

                if (i == startList.size() - 1) {
                    preEditable.append(content.substring(end));
                }
            }
            if (startList.size() == 0) {
                preEditable.append(content);
            }
            allLayout.setLayoutTransition(null);
            allLayout.removeView(nextEdit);
        }

    }

    /**
     * Called by onImageCloseClick with the removed card's current path, before the card is taken
     * off the layout.
     */
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        /**
         * pos and inputType are the values stored when the card was inserted. imagePath is the
         * current absolutePath for image clicks, and the insert-time path for the audio row.
         */
        void onRtImageClick(int pos, String imagePath, int inputType);

        /**
         * For a single card this reports the stored pos, its type and the original localUrl. For a
         * grid it reports the adapter's group index, DATA_TYPE_MULTILE_PIC and "".
         */
        void onCloseImageClick(int pos, int inputType, String localUrl);

        void onClickRemindUser(String keyWord);

        /**
         * 重新上传图片、视频、音频
         *
         * @param pos
         */
        void reUploadFile(int pos);

        /**
         * Called once for each edit that createEditText builds while this listener is set.
         */
        void setInputFilters(RichEditText richEditText);

        /**
         * 多图上传
         * @param groupIndex 多图总组索引
         * @param pos 上传图片在多图素材中的索引
         */
        void reUploadGroupFile(int groupIndex, int pos);

        /**
         * Receives the pos given to addImageViewAtIndex when the audio card was created.
         */
        void onClickAudioPic(int pos);
    }

    public interface OnTextChangeListener {
        /**
         * Receives the raw onTextChanged arguments from whichever edit changed. The offsets are
         * local to that edit, not to the whole document.
         */
        void onTextChange(CharSequence s, int start, int before, int count);
    }

}

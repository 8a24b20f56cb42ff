/*
 * Builds a vertical rich-text editor inside one child LinearLayout, allLayout, whose children are
 * RichEditText paragraphs mixed with inserted blocks: RelativeLayout blocks for a photo, video or
 * audio item, and LinearLayout blocks for multi-image grids and quoted content. Each insertion
 * method splits the focused edit at its caret, carries the @-mention ranges into the two halves,
 * and places the new block between them. Deleting a block with its close button, or pressing
 * backspace at the start of an edit, removes the block and merges the neighbouring edits,
 * rebuilding their mentions. The focus listener keeps lastFocusEdit pointing at the edit that
 * insertions work on, and disappearingImageIndex carries a child position from the delete paths to
 * the merge methods. Content leaves through buildEditData, one entry per child, or
 * getAllLayoutText as an HTML string, while upload status, audio details and video times come back
 * in by a block's position among blocks of its own type.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.bramerio.zicerichtext.adapter.MultipleImageAdapter;
import com.bramerio.zicerichtext.bean.ContentAddressBean;
import com.bramerio.zicerichtext.bean.ContentAudBean;
import com.bramerio.zicerichtext.bean.QuoteContentBean;
import com.bramerio.zicerichtext.bean.QuoteContentImgBean;
import com.bramerio.zicerichtext.bean.QuoteContentVideoBean;
import com.bramerio.zicerichtext.img.NiceImageView;
import com.bramerio.zicerichtext.img.RoundedRectangleImageView;
import com.bramerio.zicerichtext.mentions.edit.User;
import com.bramerio.zicerichtext.mentions.library.edit.listener.OnClickRemindListener;
import com.bramerio.zicerichtext.mentions.library.model.FormatRange;
import com.bramerio.zicerichtext.mentions.library.model.Range;
import com.bramerio.zicerichtext.utils.DateUtils;
import com.bramerio.zicerichtext.utils.GlideApp;
import com.bramerio.zicerichtext.utils.GsonUtils;
import com.bramerio.zicerichtext.utils.ZiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout only as a wrapper: its single child allLayout, added in initAllLayout,
 * holds every editor row. All index arithmetic in this class refers to allLayout's children, not
 * to this view's children.
 */
public class ZiceRichTextEditor2 extends LinearLayout {
    //子View的tag序号，关闭按钮与其所在布局共用同一个tag
    private int viewTagIndex = 1;
    /**
     * The only child of this view. Its child order is the document order used by buildEditData and
     * getAllLayoutText, and it is the index space for addEditTextAtIndex and addImageViewAtIndex.
     */
    private LinearLayout allLayout;
    /**
     * A single inflater, shared by every edit and block layout this class creates.
     */
    private LayoutInflater inflater;
    /**
     * Used for inflating, colour lookups and span creation; it is the same context that
     * getContext() returns.
     */
    private Context mContext;
    /**
     * Horizontal padding in pixels that createEditText gives every edit; zero means no side
     * padding.
     */
    private int editNormalPadding = 0;
    //利用此索引获取删除imageview前后的EditText,然后做合并
    private int disappearingImageIndex = 0;
    //最近聚焦的EditText
    private RichEditText lastFocusEdit;
    //退格键的监听
    private View.OnKeyListener keyListener;
    //图片删除的监听
    private View.OnClickListener btnDeleteListener;
    //焦点变化的监听
    private View.OnFocusChangeListener focusListener;
    /**
     * Scratch buffer for getAllLayoutText. That method empties it before returning, so repeated
     * calls do not accumulate output.
     */
    StringBuilder updateText = new StringBuilder();
    /**
     * Also scratch state for getAllLayoutText: after a call it holds the path of the last image
     * block read, or keeps its previous value if there were none.
     */
    private String currentPath = "";
    //图片的Path集合
    private ArrayList<String> imagePaths;
    /**
     * Colour given to User when mentions are rebuilt during a split or a merge; both insertMention
     * overloads overwrite it.
     */
    private int atColor = 0xFF42CA6E;
    //图片的高度
    private int rtImageHeight = 500;
    //图片的下边距
    private int rtImageBottom = 10;
    //EditText的hint信息
    private String rtTextInitHint = "";
    //字体大小
    private int rtTextSize = 16;
    //字体颜色
    private int rtTextColor = Color.parseColor("#42ca6e");
    //字体行间距
    private int rtTextLineSpace = 8;
    //用于在主线程更新上传状态
    private Handler mHandler = new Handler();
    //初始化界面是否可编辑
    private int isEnableEdit;
    //EditText的默认上下内边距
    private static final int EDIT_PADDING = 6;

    /**
     * Construction from code passes null attributes, so every styled value falls back to its
     * default, for example an image height of 500 and edit mode 2.
     */
    public ZiceRichTextEditor2(Context context) {
        this(context, null);
    }

    /**
     * Inflation from XML arrives here and uses a default style attribute of 0.
     */
    public ZiceRichTextEditor2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes, then builds allLayout and the three listeners before the first
     * edit. The order matters because createEditText attaches keyListener and focusListener to
     * each new edit, and would attach nulls if the first edit were created earlier.
     */
    public ZiceRichTextEditor2(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // All values are copied into fields and the TypedArray is recycled; nothing reads it
        // afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor);
        //获取图片控件的高度
        rtImageHeight = a.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500);
        //获取图片控件的下边距
        rtImageBottom = a.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10);
        //获取编辑框内字体、字体颜色、字体大小、字体行间距、和初始化提示信息
        rtTextSize = a.getDimensionPixelSize(
                R.styleable.RichTextEditor_rt_editor_text_size, 16);

        // Read as a pixel size and later passed to setLineSpacing as extra space added to each
        // line. When the attribute is absent the default is 8 px.
        rtTextLineSpace = a.getDimensionPixelSize(
                R.styleable.RichTextEditor_rt_editor_text_line_space, 8);

        // Defaults to dark grey when the attribute is absent, replacing the green set at the
        // field.
        rtTextColor = a.getColor(R.styleable.RichTextEditor_rt_editor_text_color,
                Color.parseColor("#333333"));

        // Null when the attribute is missing, in which case the first edit gets a null hint.
        rtTextInitHint = a.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint);

        // The edit mode as a plain integer. createImageLayout treats 2, the default, as editable
        // and shows the close buttons and captions; any other value hides them. The multi-image
        // adapter receives the same value.
        isEnableEdit = a.getInteger(R.styleable.RichTextEditor_rt_view_enable_edit, 2);

        a.recycle();

        // Starts empty. It grows in addImageViewAtIndex and shrinks in onImageCloseClick.
        imagePaths = new ArrayList<String>();

        inflater = LayoutInflater.from(context);

        // 1. 初始化allLayout
        initAllLayout();
        // 2. 初始化键盘退格键，用于处理退格键删除字符的操作

        initKeyBoardBackPress();
        // 3. 初始化图片点击与关闭按钮的监听
        initImgDelete();
        // 4. 初始化焦点改变的监听，用于标记当前最后操作（增加字符或图片）的view，索引记录到lastFocusEdit中
        initFocusChangeListener();
        // 5. 初始化第一个EditText
        addFirstView();
    }

    /**
     * Returns the edit that insertions target. It changes whenever an edit gains focus or a new
     * edit is added.
     */
    public RichEditText getLastFocusEdit() {
        return lastFocusEdit;
    }


    /*
     * 外提供插入文字的方法(isAtLastPos：是否插入在光标后)
     * */
    public void insertText(String insertText, boolean isAtLastPos) {
        // Acts only when allLayout's last child is an EditText. If the document ends with a block,
        // the call changes nothing.
        LinearLayout rightLayout = allLayout;
        View lastView = rightLayout.getChildAt(rightLayout.getChildCount() - 1);
        if (lastView instanceof EditText) {
            // If lastFocusEdit is not a child of allLayout, indexOfChild gives -1 and the new edit
            // goes to position 0, at the top.
            int index = allLayout.indexOfChild(lastFocusEdit);
            if (isAtLastPos) {//插入在光标后
                // The text becomes a new edit directly below the focused one; it is not spliced
                // into the focused edit at its caret.
                addEditTextAtIndex(index + 1, insertText);
            } else {//插入在末尾
                RichEditText editText = (RichEditText) lastView;
                if (editText.getText() != null && editText.getText().length() >= 1) {
                    // ViewGroup.addView treats index -1 as append, so a new edit is added after
                    // the last child and the non-empty last edit is left untouched.
                    addEditTextAtIndex(-1, insertText);
                } else {
                    // An empty last edit is reused. Its text is replaced by the HTML-parsed,
                    // mention-styled string, and it becomes the focused edit with the caret at the
                    // end.
                    SetAtStyle setAtStyle = new SetAtStyle(insertText, editText).invoke();
                    editText.setText(setAtStyle.getStyle());
                    lastFocusEdit = editText;
                    lastFocusEdit.requestFocus();
                    lastFocusEdit.setSelection(lastFocusEdit.getText().length());
                }
            }
        }
    }

    /*
     * 初始化allLayout
     * */
    private void initAllLayout() {
        // Vertical, so paragraphs and blocks stack in document order. Its width matches this view
        // and its height wraps its content.
        allLayout = new LinearLayout(mContext);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lastEditParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(allLayout, lastEditParams);
    }

    /*
     * 退格键的监听，用于处理退格键删除字符的操作
     * */
    private void initKeyBoardBackPress() {
        // One instance is shared by every edit that createEditText builds.
        keyListener = new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of the delete key is handled, so one press is acted on once
                // rather than on both down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

                        // The cast holds because this listener is attached only to RichEditText
                        // views, in createEditText.
                        RichEditText edit = (RichEditText) v;
                        onBackspacePress(edit);

                }
                // Returning false lets the edit handle the key as usual, so a character before the
                // caret is still deleted. onBackspacePress acts only when there is no such
                // character.
                return false;
            }
        };
    }

    /**
     * 处理退格键删除字符的操作
     */
    private void onBackspacePress(RichEditText edit) {
        // Only a caret at position 0 leads to block removal or merging. A selection that starts at
        // 0 also counts, since only its start is read.
        int editStart = edit.getSelectionStart();
        if (editStart == 0) {
            // 当前edit位于开头时，则找到allLayout中当前edit的位置
            int currentEditIndex = allLayout.indexOfChild(edit);
            // 取上一个相邻的子元素，当前edit是第一个子元素时为null
            View view = allLayout.getChildAt(currentEditIndex - 1);

            if (null != view) {
                // A RelativeLayout neighbour is a media block. onImageCloseClick notifies the
                // delete listener, removes the block, and merges this edit into the edit above the
                // block when one is there.
                if (view instanceof RelativeLayout) {
                    // 上一个相邻的是图片，则移除上一个view和图片以及对应的缓存
                    onImageCloseClick(view);
                } else if (view instanceof RichEditText) {
                    // 上一个相邻的是edittext，则移除当前view，并合并文本
                    disappearingImageIndex = currentEditIndex;
                    // Here disappearingImageIndex is this edit's own position, so mergeEditText2
                    // appends its content to the edit directly above and puts the caret at the
                    // junction.
                    mergeEditText2();
                } else if (view instanceof LinearLayout) {
                    // 引用或多图布局不做处理
                }
            }
        }
    }

    /*
     * 图片点击与关闭按钮的监听
     * */
    private void initImgDelete() {
        // One listener serves both the picture in each media block and the close buttons; the
        // class of the clicked view tells them apart.
        btnDeleteListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tested first, so a tap on the picture is reported to onRtImageClickListener and
                // never reaches the removal branch below.
                if (v instanceof DeletableImageView) {
                    DeletableImageView deletableImageView = (DeletableImageView) v;
                    //将图片的点击抛给外部处理
                    if (onRtImageClickListener != null) {
                        // Passes the path stored on the view, which updatView may have replaced,
                        // together with the block's data type.
                        onRtImageClickListener.onRtImageClick(deletableImageView.getAbsolutePath(), deletableImageView.getInputType());
                    }
                } else if (v instanceof ImageView) {
                    // Assumes the close button's direct parent is the RelativeLayout block added
                    // to allLayout, because onImageCloseClick looks that parent up by its index
                    // there.
                    RelativeLayout parentView = (RelativeLayout) v.getParent();
                    onImageCloseClick(parentView);
                }
            }
        };
    }

    /**
     * Optional. When it is null, blocks are still deleted, only without notification.
     */
    private OnRtImageDeleteListener onRtImageDeleteListener;
    /**
     * Optional. Every click callback in this class checks it for null before calling it.
     */
    private OnRtImageClickListener onRtImageClickListener;

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener onRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * Called with the block's stored path just before that path is dropped from imagePaths.
     */
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    /**
     * Collects the outward clicks: media taps, mention taps from edits and from parsed HTML links,
     * multi-image items and quote blocks.
     */
    public interface OnRtImageClickListener {
        /**
         * imgType is the Const data type stored on the block, for example Const.DATA_TYPE_AUDIO
         * when the audio area is tapped.
         */
        void onRtImageClick(String imagePath, int imgType);

        void onClickRemindUser(String userId);

        void onClickMulitImg(List<LocalMedia> list, int pos);

        void onClickQuote(long id, int type);
    }

    /*
     * 焦点改变的监听
     * */
    private void initFocusChangeListener() {
        // Only a gain of focus updates lastFocusEdit. Focus moving to a view that is not an edit
        // leaves the last edit as the insertion target.
        focusListener = new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cast holds because this listener is set only on RichEditText views.
                    lastFocusEdit = (RichEditText) v;
                }
            }
        };
    }

    /*
     * 添加第一个EditText，并记为最近聚焦的EditText
     * */
    private void addFirstView() {
        // The first edit fills allLayout's height. Later edits are added without params and get
        // the vertical LinearLayout default of full width and wrapped height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Only this edit gets the configured hint and a vertical padding of
        // ZiceUtils.dip2px(mContext, 6.0F). Later edits get an empty hint and EDIT_PADDING used
        // directly as pixels.
        RichEditText firstEdit = createEditText(rtTextInitHint, ZiceUtils.dip2px(mContext, 6.0F));
        allLayout.addView(firstEdit, params);
        // Set directly because no focus event has happened yet, so insertions made before any tap
        // target this edit.
        lastFocusEdit = firstEdit;
    }


    /*
     * 添加图片
     * */
    public void insertImage(String path, int maxWidth, int height, String desc, int inputType) {
        // Remote URLs are never decoded here. Their height comes from the height argument, which
        // addImageViewAtIndex caps.
        Bitmap bitmap = null;
        //网络地址不生成bitmap
        if (path.startsWith("http://") || path.startsWith("https://")) {
            insertImageToEditor(null, maxWidth, height, path, desc, inputType);
        } else {
            // Only local photos are decoded. Local video or audio passes a null bitmap, so
            // addImageViewAtIndex uses the given height or falls back to rtImageHeight.
            if (inputType == Const.DATA_TYPE_PHOTO) {
                // The bitmap is used only for its aspect ratio when sizing the block; the picture
                // itself is loaded from the path by Glide.
                bitmap = ZiceUtils.getScaledBitmap(path, maxWidth);
            }
            insertImageToEditor(bitmap, maxWidth, height, path, desc, inputType);
        }

    }

    /*
     * 添加@人员
     * */
    public void insertMention(User user, Context context, int color) {
        // This overload stores color as atColor and inserts without passing a colour.
        atColor = color;
        // The mention goes into whichever edit last had focus. The split code calls this while
        // lastFocusEdit is still the original edit, which is how mentions before the caret stay in
        // the first half.
        lastFocusEdit.insert(user, user.getUserId(), context);
    }

    /**
     * Here atColor comes from the last argument, while color is passed to insert.
     */
    public void insertMention(User user, Context context, int color, int atColor) {
        this.atColor = atColor;
        // The fourth argument to insert is the mention's colour. The atColor field is used when
        // mentions are rebuilt later, during splits and merges.
        lastFocusEdit.insert(user, user.getUserId(), context, color);
    }

    //插入多图
    public void inseartMultipleImage(List<LocalMedia> pickerModelList, String desc, int groupIndex) {
        // Text, caret and mention ranges are all captured before any view changes, because in the
        // two-sided case the first half is rebuilt after this edit is cleared.
        String text = lastFocusEdit.getText().toString();
        int textIndex = lastFocusEdit.getSelectionStart();
        // The halves are trimmed only to choose a branch, so a caret with nothing but spaces
        // before it counts as being at the start.
        String textHead = text.substring(0, textIndex).trim();
        String textEnd = text.substring(textIndex).trim();
        RichEditText editText;
        int index = allLayout.indexOfChild(lastFocusEdit);
        List<Integer> fromList = new ArrayList<>();
        List<Integer> toList = new ArrayList<>();
        // from and to are copied into plain lists before lastFocusEdit.clear() runs below, so the
        // loops read the ranges as they were at insertion time.
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            fromList.add(range.getFrom());
            toList.add(range.getTo());
        }
        // Empty edit: the new empty edit is added first, and the grid inserted at the same index
        // pushes it down. The result is this edit, the grid, then the new edit, which has focus.
        if (text.length() == 0) {//编辑框无内容
            addEditTextAtIndex(index + 1, "");
            LinearLayout multipleView = createMultipleImageLayout(pickerModelList, desc, groupIndex);
            // Replaces the numeric tag from createMultipleImageLayout with the type constant. The
            // hidden close button keeps the numeric tag.
            multipleView.setTag(Const.DATA_TYPE_MULTILE_PIC);
            allLayout.addView(multipleView, index + 1);
        } else {
            /**
             *         其余情况按光标位置分为两部分
             *
             *         +------------------------------------------+
             *         |光标前的第一部分 + 多图 + 光标后的第二部分|
             */
            /**光标前无内容*/
            if (textHead.length() == 0) {
                //在当前编辑框前插入多图
                LinearLayout multipleView = createMultipleImageLayout(pickerModelList, desc, groupIndex);
                multipleView.setTag(Const.DATA_TYPE_MULTILE_PIC);
                // Caret at the start: the grid goes above this edit, then a new empty edit is
                // inserted between them. The order becomes grid, empty edit, original edit, with
                // focus on the empty one.
                allLayout.addView(multipleView, index);
                //新建一个EditText并添加
                addEditTextAtIndex(index + 1, "");
            } else
                /**光标后无内容*/
                if (textEnd.length() == 0) {
                    //在后面新建一个EditText，并在其前插入多图
                    addEditTextAtIndex(index + 1, "");
                    LinearLayout multipleView = createMultipleImageLayout(pickerModelList, desc, groupIndex);
                    multipleView.setTag(Const.DATA_TYPE_MULTILE_PIC);
                    // Caret at the end: the new edit is added at index + 1 first, then the grid at
                    // the same index, giving original edit, grid, new empty edit.
                    allLayout.addView(multipleView, index + 1);
                } else {
                    /**第一部分二部分都有*/
                    lastFocusEdit.clear();
                    // From here lastFocusEdit is the original edit, now emptied, and it is
                    // refilled with the text before the caret.
                    Editable editSeg1 = lastFocusEdit.getText();
                    List<Integer> checkList = new ArrayList<>();
                    for (int i = 0; i < fromList.size(); i++) {
                        Integer from = fromList.get(i);
                        Integer to = toList.get(i);
                        // A mention that ends at or before the caret belongs to the first half.
                        // checkList records it so the second-half loop skips it.
                        if (to <= textIndex) {
                            checkList.add(i);
                            // Copies the plain text between what seg1 already holds and the
                            // mention's start. This uses seg1's length as a position in the old
                            // text, which holds while each rebuilt mention keeps its original
                            // length.
                            editSeg1.append(text.substring(editSeg1.length(), from));

                            FormatRange formatRange = rangeList.get(i);
                            CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                            // subSequence(1, ...) drops the first character of the range text, so
                            // a range reading "@Tom" gives the name "Tom".
                            User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                            // Goes through insertMention, so it lands in lastFocusEdit, which is
                            // still the original edit at this point.
                            insertMention(user, getContext(), atColor);
                        } else {
                            // A mention past the caret adds only the text up to the caret.
                            // Math.min on the next step then makes a zero-length copy, so that
                            // text is not copied twice.
                            editSeg1.append(text.substring(editSeg1.length(), textIndex));
                        }
                    }
                    // Copies any text between the last first-half mention and the caret, or the
                    // whole head when there are no mentions. Math.min keeps the start from passing
                    // the caret.
                    editSeg1.append(text.substring(Math.min(editSeg1.length(), textIndex), textIndex));

                    //seg2 新建一个EditText并添加
                    editText = createEditText("", EDIT_PADDING);
                    // The Editable of a new edit that is not yet in the layout; it receives
                    // everything after the caret.
                    Editable editSeg2 = editText.getText();
                    if (textEnd.length() > 0) {
                        for (int i = 0; i < fromList.size(); i++) {
                            if (checkList.contains(i)) {
                                continue;
                            }
                            Integer from = fromList.get(i);
                            Integer to = toList.get(i);
                            // When the first half used every mention, the trimmed tail is copied
                            // whole as plain text and the loop stops.
                            if (fromList.size() - checkList.size() == 0) {//更新编辑框里面的全部为文本
                                editSeg2.append(textEnd);
                                break;
                            } else {
                                // Adding textIndex maps a seg2 position back to the old text.
                                // Example: caret 4, seg2 empty, and a mention over 9..13 copies
                                // old characters 4..9, then rebuilds the mention.
                                if (from >= textIndex) {
                                    editSeg2.append(text.substring(editSeg2.length() + textIndex, from));

                                    FormatRange formatRange = rangeList.get(i);
                                    CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                                    User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                                    editText.insert(user, user.getUserId(), getContext());
                                    // The rest of the old text after a mention is appended only
                                    // when that mention has the highest index in the list.
                                    if (i == fromList.size() - 1) {
                                        editSeg2.append(text.substring(to));
                                    }
                                }
                            }
                        }
                        // If nothing was appended, no mention started after the caret, so the
                        // trimmed tail is used.
                        if (editSeg2.length() == 0) {
                            editSeg2.append(textEnd);
                        }
                    }
                    editText.setOnFocusChangeListener(focusListener);
                    // Turns off LayoutTransition animation for allLayout, so rows are added and
                    // removed without an animated change.
                    allLayout.setLayoutTransition(null);
                    // The tail edit goes right after the original. The empty edit and the grid are
                    // then each inserted at index + 1, ending with original, grid, empty edit,
                    // tail edit.
                    allLayout.addView(editText, index + 1);
                    lastFocusEdit = editText;
                    // Focus goes to the tail edit first, then moves to the empty edit added next,
                    // which becomes lastFocusEdit.
                    lastFocusEdit.requestFocus();
                    //新建一个EditText并添加
                    addEditTextAtIndex(index + 1, "");
                    LinearLayout multipleView = createMultipleImageLayout(pickerModelList, desc, groupIndex);
                    multipleView.setTag(Const.DATA_TYPE_MULTILE_PIC);
                    allLayout.addView(multipleView, index + 1);
                }
        }
    }

    /*
     * 添加引用
     * */
    public void inseartQuoteContent(QuoteContentBean quoteContentBean, int inputType) {
        // The quote view is built before the edit is read or split. Each creator below hides its
        // close button and sets its own click handling.
        LinearLayout quoteView = null;
        // Each quote type has its own layout. The tag set after creation replaces the numeric tag
        // with the type constant.
        switch (inputType) {

            case Const.DATA_TYPE_QUOTE_POSITION:
                quoteView = createQuoteAddressLayout(quoteContentBean.getAddressBean());
                quoteView.setTag(Const.DATA_TYPE_QUOTE_POSITION);
                break;
            case Const.DATA_TYPE_QUOTE_CONTENT:
                quoteView = createQuoteContentLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_CONTENT);
                break;
            case Const.DATA_TYPE_QUOTE_STATION:
                quoteView = createQuoteCorpusLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_STATION);
                break;
            case Const.DATA_TYPE_QUOTE_LABEL:
                quoteView = createQuoteLabelLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_LABEL);
                break;
            case Const.DATA_TYPE_QUOTE_USER:
                quoteView = createQuoteUserLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_USER);
                break;
            case Const.DATA_TYPE_QUOTE_QUESTION_ANSWER:
                quoteView = createQuoteQuestionAnswerLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_QUESTION_ANSWER);
                break;
            case Const.DATA_TYPE_QUOTE_SINGLE_VIDEO:
                quoteView = createQuoteSingleVideoLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_SINGLE_VIDEO);
                break;
            case Const.DATA_TYPE_QUOTE_PHOTO_WALL:
                quoteView = createQuotePhotoWallLayout(quoteContentBean);
                quoteView.setTag(Const.DATA_TYPE_QUOTE_PHOTO_WALL);
                break;

        }

        // From here the split follows the same three branches as inseartMultipleImage, with the
        // quote view as the inserted block.
        String text = lastFocusEdit.getText().toString();
        int textIndex = lastFocusEdit.getSelectionStart();
        String textHead = text.substring(0, textIndex).trim();
        String textEnd = text.substring(textIndex).trim();
        RichEditText editText;
        int index = allLayout.indexOfChild(lastFocusEdit);
        List<Integer> fromList = new ArrayList<>();
        List<Integer> toList = new ArrayList<>();
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            fromList.add(range.getFrom());
            toList.add(range.getTo());
        }
        if (text.length() == 0) {//编辑框无内容
            // A negative index from a lastFocusEdit that is not a child is treated as 0. The new
            // edit and the quote then both go to position 1, with the quote ending up first.
            addEditTextAtIndex((index >= 0 ? index : 0) + 1, "");
            allLayout.addView(quoteView, (index >= 0 ? index : 0) + 1);
        } else {
            /**
             *         其余情况按光标位置分为两部分
             *
             *         +------------------------------------------+
             *         |光标前的第一部分 + 引用 + 光标后的第二部分|
             */
            /**光标前无内容*/
            if (textHead.length() == 0) {
                //在当前编辑框前插入引用
                allLayout.addView(quoteView, index);
                //新建一个EditText并添加
                addEditTextAtIndex(index + 1, "");
            } else
                /**光标后无内容*/
                if (textEnd.length() == 0) {
                    //在后面新建一个EditText，并在其前插入引用
                    addEditTextAtIndex(index + 1, "");
                    // Caret at the end: original edit, quote, new empty edit.
                    allLayout.addView(quoteView, index + 1);
                } else {
                    /**第一部分二部分都有*/
                    lastFocusEdit.clear();
                    Editable editSeg1 = lastFocusEdit.getText();
                    List<Integer> checkList = new ArrayList<>();
                    for (int i = 0; i < fromList.size(); i++) {
                        Integer from = fromList.get(i);
                        Integer to = toList.get(i);
                        // Same first-half rule as the grid insertion: ranges ending at or before
                        // the caret are rebuilt in the original edit.
                        if (to <= textIndex) {
                            checkList.add(i);
                            editSeg1.append(text.substring(editSeg1.length(), from));

                            FormatRange formatRange = rangeList.get(i);
                            CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                            User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                            // Goes through insertMention into lastFocusEdit, which is still the
                            // original edit here.
                            insertMention(user, getContext(), atColor);
                        } else {
                            editSeg1.append(text.substring(editSeg1.length(), textIndex));
                        }
                    }
                    editSeg1.append(text.substring(Math.min(editSeg1.length(), textIndex), textIndex));

                    //seg2 新建一个EditText并添加
                    editText = createEditText("", EDIT_PADDING);
                    Editable editSeg2 = editText.getText();
                    if (textEnd.length() > 0) {
                        for (int i = 0; i < fromList.size(); i++) {
                            if (checkList.contains(i)) {
                                continue;
                            }
                            Integer from = fromList.get(i);
                            Integer to = toList.get(i);
                            if (fromList.size() - checkList.size() == 0) {//更新编辑框里面的全部为文本
                                editSeg2.append(textEnd);
                                break;
                            } else {
                                if (from >= textIndex) {
                                    // Example: caret 6, seg2 empty, and a mention starting at 10
                                    // copies old characters 6..10 before the mention is rebuilt in
                                    // the new edit.
                                    editSeg2.append(text.substring(editSeg2.length() + textIndex, from));

                                    FormatRange formatRange = rangeList.get(i);
                                    CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                                    User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                                    editText.insert(user, user.getUserId(), getContext());

                                    if (i == fromList.size() - 1) {
                                        editSeg2.append(text.substring(to));
                                    }
                                }
                            }
                        }
                        // With no mention after the caret, seg2 gets the trimmed tail.
                        if (editSeg2.length() == 0) {
                            editSeg2.append(textEnd);
                        }
                    }
                    editText.setOnFocusChangeListener(focusListener);
                    allLayout.setLayoutTransition(null);
                    allLayout.addView(editText, index + 1);
                    lastFocusEdit = editText;
                    lastFocusEdit.requestFocus();
                    //新建一个EditText并添加
                    addEditTextAtIndex(index + 1, "");
                    // Final order: original edit, quote, empty focused edit, then the edit holding
                    // the text after the caret.
                    allLayout.addView(quoteView, index + 1);
                }
        }
    }

    /**
     * 创建多图
     */
    private LinearLayout createMultipleImageLayout(List<LocalMedia> pickerModelList, String desc, int groupIndex) {
        // Inflated without a parent, so the block's own layout params are set explicitly below.
        LinearLayout multipleImageGroupLayout = (LinearLayout) inflater.inflate(R.layout.multiple_pic_widget, null);
        multipleImageGroupLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // A numeric tag, copied to the close button. The caller then overwrites the layout's own
        // tag with Const.DATA_TYPE_MULTILE_PIC.
        multipleImageGroupLayout.setTag(viewTagIndex++);
        RecyclerView recyclerView = multipleImageGroupLayout.findViewById(R.id.rv_list);
        ImageView closeView = multipleImageGroupLayout.findViewById(R.id.iv_close_btn);
        EditText edMultImageDesc = multipleImageGroupLayout.findViewById(R.id.ed_mult_image_desc);
        // Grids are shown without a close button or caption. desc is still written into the hidden
        // caption.
        closeView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(desc)) {
            edMultImageDesc.setText(desc);
        }
        edMultImageDesc.setVisibility(View.GONE);
        //初始化图片的控件
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        MultipleImageAdapter multipleImageAdapter = new MultipleImageAdapter(mContext, R.layout.item_multiple_pic);
        // The adapter receives the edit mode, the group index and the media list before it is
        // attached to the RecyclerView.
        multipleImageAdapter.setIsEnableEdit(isEnableEdit);
        multipleImageAdapter.setGroupIndex(groupIndex);
        multipleImageAdapter.setDatas(pickerModelList);
        multipleImageAdapter.setOnClickListener(new MultipleImageAdapter.OnClickListener() {
            @Override
            public void reUploadGroupItem(int groupPos, int pos) {
            }

            @Override
            public void onClickItemPos(int pos) {
                if (onRtImageClickListener != null) {
                    // Reports the adapter's current list together with the tapped position.
                    onRtImageClickListener.onClickMulitImg(multipleImageAdapter.getmDatas(), pos);
                }
            }
        });
        recyclerView.setAdapter(multipleImageAdapter);

        // The cast requires the RecyclerView's parent in multiple_pic_widget to be a LinearLayout.
        // The width is then set to fill, the height to wrap and all margins to zero.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        recyclerView.setLayoutParams(layoutParams);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 15 px above and below the grid.
        params.topMargin = 15;
        params.bottomMargin = 15;
        //对关闭按钮设置监听
        closeView.setTag(multipleImageGroupLayout.getTag());
        // Wired the same way as the media close buttons, although it is hidden above.
        closeView.setOnClickListener(btnDeleteListener);
        multipleImageGroupLayout.setLayoutParams(params);
        return multipleImageGroupLayout;
    }

    /**
     * 创建引用地址
     */
    private LinearLayout createQuoteAddressLayout(ContentAddressBean addressBean) {
        // An address quote shows only the address text, has a hidden close button, and gets no
        // click handler.
        LinearLayout addressView = (LinearLayout) inflater.inflate(R.layout.quote_address_widget, null);
        addressView.setTag(viewTagIndex++);
        TextView tvAddressDesc = addressView.findViewById(R.id.tv_address_desc);
        ImageView closeView = addressView.findViewById(R.id.iv_close_btn);
        //对关闭按钮设置监听
        closeView.setTag(addressView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        // addressBean must be non-null, because it is read directly.
        tvAddressDesc.setText(addressBean.getAddress());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        addressView.setLayoutParams(params);
        return addressView;
    }

    /**
     * 创建引用用户
     */
    private LinearLayout createQuoteUserLayout(QuoteContentBean quoteContentBean) {
        // Avatar, name and signature come from getAccVO(). When that is null the block keeps its
        // inflated defaults and gets neither margins nor a click handler.
        LinearLayout userView = (LinearLayout) inflater.inflate(R.layout.quote_user_widget, null);
        userView.setTag(viewTagIndex++);
        NiceImageView ivUserIcon = userView.findViewById(R.id.iv_user_icon);
        TextView tvUserTitle = userView.findViewById(R.id.tv_user_name);
        TextView tvUserDesc = userView.findViewById(R.id.tv_user_autograph);
        DataBoundleView dtView = userView.findViewById(R.id.dt_view);
        ImageView closeView = userView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(userView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        // DataBoundleView receives the full bean whether or not getAccVO() is set.
        dtView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.AccVOBean accVOBean = quoteContentBean.getAccVO();
        if (accVOBean != null) {
            // Glide shows img_load_fail while loading and default_art if the load fails.
            GlideApp.with(getContext()).load(accVOBean.getIcon()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivUserIcon);
            tvUserTitle.setText(accVOBean.getName());
            tvUserDesc.setText(accVOBean.getSign());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            params.bottomMargin = 10;
            userView.setLayoutParams(params);
            //点击引用
            userView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRtImageClickListener != null) {
                        // Reports the account id together with Const.DATA_TYPE_QUOTE_USER.
                        onRtImageClickListener.onClickQuote(accVOBean.getAccId(), Const.DATA_TYPE_QUOTE_USER);
                    }
                }
            });
        }
        return userView;

    }

    /**
     * 创建引用资料
     */
    private LinearLayout createQuoteCorpusLayout(QuoteContentBean quoteContentBean) {
        // Same shape as the user quote, fed from getCorpusVO(). Margins and the click handler are
        // set only when it is non-null.
        LinearLayout corpusView = (LinearLayout) inflater.inflate(R.layout.quote_corpus_widget, null);
        corpusView.setTag(viewTagIndex++);
        RoundedRectangleImageView ivCorpusIcon = corpusView.findViewById(R.id.iv_corpus_icon);
        TextView tvCorpusTitle = corpusView.findViewById(R.id.tv_corpus_name);
        TextView tvCorpusDesc = corpusView.findViewById(R.id.tv_corpus_desc);
        DataBoundleView dtView = corpusView.findViewById(R.id.dt_view);
        ImageView closeView = corpusView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(corpusView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        dtView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.CorpusVOBean corpusVOBean = quoteContentBean.getCorpusVO();

        if (corpusVOBean != null) {
            GlideApp.with(getContext()).load(corpusVOBean.getIcon()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivCorpusIcon);
            tvCorpusTitle.setText(corpusVOBean.getCorpusName());


            tvCorpusDesc.setText(corpusVOBean.getSummary());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            params.bottomMargin = 10;
            corpusView.setLayoutParams(params);
            //点击引用
            corpusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRtImageClickListener != null) {
                        // Reports the corpus id together with the station type constant.
                        onRtImageClickListener.onClickQuote(corpusVOBean.getCorpusId(), Const.DATA_TYPE_QUOTE_STATION);
                    }
                }
            });
        }
        return corpusView;


    }

    /**
     * 创建话题标签
     */
    @SuppressLint("DefaultLocale")
    private LinearLayout createQuoteLabelLayout(QuoteContentBean quoteContentBean) {
        // Unlike the user and corpus quotes, margins and the click handler are always set here.
        // getTagVO() must be non-null, because it is read directly.
        LinearLayout labelView = (LinearLayout) inflater.inflate(R.layout.quote_label_widget, null);
        labelView.setTag(viewTagIndex++);
        TextView tvLabelTitle = labelView.findViewById(R.id.tv_label_name);
        TextView tvStaistic = labelView.findViewById(R.id.tv_staistic_number);
        DataBoundleView dtView = labelView.findViewById(R.id.dt_view);
        ImageView closeView = labelView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(labelView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        QuoteContentBean.TagVOBean tagVOBean = quoteContentBean.getTagVO();
        tvLabelTitle.setText(tagVOBean.getTagName());
        // Fills the follower count and content count into one line; for example 12 and 3 give
        // "12关注 . 3内容". The method's @SuppressLint covers String.format using the default locale.
        tvStaistic.setText(String.format("%d关注 . %d内容", tagVOBean.getCountFollow(), tagVOBean.getCountContent()));

        dtView.setQuoteContentBean(quoteContentBean);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        labelView.setLayoutParams(params);
        //点击引用
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onClickQuote(tagVOBean.getTagId(), Const.DATA_TYPE_QUOTE_LABEL);
                }
            }
        });
        return labelView;
    }

    /**
     * 创建引用文章
     */
    private LinearLayout createQuoteContentLayout(QuoteContentBean quoteContentBean) {
        // The thumbnail comes from the first video when vids is non-empty, otherwise from the
        // first image. The play icon is shown only in the video case.
        LinearLayout articleView = (LinearLayout) inflater.inflate(R.layout.quote_content_widget, null);
        articleView.setTag(viewTagIndex++);
        TextView tvArticleTitle = articleView.findViewById(R.id.tv_article_content);
        ImageView ivArticleImg = articleView.findViewById(R.id.iv_article_img);
        DataBoundleView dtView = articleView.findViewById(R.id.dt_view);
        ImageView closeView = articleView.findViewById(R.id.image_close);
        ImageView ivVideoIcon = articleView.findViewById(R.id.iv_video_icon);
        //对关闭按钮设置监听
        closeView.setTag(articleView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        QuoteContentBean.ContentVOBean contentVOBean = quoteContentBean.getContentVO();

        dtView.setQuoteContentBean(quoteContentBean);

        if (contentVOBean != null) {
            tvArticleTitle.setText(contentVOBean.getDesc());
            String vids = contentVOBean.getVids();
            if (!TextUtils.isEmpty(vids)) {
                // vids is a JSON array string parsed by GsonUtils. Only the first element's URL is
                // loaded, so a non-empty string must hold at least one item.
                List<QuoteContentVideoBean> videoBeanList = GsonUtils.jsonToList(vids, QuoteContentVideoBean.class);
                GlideApp.with(getContext()).load(videoBeanList.get(0).getVidUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivArticleImg);
                ivVideoIcon.setVisibility(View.VISIBLE);

            } else {
                String imgs = contentVOBean.getImgs();
                if (!TextUtils.isEmpty(imgs)) {
                    // Images are parsed the same way, and the first image's URL becomes the
                    // thumbnail.
                    List<QuoteContentImgBean> imgBeanList = GsonUtils.jsonToList(imgs, QuoteContentImgBean.class);
                    GlideApp.with(getContext()).load(imgBeanList.get(0).getUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivArticleImg);
                    ivVideoIcon.setVisibility(View.GONE);
                }
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        articleView.setLayoutParams(params);
        //点击引用
        articleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // contentVOBean is checked again here because the click handler is attached even
                // when it is null.
                if (onRtImageClickListener != null && contentVOBean != null) {
                    onRtImageClickListener.onClickQuote(contentVOBean.getContentId(), Const.DATA_TYPE_QUOTE_CONTENT);
                }
            }
        });
        return articleView;

    }

    /**
     * 创建引用问答
     */
    private LinearLayout createQuoteQuestionAnswerLayout(QuoteContentBean quoteContentBean) {
        // Question and answer text come from getAnswerVO(). The click reports its content id with
        // the Q&A type, and does nothing when the bean is null.
        LinearLayout qaView = (LinearLayout) inflater.inflate(R.layout.quote_question_answer_widget, null);
        qaView.setTag(viewTagIndex++);
        TextView tvQuestionTitle = qaView.findViewById(R.id.tv_question_title);
        TextView tvAnswerContent = qaView.findViewById(R.id.tv_answer_content);
        DataBoundleView dtView = qaView.findViewById(R.id.dt_view);
        ImageView closeView = qaView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(qaView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        dtView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.AnswerVOBean answerVOBean = quoteContentBean.getAnswerVO();
        if (answerVOBean != null) {
            tvQuestionTitle.setText(answerVOBean.getQuestion());
            tvAnswerContent.setText(answerVOBean.getDesc());
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        qaView.setLayoutParams(params);

        //点击引用
        qaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null && answerVOBean != null) {
                    onRtImageClickListener.onClickQuote(answerVOBean.getContentId(), Const.DATA_TYPE_QUOTE_QUESTION_ANSWER);
                }
            }
        });
        return qaView;

    }

    /**
     * 创建引用单一视频
     */
    private LinearLayout createQuoteSingleVideoLayout(QuoteContentBean quoteContentBean) {

        // Shows the description and the first video's thumbnail. No click handler is attached to
        // this block.
        LinearLayout videoView = (LinearLayout) inflater.inflate(R.layout.quote_single_video_widget, null);
        videoView.setTag(viewTagIndex++);
        EditText edImageDesc = videoView.findViewById(R.id.ed_image_desc);
        ImageView ivVideoView = videoView.findViewById(R.id.iv_video_view);
        DataBoundleView dtView = videoView.findViewById(R.id.dt_view);
        ImageView closeView = videoView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(videoView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        dtView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.ContentVOBean contentVOBean = quoteContentBean.getContentVO();
        if (contentVOBean != null) {
            edImageDesc.setText(contentVOBean.getDesc());
            String vids = contentVOBean.getVids();
            if (!TextUtils.isEmpty(vids)) {
                List<QuoteContentVideoBean> videoBeanList = GsonUtils.jsonToList(vids, QuoteContentVideoBean.class);
                GlideApp.with(getContext()).load(videoBeanList.get(0).getVidUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(ivVideoView);
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        videoView.setLayoutParams(params);
        return videoView;
    }

    /**
     * 创建图集
     */
    private LinearLayout createQuotePhotoWallLayout(QuoteContentBean quoteContentBean) {
        // Shows the description, the first image and the image count. No click handler is
        // attached.
        LinearLayout photoWallView = (LinearLayout) inflater.inflate(R.layout.quote_photo_wall_widget, null);
        photoWallView.setTag(viewTagIndex++);
        EditText edImageDesc = photoWallView.findViewById(R.id.ed_image_desc);
        ImageView ivPhotoWallView = photoWallView.findViewById(R.id.iv_photo_wall_view);
        DataBoundleView dtView = photoWallView.findViewById(R.id.dt_view);
        TextView tvImgNum = photoWallView.findViewById(R.id.tv_img_num);
        ImageView closeView = photoWallView.findViewById(R.id.image_close);
        //对关闭按钮设置监听
        closeView.setTag(photoWallView.getTag());
        closeView.setOnClickListener(btnDeleteListener);
        closeView.setVisibility(View.GONE);
        dtView.setQuoteContentBean(quoteContentBean);

        QuoteContentBean.ContentVOBean contentVOBean = quoteContentBean.getContentVO();
        if (contentVOBean != null) {
            edImageDesc.setText(contentVOBean.getDesc());
            String imgs = contentVOBean.getImgs();
            if (!TextUtils.isEmpty(imgs)) {
                List<QuoteContentImgBean> imgBeanList = GsonUtils.jsonToList(imgs, QuoteContentImgBean.class);
                GlideApp.with(getContext()).load(imgBeanList.get(0).getUrl()).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art)
                        .into(ivPhotoWallView);
                // The count label; for example 4 images give "共4张".
                tvImgNum.setText("共" + imgBeanList.size() + "张");
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        params.bottomMargin = 10;
        photoWallView.setLayoutParams(params);
        return photoWallView;
    }

    /**
     * 获取正在编辑的内容
     */
    public String getAllLayoutText() {
        //界面上没有一个EditText，就是没有任何内容
        if (allLayout.getChildCount() == 0) {
            // A sentinel string returned only when allLayout has no children at all. A layout
            // holding only empty edits returns an empty string instead.
            return "RESULT_NULL";
        }
        // Walks the children in order, so text and images come out in document order. LinearLayout
        // blocks, meaning grids and quotes, add nothing.
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View itemView = allLayout.getChildAt(i);
            if (itemView instanceof RichEditText) {
                RichEditText item = (RichEditText) itemView;
                //如果该RichEditText中有内容，则加入到StringBuilder
                if (!item.getFormatCharSequence().toString().equals("")) {
                    // Whether an edit is empty is judged on getFormatCharSequence(), while its
                    // output is toHtml().
                    updateText.append(item.toHtml());
                }
            }
            //如果是图片布局，获取对应的图片路径
            if (itemView instanceof RelativeLayout) {
                DeletableImageView deletableImageView = itemView.findViewById(R.id.edit_imageView);
                // The path becomes a data-src attribute; for example /a/b.jpg gives <img
                // data-src="/a/b.jpg"/>.
                currentPath = deletableImageView.getAbsolutePath();
                //将图片的Path封装为img标签
                updateText.append("<img data-src=\"" + currentPath + "\"/>");
            }
        }
        String returnStr = updateText.toString();
        //清空缓存的内容
        updateText.delete(0, updateText.length());
        return returnStr;
    }

    /**
     * Each edit gets the shared key and focus listeners, a mention-click callback and the next
     * view tag. The caller decides where the edit is added.
     */
    public RichEditText createEditText(String hint, int paddingTop) {

        RichEditText editText = (RichEditText) inflater.inflate(R.layout.zice_rich_edittext, null);
        editText.setOnKeyListener(keyListener);
        editText.setTag(viewTagIndex++);
        // paddingTop is used for both top and bottom padding. setPadding takes pixels, so
        // EDIT_PADDING means 6 px.
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        editText.setHint(hint);
        // rtTextSize came from getDimensionPixelSize, so it is applied in pixels rather than sp.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        // rtTextLineSpace is extra space added to each line; the multiplier of 1.0 leaves the
        // normal line height unchanged.
        editText.setLineSpacing(rtTextLineSpace, 1.0f);
        editText.setOnFocusChangeListener(focusListener);
        editText.setOnClickRemindListener(new OnClickRemindListener() {
            @Override
            public void onClickRemindUser(String userName, String userId) {
                if (onRtImageClickListener != null) {
                    // Only the user id is passed on; the name from the callback is not used.
                    onRtImageClickListener.onClickRemindUser(userId);
                }
            }
        });
        return editText;
    }

    /**
     * Splits lastFocusEdit at its caret and inserts a media block using the same three-way logic
     * as the grid and quote insertions, then hides the keyboard.
     */
    public void insertImageToEditor(Bitmap bitmap, int maxWidth, int height, String path, String desc, int inputType) {
        String text = lastFocusEdit.getText().toString();


        int textIndex = lastFocusEdit.getSelectionStart();

        List<Integer> fromList = new ArrayList<>();
        List<Integer> toList = new ArrayList<>();
        // Ranges are read before any change, because lastFocusEdit.clear() runs in the two-sided
        // case.
        ArrayList<FormatRange> rangeList = lastFocusEdit.getRangeManager().get();
        for (int i = 0; i < rangeList.size(); i++) {
            Range range = rangeList.get(i);
            fromList.add(range.getFrom());
            toList.add(range.getTo());
        }

        //按光标位置切割文本
        String textHead = text.substring(0, textIndex).trim();
        String textEnd = text.substring(textIndex).trim();
        // lastFocusEdit's position; every branch below inserts relative to it.
        int index = allLayout.indexOfChild(lastFocusEdit);
        RichEditText editText;
        if (text.length() == 0) {//编辑框无内容
            // Empty edit: the new edit is added first and the block, inserted at the same index,
            // pushes it down. The result is original, block, new edit.
            addEditTextAtIndex(index + 1, "");
            addImageViewAtIndex(index + 1, bitmap, path, desc, maxWidth, height, inputType);
        } else {
            /**
             *         其余情况按光标位置分为两部分
             *
             *         +------------------------------------------+
             *         |光标前的第一部分 + 图片 + 光标后的第二部分|
             */
            /**光标前无内容*/
            if (textHead.length() == 0) {
                //在当前编辑框前插入图片
                addImageViewAtIndex(index, bitmap, path, desc, maxWidth, height, inputType);
                // Caret at the start: the block goes above, then a new empty edit is inserted
                // between the block and the original edit.
                addEditTextAtIndex(index + 1, "");

            } else

                /**光标后无内容*/
                if (textEnd.length() == 0) {
                    //在后面新建一个EditText，并在其前插入图片
                    addEditTextAtIndex(index + 1, "");
                    // Caret at the end: original edit, block, new empty edit.
                    addImageViewAtIndex(index + 1, bitmap, path, desc, maxWidth, height, inputType);

                } else {

                    /**
                     *         第一部分二部分都有
                     * 第一部分 保持原有的EditText+图片
                     * 第二部分新建一个EditText
                     * */
                    //seg1 更新原本的编辑框里面的内容
                    lastFocusEdit.clear();
                    Editable editSeg1 = lastFocusEdit.getText();
                    List<Integer> checkList = new ArrayList<>();
                    for (int i = 0; i < fromList.size(); i++) {
                        Integer from = fromList.get(i);
                        Integer to = toList.get(i);
                        // Mentions ending at or before the caret are rebuilt in the original edit
                        // and marked in checkList.
                        if (to <= textIndex) {
                            checkList.add(i);
                            // Copies the plain text from seg1's current length up to the mention's
                            // start, treating that length as a position in the old text.
                            editSeg1.append(text.substring(editSeg1.length(), from));

                            FormatRange formatRange = rangeList.get(i);
                            CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                            User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                            // Goes through insertMention, so it lands in lastFocusEdit, which is
                            // still the original edit.
                            insertMention(user, getContext(), atColor);

                        } else {
                            // A mention past the caret brings only the text up to the caret into
                            // seg1.
                            editSeg1.append(text.substring(editSeg1.length(), textIndex));
                        }
                    }
                    // Appends whatever follows the last mention, up to the caret. Example: text
                    // "ab @Tom cd" with a mention over 3..7 and the caret at 8. "ab " is copied
                    // and the mention is reinserted. If the mention again spans 4 characters,
                    // editSeg1 is 7 long and textHead "ab @Tom" (trailing space trimmed) adds nothing
                    // more.
                    editSeg1.append(text.substring(Math.min(editSeg1.length(), textIndex), textIndex));

                    //seg2 新建一个EditText并添加
                    editText = createEditText("", EDIT_PADDING);
                    // A new edit, not yet in the layout, receives everything after the caret.
                    Editable editSeg2 = editText.getText();
                    if (textEnd.length() > 0) {
                        for (int i = 0; i < fromList.size(); i++) {
                            if (checkList.contains(i)) {
                                continue;
                            }
                            Integer from = fromList.get(i);
                            Integer to = toList.get(i);
                            // Every mention went to seg1, so the tail is copied as plain text.
                            if (fromList.size() - checkList.size() == 0) {//更新编辑框里面的全部为文本
                                editSeg2.append(textEnd);
                                break;
                            } else {
                                if (from >= textIndex) {
                                    // editSeg2.length() + textIndex turns a seg2 position into an
                                    // old-text position; with the caret at 8 and seg2 empty,
                                    // copying starts at 8.
                                    editSeg2.append(text.substring(editSeg2.length() + textIndex, from));

                                    FormatRange formatRange = rangeList.get(i);
                                    CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                                    User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                                    // Rebuilt directly in the new edit, unlike seg1, whose
                                    // mentions go through insertMention.
                                    editText.insert(user, user.getUserId(), getContext());

                                    if (i == fromList.size() - 1) {
                                        // The remainder after the mention with the highest index.
                                        editSeg2.append(text.substring(to));
                                    }
                                }
                            }
                        }
                        // When no mention lies after the caret, nothing was appended above, so the
                        // trimmed textEnd is used whole. In the example above editSeg2 becomes "cd".
                        if (editSeg2.length() == 0) {
                            editSeg2.append(textEnd);
                        }
                    }

                    editText.setOnFocusChangeListener(focusListener);
                    // Turns off layout animation so the added rows appear without a transition.
                    allLayout.setLayoutTransition(null);
                    // After the next two inserts the order is original edit (head), block, empty
                    // edit with focus, then this edit (tail).
                    allLayout.addView(editText, index + 1);
                    lastFocusEdit = editText;
                    lastFocusEdit.requestFocus();

                    //新建一个EditText并添加
                    addEditTextAtIndex(index + 1, "");
                    // Added last at index + 1, so it sits directly under the original edit.
                    addImageViewAtIndex(index + 1, bitmap, path, desc, maxWidth, height, inputType);
                }
        }
        // ZiceUtils.hideKeyBoard is called with the now-focused edit after every branch.
        ZiceUtils.hideKeyBoard(getContext(), lastFocusEdit);
    }

    /**
     * Parses an HTML string into an edit and builds a copy of it in which each link becomes a
     * clickable mention span. invoke must run before getSp or getStyle, which return null until
     * then.
     */
    private class SetAtStyle {
        private Spannable sp;
        private String editStr;
        private RichEditText editText;
        private SpannableStringBuilder style;

        SetAtStyle(String editStr, RichEditText editText) {
            this.editStr = editStr;
            this.editText = editText;
        }

        public Spannable getSp() {
            return sp;
        }

        public SpannableStringBuilder getStyle() {
            return style;
        }

        SetAtStyle invoke() {
            // The parsed text is set on the edit first, because sp, the source of the span
            // positions, is read back from the edit.
            editText.setText(Html.fromHtml(editStr));

            sp = editText.getText();
            // LinkMovementMethod routes taps to ClickableSpan.onClick, which is how MySpanWrapper
            // reports a mention.
            editText.setMovementMethod(LinkMovementMethod.getInstance());
            URLSpan[] urls = sp.getSpans(0, sp.length(), URLSpan.class);

            style = new SpannableStringBuilder(editText.getText());
            // clearSpans removes every span copied from the parsed text, links and any formatting,
            // before the mention spans are added.
            style.clearSpans();//should clear old spans
            //把链接替换为可点击的@人员
            for (URLSpan url : urls) {
                // The link target becomes the user id. For example <a href="42">@Tom</a> gives
                // "@Tom" with a mention span over 0..4 that reports "42".
                MySpanWrapper mentionSpan = new MySpanWrapper(mContext, url.getURL());
                // Positions are taken from sp; style holds the same characters, so they line up.
                style.setSpan(mentionSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }

    private void setTextStyle(int start, int end, int color) {
    }

    /**
     * A clickable span for mentions parsed from HTML. A tap reports the stored id through
     * onClickRemindUser, and it is drawn in a fixed blue without underline, whatever atColor is.
     */
    private class MySpanWrapper extends ClickableSpan {
        private String userId;
        private Context mContext;

        MySpanWrapper(Context context, String user) {
            mContext = context;
            userId = user;
        }

        @Override
        public void onClick(View widget) {
            if (onRtImageClickListener != null) {
                onRtImageClickListener.onClickRemindUser(userId);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#78A0E6"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 01.在指定位置插入EditText
     *
     * @param index   位置
     * @param editStr EditText显示的文字
     */
    public void addEditTextAtIndex(final int index, CharSequence editStr) {
        // Creates the edit, fills it, inserts it at index (-1 appends), and makes it the focused
        // edit with the caret at the end of its text.
        RichEditText editText2 = createEditText("", EDIT_PADDING);
        if (editStr != null && editStr.length() > 0) {
            // Only text containing "@" goes through HTML parsing. Other text is set as it is, so
            // any markup in it shows literally.
            if (editStr.toString().contains("@")) {
                SetAtStyle setAtStyle = new SetAtStyle(editStr.toString(), editText2).invoke();
                // editStr becomes the parsed text so the final setSelection uses its length. The
                // 21-character raw string <a href="42">@Tom</a> parses to 4 characters, and a
                // caret at 21 would be past the end.
                editStr = setAtStyle.getSp();
                editText2.setText(setAtStyle.getStyle());
            } else {
                editText2.setText(editStr);
            }
        }
        editText2.setOnFocusChangeListener(focusListener);
        allLayout.setLayoutTransition(null);
        allLayout.addView(editText2, index);
        // The new edit always becomes lastFocusEdit, whatever had focus before, so the next
        // insertion targets it.
        lastFocusEdit = editText2;
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(editStr.length(), editStr.length());
    }

    /**
     * 02.在指定位置插入ImageView控件
     *
     * @param index   位置
     * @param bitmap  图片的bitmap
     * @param imgUri  图片的uri
     * @param desc    描述
     */
    public void addImageViewAtIndex(final int index, Bitmap bitmap, String imgUri, String desc, int maxWidth, int height, int inputType) {
        // The path is recorded in imagePaths before the block is built; onImageCloseClick removes
        // one matching entry later.
        imagePaths.add(imgUri);

        final RelativeLayout imageLayout = createImageLayout();
        DeletableImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        final RelativeLayout rlImgVideo = imageLayout.findViewById(R.id.rl_img_video);
        final RelativeLayout rlLayoutAudio = imageLayout.findViewById(R.id.rl_layout_audio);
        LinearLayout llPhotoProgress = imageLayout.findViewById(R.id.ll_photo_progress);
        EditText edImageDesc = imageLayout.findViewById(R.id.ed_image_desc);
        final RelativeLayout rlPlayerIcon = imageLayout.findViewById(R.id.rl_player_icon);
        TextView tvVideoTime = imageLayout.findViewById(R.id.tv_video_time);
        NiceImageView background = imageLayout.findViewById(R.id.ivMusicBg);


        GlideApp.with(getContext()).load(imgUri).centerCrop().into(imageView);
        //记录图片的路径与类型
        imageView.setAbsolutePath(imgUri);
        imageView.setLocalUrl(imgUri);
        imageView.setInputType(inputType);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap != null) {
            // With a bitmap, the height follows its aspect ratio at allLayout's width. Width 1080
            // and a 400 x 300 bitmap give 1080 * 300 / 400 = 810, in integer arithmetic.
            height = (allLayout.getWidth() * bitmap.getHeight()) / bitmap.getWidth();
        } else {
            if (height > 0) {
                // Without a bitmap, a given height is capped at 1000 px, so 1500 becomes 1000. A
                // height of zero or less falls back to rtImageHeight.
                if (height > 1000) {
                    height = 1000;
                }
            } else {
                height = rtImageHeight;
            }

        }
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(imageParams);
        //调整imageView 布局参数
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Block margins: 20 px below and 15 px above.
        parentParams.bottomMargin = 20;
        parentParams.topMargin = 15;

        imageLayout.setLayoutParams(parentParams);

        // Audio blocks show their artwork in background instead, so the main picture is not loaded
        // with placeholders for them.
        if (inputType != Const.DATA_TYPE_AUDIO) {
            // A positive configured height loads the picture with centerCrop; otherwise Glide
            // loads it without cropping.
            if (rtImageHeight > 0) {
                GlideApp.with(getContext()).load(imgUri).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail).into(imageView);
            } else {
                GlideApp.with(getContext()).load(imgUri)
                        .placeholder(R.drawable.img_load_fail)
                        .error(R.drawable.img_load_fail)
                        .into(imageView);
            }
        }

        if (inputType == Const.DATA_TYPE_AUDIO) {
            // Audio artwork: a path ending in "png" is loaded as an image, ".mp3" reads the art
            // embedded in the file, and anything else goes through Glide with the failure image as
            // fallback.
            if (imgUri.endsWith("png")) {
                GlideApp.with(getContext()).load(imgUri).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.default_art).into(background);
            } else if (imgUri.endsWith(".mp3")) {
                //获取音乐封面
                setArtwork(mContext, imgUri, background);
            } else {
                GlideApp.with(getContext()).load(imgUri).centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail).into(background);
            }
        }
        // The caption has no background and uses centred grey text.
        edImageDesc.setBackground(null);
        edImageDesc.setTextColor(Color.parseColor("#999999"));
        edImageDesc.setGravity(Gravity.CENTER);
        edImageDesc.setText(desc);

        // Visibility by type: photo and video show the picture area, video adds the play icon and
        // duration, and audio shows only the audio area. Photo and video show the caption only
        // when desc is non-empty, overriding what createImageLayout set.
        switch (imageView.getInputType()) {
            case Const.DATA_TYPE_TEXT:

                edImageDesc.setVisibility(View.GONE);
                break;
            case Const.DATA_TYPE_PHOTO:


                rlImgVideo.setVisibility(View.VISIBLE);
                rlLayoutAudio.setVisibility(View.GONE);


                rlPlayerIcon.setVisibility(View.GONE);
                llPhotoProgress.setVisibility(View.GONE);
                tvVideoTime.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(desc)) {
                    edImageDesc.setVisibility(View.VISIBLE);
                } else {
                    edImageDesc.setVisibility(View.GONE);
                }

                break;
            case Const.DATA_TYPE_VIDEO:


                rlImgVideo.setVisibility(View.VISIBLE);

                rlLayoutAudio.setVisibility(View.GONE);


                rlPlayerIcon.setVisibility(View.VISIBLE);
                tvVideoTime.setVisibility(View.VISIBLE);
                llPhotoProgress.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(desc)) {
                    edImageDesc.setVisibility(View.VISIBLE);
                } else {
                    edImageDesc.setVisibility(View.GONE);
                }
                break;
            case Const.DATA_TYPE_AUDIO:


                rlLayoutAudio.setVisibility(View.VISIBLE);
                rlImgVideo.setVisibility(View.GONE);

                rlPlayerIcon.setVisibility(View.GONE);
                tvVideoTime.setVisibility(View.GONE);
                llPhotoProgress.setVisibility(View.GONE);
                edImageDesc.setVisibility(View.GONE);

                break;
        }


        //点击播放
        rlLayoutAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    // Reports imgUri as captured here, not a path that updatView may later set on
                    // the view.
                    onRtImageClickListener.onRtImageClick(imgUri, imageView.getInputType());
                }
            }
        });
        // Added last, after everything is configured; index -1 appends.
        allLayout.addView(imageLayout, index);

    }

    private RelativeLayout createImageLayout() {
        // The close button shares the layout's tag so the two can be matched, and both use
        // btnDeleteListener.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        layout.setTag(viewTagIndex++);
        View closeView = layout.findViewById(R.id.image_close);
        EditText edImageDesc = layout.findViewById(R.id.ed_image_desc);
        closeView.setTag(layout.getTag());
        closeView.setOnClickListener(btnDeleteListener);


        // Mode 2 shows the close button and caption; any other value hides them. For photos and
        // videos addImageViewAtIndex decides the caption's visibility again from desc.
        if (isEnableEdit == 2) {
            closeView.setVisibility(View.VISIBLE);
            edImageDesc.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
            edImageDesc.setVisibility(View.GONE);
        }

        DeletableImageView imageView = layout.findViewById(R.id.edit_imageView);
        // Picture taps reach the DeletableImageView branch of btnDeleteListener and are reported,
        // never deleted.
        imageView.setOnClickListener(btnDeleteListener);

        return layout;
    }

    /**
     * 当Imageview的关闭按钮被点击，触发的业务逻辑
     */
    private void onImageCloseClick(View v) {
        // The block's position is stored for mergeEditText, which reads the neighbours around it.
        disappearingImageIndex = allLayout.indexOfChild(v);
        // buildEditData holds one entry per child in the same order, so the position maps straight
        // to this block's data. It also converts every edit to HTML on each delete.
        EditData currentIndexData = buildEditData().get(disappearingImageIndex);
        // A null path means a text or LinearLayout child, which is removed without notification.
        if (currentIndexData.getImagePath() != null) {
            if (onRtImageDeleteListener != null) {
                onRtImageDeleteListener.onRtImageDelete(currentIndexData.getImagePath());
            }
            // ArrayList.remove(Object) drops only the first equal path, so a path inserted twice
            // still leaves one entry.
            imagePaths.remove(currentIndexData.getImagePath());
        }
        // mergeEditText removes the block, and merges the text edits when they sit directly above
        // and below it.
        mergeEditText();
    }

    /**
     * 返回集合中所有的内容
     */
    public List<EditData> buildEditData() {
        // One EditData per child, in order. LinearLayout children (grids and quotes) add an entry
        // with no fields set, which keeps positions aligned with allLayout.
        List<EditData> dataList = new ArrayList<EditData>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            EditData itemData = new EditData();
            if (itemView instanceof RichEditText) {
                RichEditText item = (RichEditText) itemView;
                // Text is exported as toHtml() with Const.DATA_TYPE_TEXT, empty edits included.
                itemData.setInputStr(item.toHtml());
                itemData.setInputType(Const.DATA_TYPE_TEXT);
            } else if (itemView instanceof RelativeLayout) {
                DeletableImageView item = itemView.findViewById(R.id.edit_imageView);
                EditText edImageDesc = itemView.findViewById(R.id.ed_image_desc);

                itemData.setImagePath(item.getAbsolutePath());
                // The caption is read even when it is hidden.
                itemData.setDesc(edImageDesc.getText().toString());

                // Types other than photo, video and audio leave inputType unset.
                switch (item.getInputType()) {
                    case Const.DATA_TYPE_PHOTO:


                        itemData.setInputType(Const.DATA_TYPE_PHOTO);
                        break;
                    case Const.DATA_TYPE_VIDEO:
                        itemData.setInputType(Const.DATA_TYPE_VIDEO);
                        break;
                    case Const.DATA_TYPE_AUDIO:


                        itemData.setInputType(Const.DATA_TYPE_AUDIO);

                        break;

                }

            }
            dataList.add(itemData);
        }
        return dataList;
    }

    /**
     * Toggles only focus and long-press on edits and captions. The isEnableEdit field is not
     * changed, so blocks created afterwards still follow the XML edit mode, and close buttons keep
     * their visibility.
     */
    public void setIsEnableEdit(boolean isEnableEdit) {
        if (!isEnableEdit) {

            int num = allLayout.getChildCount();
            for (int index = 0; index < num; index++) {
                View itemView = allLayout.getChildAt(index);
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    // A non-focusable edit cannot be typed into, and clearFocus drops any focus it
                    // currently holds.
                    item.setFocusable(false);
                    item.setFocusableInTouchMode(false);
                    item.setLongClickable(false);
                    item.clearFocus();
                } else if (itemView instanceof RelativeLayout) {
                    EditText edImageDesc = itemView.findViewById(R.id.ed_image_desc);
                    edImageDesc.setFocusable(false);
                    edImageDesc.setLongClickable(false);
                    edImageDesc.setFocusableInTouchMode(false);
                    edImageDesc.clearFocus();
                }
            }
        } else {
            int num = allLayout.getChildCount();
            for (int index = 0; index < num; index++) {
                View itemView = allLayout.getChildAt(index);
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    // Enabling also calls setEnabled(true) on paragraph edits; the disable branch
                    // does not call setEnabled.
                    item.setEnabled(true);
                    item.setFocusable(true);
                    item.setFocusableInTouchMode(true);
                    item.setLongClickable(true);
                } else if (itemView instanceof RelativeLayout) {
                    EditText edImageDesc = itemView.findViewById(R.id.ed_image_desc);
                    edImageDesc.setFocusable(true);
                    edImageDesc.setLongClickable(true);
                    edImageDesc.setFocusableInTouchMode(true);
                }
            }
        }
    }


    /**
     * 移除所有内容为空的EditText
     */
    public void removeEmptyEdit() {
        // Only direct EditText children are tested, so captions inside blocks are left alone. A
        // document made only of empty edits ends with no children.
        int num = allLayout.getChildCount();
        //倒序遍历，避免移除后跳过相邻的子View
        for (int index = num - 1; index >= 0; index--) {
            View itemView = allLayout.getChildAt(index);
            if (itemView instanceof EditText) {
                EditText item = (EditText) itemView;

                if (TextUtils.isEmpty(item.getText().toString())) {
                    allLayout.removeView(item);

                }
            }
        }
    }

    /**
     * 清除集合，重新添加View
     */
    public void clearData() {
        // Removes every row and adds a fresh first edit, which becomes lastFocusEdit. viewTagIndex
        // keeps counting, so tags stay distinct.
        allLayout.removeAllViews();
        addFirstView();
    }

    //根据imagePath里面URI用来更新相应View
    public void updatView(int changePosition, String imagePath, int uploadStatus) {

        // changePosition counts photo blocks only, in document order. With children text, photo,
        // video, photo, position 1 is the fourth child.
        List<View> imageLayouts = new ArrayList<>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            if (itemView instanceof RelativeLayout) {
                DeletableImageView item = itemView.findViewById(R.id.edit_imageView);
                if (item.getInputType() == Const.DATA_TYPE_PHOTO) {
                    imageLayouts.add(itemView);
                }
            }
        }
        // A position past the last photo does nothing.
        if (changePosition >= imageLayouts.size()) {
            return;
        }


        RelativeLayout imageParentLayout = (RelativeLayout) imageLayouts.get(changePosition);

        LinearLayout llPhotoProgress = imageParentLayout.findViewById(R.id.ll_photo_progress);
        TextView tvUploadFail = imageParentLayout.findViewById(R.id.tv_upload_fail);
        LinearLayout llUploadFail = imageParentLayout.findViewById(R.id.ll_upload_fail);

        DeletableImageView item = imageParentLayout.findViewById(R.id.edit_imageView);
        // The path is replaced immediately on the calling thread, so later calls to buildEditData
        // and getAllLayoutText report the new path.
        item.setAbsolutePath(imagePath);

        // The failure row carries the photo's position as its tag.
        llUploadFail.setTag(changePosition);
        //在主线程更新上传状态
        mHandler.post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Status 2 hides progress and failure. Status 3 ends with progress hidden and
                // failure shown, because the second block overrides the first. Any other value
                // shows progress only.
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
    }

    //根据mDatas数据更新相应音乐的描述
    public void setAudioData(List<ContentAudBean> mDatas) {
        // Audio blocks are matched to mDatas by position. If the counts differ, nothing is
        // updated.
        List<View> imageLayouts = new ArrayList<>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            if (itemView instanceof RelativeLayout) {
                DeletableImageView item = itemView.findViewById(R.id.edit_imageView);
                if (item.getInputType() == Const.DATA_TYPE_AUDIO) {
                    imageLayouts.add(itemView);
                }
            }
        }
        if (mDatas.size() != imageLayouts.size()) {
            return;
        }
        RelativeLayout imageParentLayout = null;

        TextView tvMusicTitle = null;
        TextView tvMusicAuthor = null;
        TextView tvMusicTime = null;
        for (int index = 0; index < imageLayouts.size(); index++) {
            imageParentLayout = (RelativeLayout) imageLayouts.get(index);
            tvMusicTitle = imageParentLayout.findViewById(R.id.tvMusicTitle);
            tvMusicAuthor = imageParentLayout.findViewById(R.id.tvMusicAuthor);
            tvMusicTime = imageParentLayout.findViewById(R.id.tvMusicTime);

            tvMusicTitle.setText(mDatas.get(index).getDesc());
            tvMusicAuthor.setText(mDatas.get(index).getAuthor());
            // The duration comes from getDur(), formatted by DateUtils.timeParse.
            tvMusicTime.setText(DateUtils.timeParse(mDatas.get(index).getDur()));

        }

    }

    //根据mDatas数据更新相应视频的时长
    public void setVideoTimeData(List<Integer> mDatas) {
        // Video blocks are matched to mDatas by position, and the counts must be equal.
        List<View> imageLayouts = new ArrayList<>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            if (itemView instanceof RelativeLayout) {
                DeletableImageView item = itemView.findViewById(R.id.edit_imageView);
                if (item.getInputType() == Const.DATA_TYPE_VIDEO) {
                    imageLayouts.add(itemView);
                }
            }
        }
        if (mDatas.size() != imageLayouts.size()) {
            return;
        }
        RelativeLayout imageParentLayout = null;

        TextView tvVideoTime = null;
        for (int index = 0; index < imageLayouts.size(); index++) {
            imageParentLayout = (RelativeLayout) imageLayouts.get(index);
            tvVideoTime = imageParentLayout.findViewById(R.id.tv_video_time);

            // Each value is multiplied by 1000 before DateUtils.timeParse, so 75 becomes 75000.
            tvVideoTime.setText(DateUtils.timeParse(mDatas.get(index) * 1000));

        }

    }


    /**
     * 合并删除图片前后的两个EditText
     */
    private void mergeEditText() {
        // getChildAt returns null outside the child range, and the instanceof check below then
        // skips the merge: only the block is removed.
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        // The neighbours of the removed block: preView above it and nextView below it.
        View nextView = allLayout.getChildAt(disappearingImageIndex + 1);
        View containView = allLayout.getChildAt(disappearingImageIndex);
        // 看前后两个View是否是EditText
        if (preView instanceof RichEditText && nextView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) nextView;
            // preEdit keeps its own text and mentions, and nextEdit's content is appended after
            // them.
            Editable preEditable = preEdit.getText();
            // The old length is kept as the caret position at the junction after the merge.
            int length = preEditable.length();
            preEdit.setSelection(length);

            List<Integer> fromList = new ArrayList<>();
            List<Integer> toList = new ArrayList<>();
            // nextEdit's ranges and text are copied before nextEdit.clear() runs, so the rebuild
            // reads them as they were.
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                fromList.add(range.getFrom());
                toList.add(range.getTo());
            }
            String nextText = nextEdit.getText().toString();

            nextEdit.clear();

            for (int i = 0; i < fromList.size(); i++) {
                Integer from = fromList.get(i);
                Integer to = toList.get(i);
                // Copies plain text from the end of the previous mention, or from 0, to this
                // mention's start. Example: pre "Hello" and next "hi @Tom bye" with one mention
                // over 3..7 append "hi ", rebuild the mention, then append " bye"; the caret
                // returns to 5.
                preEditable.append(nextText.substring(i == 0 ? 0 : toList.get(i - 1), from));

                FormatRange formatRange = rangeList.get(i);
                CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                preEdit.insert(user, user.getUserId(), getContext());
                if (i == fromList.size() - 1) {
                    // The text after a mention is appended only after the last one in the list.
                    preEditable.append(nextText.substring(to));
                }
            }
            if (fromList.size() == 0) {
                // With no mentions, the text is appended as plain characters.
                preEditable.append(nextText);
            }

            allLayout.setLayoutTransition(null);
            // 移除后面一个EditText，和被删除的图片布局
            allLayout.removeView(nextEdit);
            // Both views are removed by reference, so doing the two removals in sequence does not
            // shift either one.
            allLayout.removeView(containView);
            // 用来对焦到拼接后的节点
            preEdit.requestFocus();
            // The selection is set again after requestFocus, so the caret sits at the junction.
            preEdit.setSelection(length);
        } else {
            // Without edits on both sides only the block is removed; neighbouring edits and focus
            // stay as they were.
            allLayout.removeView(containView);
        }
    }

    //把当前EditText合并到前一个EditText
    private void mergeEditText2() {
        // disappearingImageIndex is the position of the edit where backspace was pressed. Its
        // content moves into the edit above using the same rebuild as mergeEditText.
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        View containView = allLayout.getChildAt(disappearingImageIndex);
        // 看前后两个View是否是EditText
        if (preView instanceof RichEditText && containView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) containView;
            Editable preEditable = preEdit.getText();
            int length = preEditable.length();
            preEdit.setSelection(length);

            List<Integer> fromList = new ArrayList<>();
            List<Integer> toList = new ArrayList<>();
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                fromList.add(range.getFrom());
                toList.add(range.getTo());
            }
            String nextText = nextEdit.getText().toString();

            nextEdit.clear();

            for (int i = 0; i < fromList.size(); i++) {
                Integer from = fromList.get(i);
                Integer to = toList.get(i);
                preEditable.append(nextText.substring(i == 0 ? 0 : toList.get(i - 1), from));

                FormatRange formatRange = rangeList.get(i);
                CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                preEdit.insert(user, user.getUserId(), getContext());
                if (i == fromList.size() - 1) {
                    preEditable.append(nextText.substring(to));
                }
            }
            if (fromList.size() == 0) {
                preEditable.append(nextText);
            }

            allLayout.setLayoutTransition(null);
            // 移除被合并的EditText
            allLayout.removeView(nextEdit);
            // 用来对焦到拼接后的节点
            preEdit.requestFocus();
            // The caret lands at the old end of the upper edit, where the removed edit's text now
            // begins.
            preEdit.setSelection(length);
        }
    }

    /**
     * Same merge as mergeEditText2, but focus is left unchanged and the cursor stays after the
     * merged text.
     */
    private void mergeEditText3() {
        // Reads disappearingImageIndex in the same way as mergeEditText2, so it must hold the
        // lower edit's position before the call.
        View preView = allLayout.getChildAt(disappearingImageIndex - 1);
        View containView = allLayout.getChildAt(disappearingImageIndex);
        // 看前后两个View是否是EditText
        if (preView instanceof RichEditText && containView instanceof RichEditText) {
            RichEditText preEdit = (RichEditText) preView;
            RichEditText nextEdit = (RichEditText) containView;
            Editable preEditable = preEdit.getText();
            int length = preEditable.length();
            preEdit.setSelection(length);

            List<Integer> fromList = new ArrayList<>();
            List<Integer> toList = new ArrayList<>();
            ArrayList<FormatRange> rangeList = nextEdit.getRangeManager().get();
            for (int i = 0; i < rangeList.size(); i++) {
                Range range = rangeList.get(i);
                fromList.add(range.getFrom());
                toList.add(range.getTo());
            }
            String nextText = nextEdit.getText().toString();

            nextEdit.clear();

            for (int i = 0; i < fromList.size(); i++) {
                Integer from = fromList.get(i);
                Integer to = toList.get(i);
                preEditable.append(nextText.substring(i == 0 ? 0 : toList.get(i - 1), from));

                FormatRange formatRange = rangeList.get(i);
                CharSequence rangeCharSequence = formatRange.getRangeCharSequence();
                User user = new User(formatRange.getConvert().getUserId(), rangeCharSequence.subSequence(1, rangeCharSequence.length()), atColor);
                preEdit.insert(user, user.getUserId(), getContext());
                if (i == fromList.size() - 1) {
                    preEditable.append(nextText.substring(to));
                }
            }
            if (fromList.size() == 0) {
                preEditable.append(nextText);
            }

            allLayout.setLayoutTransition(null);
            // 移除被合并的EditText
            allLayout.removeView(nextEdit);

        }
    }


    /*音乐专辑封面*/
    private Bitmap setArtwork(Context context, String path, ImageView albumView) {
        // Reads the embedded picture with MediaMetadataRetriever through a file descriptor. The
        // stream is closed by try-with-resources right after setDataSource.
        Bitmap cover;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try (FileInputStream fis = new FileInputStream(new File(path).getAbsolutePath())) {
            mmr.setDataSource(fis.getFD());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the file holds no embedded artwork.
        byte[] data = mmr.getEmbeddedPicture();
        try {
            // release is wrapped in its own try because it declares IOException.
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != data) {
            // Decoded artwork is shown and also returned. Without data, default_art is shown, and
            // it is decoded again for the return value.
            cover = BitmapFactory.decodeByteArray(data, 0, data.length);

            albumView.setImageBitmap(cover);
            return cover;
        } else {
            albumView.setImageResource(R.drawable.default_art);
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_art);
        }
    }
}

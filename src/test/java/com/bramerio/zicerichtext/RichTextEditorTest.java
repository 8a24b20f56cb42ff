/*
 * Robolectric tests that drive ZiceRichTextEditor3 and ZiceRichTextEditor2 on a bare activity.
 * They insert mentions, pictures, picture groups and quotes, and they split a text block at the
 * caret when a picture goes in. They also merge the texts again when a picture is closed, and read
 * everything back as HTML or as EditData. The helpers write the same texts into either editor by
 * taking that editor's insertMention as a callback. clicks gathers what the listeners report and
 * is checked in order.
 */
package com.bramerio.zicerichtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerio.zicerichtext.bean.QuoteContentBean;
import com.bramerio.zicerichtext.mentions.edit.User;
import com.bramerio.zicerichtext.span.MyURLSpan;
import com.bramerio.zicerichtext.utils.GsonUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J41 composing with ZiceRichTextEditor3, J42 viewing with ZiceRichTextEditor2. */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditorTest {
    /**
     * The colour handed to every User and to insertMention.
     */
    private static final int AT = Color.BLUE;
    /**
     * The quote's accId 42 comes back as the id in onClickQuote, and the name shows on
     * tv_user_name.
     */
    private static final String QUOTE = "{\"accVO\":{\"accId\":42,\"name\":\"王医生\",\"sign\":\"心内科\"}}";
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any editor is built, so the editors' views are created under an AppCompat
        // theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private ZiceRichTextEditor3 composer() {
        ZiceRichTextEditor3 editor = new ZiceRichTextEditor3(activity);
        activity.setContentView(editor);
        // Only onCloseImageClick records anything, so the deletion test can check which path was
        // closed.
        editor.setOnRtImageClickListener(new ZiceRichTextEditor3.OnRtImageClickListener() {
            public void onRtImageClick(int pos, String imagePath, int inputType) { }
            public void onCloseImageClick(int pos, int inputType, String localUrl) {
                clicks.add("close " + localUrl);
            }
            public void onClickRemindUser(String keyWord) { }
            public void reUploadFile(int pos) { }
            public void setInputFilters(RichEditText richEditText) { }
            public void reUploadGroupFile(int groupIndex, int pos) { }
            public void onClickAudioPic(int pos) { }
        });
        return editor;
    }

    /** A layout pass, as the screen gives the editor once a block is in. */
    private static void layOut(View editor) {
        // A fixed 320 by 470 pass, so the blocks have sizes before they are read or clicked.
        editor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 320, 470);
    }

    /** Writes "甲 @甲 乙 @乙 完" into the edit, its mentions put in at the caret by mention. */
    private static void twoMentions(RichEditText edit, java.util.function.Consumer<User> mention) {
        // "甲 " is 2 chars, so the first mention goes at the end. Then " 乙 " is appended, the caret
        // moves to the end for the second mention, and " 完" closes the text.
        edit.setText("甲 ");
        edit.setSelection(2);
        mention.accept(new User("1", "甲", AT));
        edit.getText().append(" 乙 ");
        edit.setSelection(edit.length());
        mention.accept(new User("2", "乙", AT));
        edit.getText().append(" 完");
    }

    /** Writes "\n\n\n问 @甲 谢谢再见" into the edit, its mention put in by mention, the caret after 谢谢. */
    private static void linesAndMention(RichEditText edit, java.util.function.Consumer<User> mention) {
        // "\n\n\n问 " is 5 chars, so the caret at 5 is the end. After "@甲" and " 谢谢再见" the text is
        // 12 chars long, and length minus 2 (10) puts the caret between 谢谢 and 再见.
        edit.setText("\n\n\n问 ");
        edit.setSelection(5);
        mention.accept(new User("4", "甲", AT));
        edit.getText().append(" 谢谢再见");
        edit.setSelection(edit.length() - 2);
    }

    private static LinearLayout blocks(ViewGroup editor) {
        // The editor's first child holds the blocks in order, whether text, picture or quote.
        return (LinearLayout) editor.getChildAt(0);
    }

    private static List<Integer> types(List<EditData> data) {
        List<Integer> types = new ArrayList<>();
        for (EditData item : data) {
            types.add(item.getInputType());
        }
        return types;
    }

    private static LocalMedia picture(String path) {
        // An image with size 0. Only its path is read by these tests.
        return new LocalMedia(path, 0, PictureMimeType.ofImage());
    }

    @Test
    public void composesTextMentionsPicturesGroupsAndQuotesAndReadsThemBack() {
        ZiceRichTextEditor3 editor = composer();
        // "看诊 " is 3 chars, so the mention follows the space. The picture then splits the text,
        // and the edit after it becomes the last focused one that receives "之后".
        editor.getLastFocusEdit().setText("看诊 ");
        editor.getLastFocusEdit().setSelection(3);
        editor.insertMention(new User("7", "张明", AT), activity, AT);
        editor.insertImage(picture("/sdcard/a.png"), 600, Const.DATA_TYPE_PHOTO, 0);
        editor.getLastFocusEdit().setText("之后");
        editor.getLastFocusEdit().setSelection(2);
        editor.inseartMultipleImage(Arrays.asList(picture("/sdcard/b.png"), picture("/sdcard/c.png")), "两张", 0);
        editor.inseartQuoteContent(GsonUtils.getGson().fromJson(QUOTE, QuoteContentBean.class), Const.DATA_TYPE_QUOTE_USER);
        layOut(editor);

        String html = editor.getAllLayoutText();
        // The whole HTML is passed as the message, so a failure shows what was produced. Mentions
        // come out as anchors whose href is the user id and name joined by a comma.
        assertTrue(html, html.startsWith("看诊 <a href=\"7,张明\">@张明</a><img data-src=\"/sdcard/a.png\"/>之后"));
        List<EditData> data = editor.buildEditData();
        // Every inserted entry is followed by a text entry, down to the empty edit after the
        // quote. Index 1 holds the picture path, index 3 the group's JSON, and index 5 the quote's
        // JSON.
        assertEquals(Arrays.asList(100, 101, 100, 104, 100, 109, 100), types(data));
        assertEquals("/sdcard/a.png", data.get(1).getImagePath());
        assertTrue(data.get(3).getContentJson().contains("/sdcard/c.png"));
        assertTrue(data.get(5).getContentJson().contains("王医生"));
    }

    @Test
    public void deletingAPictureMergesTheTextsAroundItAndKeepsEachMentionOnce() {
        ZiceRichTextEditor3 editor = composer();
        RichEditText upper = editor.getLastFocusEdit();
        upper.setText("上午");
        upper.setSelection(2);
        // The caret sits at the end of "上午", so the picture goes after it and a new edit below
        // takes the mentions.
        editor.insertImage(picture("/sdcard/a.png"), 600, Const.DATA_TYPE_PHOTO, 0);
        twoMentions(editor.getLastFocusEdit(), user -> editor.insertMention(user, activity, AT));
        layOut(editor);
        // The caret is moved into the middle of the upper edit. The merged text below still reads
        // "上午" first, which shows the lower text is appended at the end and not at the caret.
        upper.setSelection(1);

        // Child 1 is the picture, between the two edits.
        View picture = blocks(editor).getChildAt(1);
        picture.findViewById(R.id.image_close).performClick();
        // The close listener receives the local path of the closed picture.
        assertEquals(Arrays.asList("close /sdcard/a.png"), clicks);
        assertEquals(1, blocks(editor).getChildCount());
        RichEditText merged = (RichEditText) blocks(editor).getChildAt(0);
        assertEquals("上午甲 @甲 乙 @乙 完", merged.getText().toString());
        // Each of the two mentions keeps a single range after the merge.
        assertEquals(2, merged.getRangeManager().get().size());
    }

    @Test
    public void aPictureWithNoTextAboveClosesWithoutAListenerAndEditingSwitchesBackOn() {
        // No listener is set here, so closing a picture has to work without one.
        ZiceRichTextEditor3 editor = new ZiceRichTextEditor3(activity);
        activity.setContentView(editor);
        RichEditText edit = editor.getLastFocusEdit();
        edit.setText("之后");
        // With the caret at 0 the picture goes in ahead of "之后" and becomes entry 0.
        edit.setSelection(0);
        editor.insertImage(picture("/sdcard/a.png"), 600, Const.DATA_TYPE_PHOTO, 0);
        assertEquals(101, editor.buildEditData().get(0).getInputType());
        blocks(editor).getChildAt(0).findViewById(R.id.image_close).performClick();
        assertEquals(Arrays.asList(100, 100), types(editor.buildEditData()));

        // Turning editing off and on again must leave the original edit focusable in touch mode.
        editor.setIsEnableEdit(false);
        editor.setIsEnableEdit(true);
        assertTrue(edit.isFocusableInTouchMode());
    }

    @Test
    public void splittingWithSpacesBeforeTheCaretAndAMentionAfterItKeepsBothHalves() {
        ZiceRichTextEditor3 editor = composer();
        RichEditText edit = editor.getLastFocusEdit();
        // "前  " is 3 chars, and the mention makes the text "前  @丙 后". The caret at 3 sits after
        // the two spaces, just before the mention.
        edit.setText("前  ");
        edit.setSelection(3);
        editor.insertMention(new User("3", "丙", AT), activity, AT);
        edit.getText().append(" 后");
        edit.setSelection(3);
        editor.insertImage(picture("/sdcard/a.png"), 600, Const.DATA_TYPE_PHOTO, 0);
        List<EditData> data = editor.buildEditData();
        assertEquals(Arrays.asList(100, 101, 100, 100), types(data));
        // The upper block keeps "前" and its spaces, while the last entry carries the mention as an
        // anchor together with " 后".
        assertEquals("前", ((TextView) blocks(editor).getChildAt(0)).getText().toString().trim());
        assertEquals("<a href=\"3,丙\">@丙</a> 后", data.get(3).getInputStr());

        ZiceRichTextEditor3 lines = composer();
        RichEditText head = lines.getLastFocusEdit();
        // The same caret as in linesAndMention, after 谢谢. The head keeps the newlines, the mention
        // and 谢谢, and only 再见 moves below the picture.
        linesAndMention(head, user -> lines.insertMention(user, activity, AT));
        lines.insertImage(picture("/sdcard/a.png"), 600, Const.DATA_TYPE_PHOTO, 0);
        assertEquals("\n\n\n问 @甲 谢谢", head.getText().toString());
    }

    @Test
    public void insertedHtmlIsParsedWithItsMentions() {
        ZiceRichTextEditor3 editor = composer();
        // The anchor is parsed into a mention span. The edit shows "@李华", the caret ends at the
        // end of the text, and the range's user id is "5", taken from the href.
        editor.insertText("你好 <a href=\"5,李华\">@李华</a>", false);
        RichEditText edit = editor.getLastFocusEdit();
        assertEquals("你好 @李华", edit.getText().toString());
        assertEquals(edit.length(), edit.getSelectionStart());
        assertEquals("5", edit.getRangeManager().get().get(0).getConvert().getUserId());
    }

    private ZiceRichTextEditor2 viewer() {
        ZiceRichTextEditor2 viewer = new ZiceRichTextEditor2(activity);
        activity.setContentView(viewer);
        return viewer;
    }

    @Test
    public void viewerSplitsAndMergesTextAroundAPictureAsTheComposerDoes() {
        // The same splitting case as for the composer, using the viewer's insertImage, which takes
        // a path, 0 and an empty string in place of a LocalMedia.
        ZiceRichTextEditor2 viewer = viewer();
        RichEditText edit = viewer.getLastFocusEdit();
        edit.setText("前  ");
        edit.setSelection(3);
        viewer.insertMention(new User("3", "丙", AT), activity, AT);
        edit.getText().append(" 后");
        edit.setSelection(3);
        viewer.insertImage("/sdcard/a.png", 600, 0, "", Const.DATA_TYPE_PHOTO);
        layOut(viewer);
        assertEquals(Arrays.asList(100, 101, 100, 100), types(viewer.buildEditData()));
        assertEquals("<a href=\"3,丙\">@丙</a> 后", viewer.buildEditData().get(3).getInputStr());

        ZiceRichTextEditor2 lines = viewer();
        RichEditText head = lines.getLastFocusEdit();
        linesAndMention(head, user -> lines.insertMention(user, activity, AT));
        lines.insertImage("/sdcard/a.png", 600, 0, "", Const.DATA_TYPE_PHOTO);
        assertEquals("\n\n\n问 @甲 谢谢", head.getText().toString());

        ZiceRichTextEditor2 joined = viewer();
        RichEditText upper = joined.getLastFocusEdit();
        upper.setText("上午");
        upper.setSelection(2);
        joined.insertImage("/sdcard/a.png", 600, 0, "", Const.DATA_TYPE_PHOTO);
        twoMentions(joined.getLastFocusEdit(), user -> joined.insertMention(user, activity, AT));
        // Again the caret is placed mid-text, so the merge is shown to append below "上午" whatever
        // the caret.
        upper.setSelection(1);
        blocks(joined).getChildAt(1).findViewById(R.id.image_close).performClick();
        RichEditText merged = (RichEditText) blocks(joined).getChildAt(0);
        assertEquals("上午甲 @甲 乙 @乙 完", merged.getText().toString());
        assertEquals(2, merged.getRangeManager().get().size());
    }

    @Test
    public void viewerClosesAPictureWithNoTextAboveAndEditingSwitchesBackOn() {
        ZiceRichTextEditor2 viewer = viewer();
        RichEditText edit = viewer.getLastFocusEdit();
        edit.setText("之后");
        edit.setSelection(0);
        viewer.insertImage("/sdcard/a.png", 600, 0, "", Const.DATA_TYPE_PHOTO);
        assertEquals(101, viewer.buildEditData().get(0).getInputType());
        blocks(viewer).getChildAt(0).findViewById(R.id.image_close).performClick();
        assertEquals(Arrays.asList(100, 100), types(viewer.buildEditData()));

        viewer.setIsEnableEdit(false);
        viewer.setIsEnableEdit(true);
        assertTrue(edit.isFocusableInTouchMode());
    }

    @Test
    public void viewerPutsAMentionAtTheCaretInTheColourGiven() {
        ZiceRichTextEditor2 viewer = viewer();
        RichEditText edit = viewer.getLastFocusEdit();
        // The caret at 1 puts the mention after 请. Color.RED is passed beside AT, and the span
        // must draw in red.
        edit.setText("请看片子");
        edit.setSelection(1);
        viewer.insertMention(new User("9", "钱医生", AT), activity, Color.RED, AT);
        assertEquals("请@钱医生看片子", edit.getText().toString());
        MyURLSpan[] spans = edit.getText().getSpans(0, edit.length(), MyURLSpan.class);
        android.text.TextPaint paint = new android.text.TextPaint();
        // updateDrawState sets the paint as the text would be drawn, which exposes the span's
        // colour.
        spans[0].updateDrawState(paint);
        assertEquals(Color.RED, paint.getColor());
    }

    @Test
    public void viewerShowsTheContentAndReportsTaps() {
        ZiceRichTextEditor2 viewer = viewer();
        // Records image, user and quote taps. Group taps are ignored.
        viewer.setOnRtImageClickListener(new ZiceRichTextEditor2.OnRtImageClickListener() {
            public void onRtImageClick(String imagePath, int imgType) {
                clicks.add("image " + imagePath);
            }
            public void onClickRemindUser(String userId) {
                clicks.add("user " + userId);
            }
            public void onClickMulitImg(List<LocalMedia> list, int pos) { }
            public void onClickQuote(long id, int type) {
                clicks.add("quote " + id + " " + type);
            }
        });
        viewer.insertText("看 <a href=\"5,李华\">@李华</a>", false);
        viewer.inseartQuoteContent(GsonUtils.getGson().fromJson(QUOTE, QuoteContentBean.class), Const.DATA_TYPE_QUOTE_USER);
        // An empty QuoteContentBean becomes a second quote block. The clicks list shows that
        // tapping it reports nothing.
        viewer.inseartQuoteContent(new QuoteContentBean(), Const.DATA_TYPE_QUOTE_CONTENT);

        // Child 0 is the text, child 1 the first quote, and child 3 the second quote.
        RichEditText text = (RichEditText) blocks(viewer).getChildAt(0);
        assertEquals("看 @李华", text.getText().toString());
        Object[] spans = ((Spannable) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        ((android.text.style.ClickableSpan) spans[0]).onClick(text);
        View quote = blocks(viewer).getChildAt(1);
        assertEquals("王医生", ((TextView) quote.findViewById(R.id.tv_user_name)).getText().toString());
        quote.performClick();
        // The empty quote adds no entry, so only two reports are expected.
        blocks(viewer).getChildAt(3).performClick();
        assertEquals(Arrays.asList("user 5,李华", "quote 42 109"), clicks);
    }
}

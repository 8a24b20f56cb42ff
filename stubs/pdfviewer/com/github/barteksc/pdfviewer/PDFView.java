/*
 * Plain stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), a renderer whose
 * native library cannot load here: it shows the size of the document it was given, or that there
 * is none.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class PDFView extends AppCompatTextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            setText(bytes == null ? "无法加载文档" : "PDF 文档，" + bytes.length + " 字节");
        }
    }
}

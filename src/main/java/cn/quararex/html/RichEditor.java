package cn.quararex.html;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The essay editor: the WebView rich-text editor of richeditor-android, with a one-argument
 * insertImage and the decoration callback under the names the editor screens use. The editing
 * itself is the base class's.
 */
public class RichEditor extends jp.wasabeef.richeditor.RichEditor {

    /**
     * The formatting at the cursor, named like the base's Type.
     */
    public enum Decoration {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE, H1, H2, H3, H4, H5, H6,
        ORDEREDLIST, UNORDEREDLIST, JUSTIFYCENTER, JUSTIFYFULL, JUSTIFYLEFT, JUSTIFYRIGHT
    }

    public interface OnDecorationChangeListener {
        void onDecorationChanged(String text, List<Decoration> types);
    }

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the image at the cursor, with no alt text.
     */
    public void insertImage(String url) {
        insertImage(url, "");
    }

    /**
     * Reports each state change of the base editor with its types turned into Decorations.
     */
    public void setOnDecorationChangeListener(final OnDecorationChangeListener listener) {
        setOnDecorationChangeListener(new OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<Type> types) {
                List<Decoration> decorations = new ArrayList<>();
                for (Type type : types) {
                    decorations.add(Decoration.valueOf(type.name()));
                }
                listener.onDecorationChanged(text, decorations);
            }
        });
    }
}

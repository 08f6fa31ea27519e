// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-runtime, not
// served): the text and compound-drawable setters the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Unlike the library, which below API 17 falls back to the left (here) or right
     * (setDrawableEnd) drawable, both setters in this stub always use relative drawables.
     */
    public static void setDrawableStart(TextView view, Drawable drawable) {
        setIntrinsicBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static void setDrawableEnd(TextView view, Drawable drawable) {
        setIntrinsicBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3]);
    }

    private static void setIntrinsicBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}

/*
 * Builder whose only method, withDrawable, throws a NullPointerException when called.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableBuilder {
    public DrawableBuilder withDrawable(Drawable drawable) {
        throw null;
    }
}

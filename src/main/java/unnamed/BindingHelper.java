package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter: loads an image address into an ImageView.
 */
public class BindingHelper {
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}

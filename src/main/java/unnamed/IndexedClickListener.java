/*
 * Binds a fixed position to a click handler, so a click on the view forwards that position and the
 * clicked view to an ItemClickCallback.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  final ItemClickCallback callback;
  final int position;

  public IndexedClickListener(ItemClickCallback source, int position) {
    callback = source;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback.onItemClick(position, v);
  }

  public interface ItemClickCallback {
    void onItemClick(int position, View view);
  }
}

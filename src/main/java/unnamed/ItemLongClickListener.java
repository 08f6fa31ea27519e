package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** 条目长按监听器 */
public interface ItemLongClickListener {

    /**
     * 条目长按事件
     *
     * @param adapter  Adapter
     * @param view     ItemView
     * @param position 条目位置
     * @return 是否销毁事件
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}

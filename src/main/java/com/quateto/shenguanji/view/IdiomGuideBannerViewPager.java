/*
 * Pager showing four fixed guide pages, each with a title text over a looping Lottie animation
 * loaded from a JSON asset, with pages fading as they slide. The constructor fills the list,
 * installs the adapter, keeps all pages alive through the offscreen limit and starts at page 0.
 * dispatchTouchEvent returns true without passing events on, so pages move only through scrollNext
 * and scrollPrevious. stopAutoScroll removes the posted runnable when touched, hidden or detached.
 */
package com.quateto.shenguanji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.shenguanji.R;
import com.garrilix.common.bean.IdiomGuideBannerBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IdiomGuideBannerViewPager extends ViewPager {
    private List<IdiomGuideBannerBean> guideItems;
    private boolean infiniteLoop = false;
    private AutoScrollRunnable autoScroll;

    public IdiomGuideBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before setAdapter and setOffscreenPageLimit, because both read guideItems.
        initData();


        setAdapter(new GuideAdapter());
        // A limit of 4 keeps every page within reach of the current one, so pages are not
        // destroyed and re-inflated while paging.
        setOffscreenPageLimit(guideItems.size());
        //初始化当前item为第0个
        setCurrentItem(0);

        autoScroll = new AutoScrollRunnable(this);
        autoScroll.run();
        setPageTransformer(true,new FadePageTransformer());
    }

    private void initData() {
        guideItems = new ArrayList<>();
        guideItems.add(new IdiomGuideBannerBean("点击下方的文字，将选定的字填入红框内，再次点击该字，可以将这个字撤回", "idiomguide1.json"));
        guideItems.add(new IdiomGuideBannerBean("点击空白的待填字块，\n可切换选中的字块", "idiomguide2.json"));
        guideItems.add(new IdiomGuideBannerBean("字块的颜色变绿，则表示成语正确，\n文字变红，表示该成语错误", "idiomguide3.json"));
        guideItems.add(new IdiomGuideBannerBean("正确完成全部成语，即可通关", "idiomguide4.json"));
    }

    private static class AutoScrollRunnable implements Runnable {

        /**
         * A weak reference, so a posted runnable does not keep the view alive.
         */
        private final WeakReference<IdiomGuideBannerViewPager> pagerRef;

        private AutoScrollRunnable(IdiomGuideBannerViewPager viewPager) {
            pagerRef = new WeakReference<>(viewPager);
        }

        @Override
        public void run() {
            IdiomGuideBannerViewPager viewPager = pagerRef.get();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-scroll is stopped on touch-down only in loop mode.
        if (infiniteLoop && ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        // The event is consumed here and never reaches ViewPager's own touch handling.
        return true;
    }

    /**
     * 适配器
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (guideItems == null) {
                return 0;
            }
            // Integer.MAX_VALUE in loop mode; otherwise the real page count.
            return infiniteLoop ? Integer.MAX_VALUE : guideItems.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added by hand. The returned view is also the page
            // key, which isViewFromObject matches by identity.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_layout, null);
            TextView title = ((TextView) view.findViewById(R.id.indiomguide_title));
            // position is used directly as the list index, so it must stay below
            // guideItems.size().
            title.setText(guideItems.get(position).getTitle());
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.indiomguide_Lottie);
            lottieAnimationView.setAnimation(guideItems.get(position).getJsonSrcFile());
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            container.addView(view);
            return view;

        }
    }

    public int getIdiomGuideSize(){
        return guideItems != null?guideItems.size():0;
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Auto-scroll stops whenever the window is not visible.
        if (visibility != VISIBLE) {
            stopAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        // Dropping the runnable makes later stopAutoScroll calls no-ops.
        autoScroll=null;
    }

    public void stopAutoScroll() {
        if (autoScroll != null) {
            removeCallbacks(autoScroll);
        }
    }

    public void scrollNext(){
        // Does nothing on an empty list; ViewPager clamps a target past the last page.
        if(guideItems != null && guideItems.size()>0)
            setCurrentItem(getCurrentItem()+1,true);
    }

    public void scrollPrevious(){
        if(guideItems != null && guideItems.size()>0)
            setCurrentItem(getCurrentItem()-1,true);
    }

    /**
     * position 0 is the centred page and ±1 is one full page away. Within that range alpha = 0.4 +
     * 0.6·(1 − |position|); for example position 0.5 gives 0.7. Beyond that range the page is
     * fully transparent.
     */
    private class FadePageTransformer implements ViewPager.PageTransformer {


        /**
         * Alpha of a page exactly one page away from the centre.
         */
        private float  minAlpha = 0.4f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1) { //页面完全移出左侧
                //完全透明
                ViewCompat.setAlpha(page, 0);
            } else if (position <= 0) { //页面位于左侧或当前位置
                //透明度随位置在minAlpha与1之间渐变
                ViewCompat.setAlpha(page, minAlpha + (1 - minAlpha) * (position + 1));

            } else if (position <= 1) { //页面位于右侧
                //透明度随位置在1与minAlpha之间渐变
                ViewCompat.setAlpha(page, minAlpha + (1 - minAlpha) * (1 - position));

            } else {  //页面完全移出右侧
                //完全透明
                ViewCompat.setAlpha(page, 0);

            }
        }
    }
}

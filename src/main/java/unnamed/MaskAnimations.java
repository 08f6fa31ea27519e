/*
 * For each mask in the given list, builds one path animation and one opacity animation. These are
 * kept in lists parallel to the mask list, so index i in every list refers to the same mask. The
 * getters return the held lists themselves, not copies.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
    private final List<Mask> maskList;
    private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPathAnimations;
    private final List<BaseKeyframeAnimation<Integer, Integer>> masks;

    public MaskAnimations(List<Mask> list){
        maskList= list;
        // Both lists are presized to the mask count, so an empty mask list gives empty animation
        // lists.
        maskPathAnimations=new ArrayList<>(list.size());
        masks=new ArrayList<>(list.size());
        for(int i=0;i<list.size();i++)
        {
            maskPathAnimations.add(list.get(i).getMaskPath().createAnimation());
            masks.add(list.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        return masks;
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPathAnimations() {
        return maskPathAnimations;
    }

    public List<Mask> getMasks() {
        return maskList;
    }
}

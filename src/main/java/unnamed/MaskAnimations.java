package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
    private final List<Mask> maskList;
    private final List<u18bd<ShapeData, Path>> maskPathAnimations;
    private final List<u18bd<Integer, Integer>> masks;

    public MaskAnimations(List<Mask> list){
        maskList= list;
        maskPathAnimations=new ArrayList<>(list.size());
        masks=new ArrayList<>(list.size());
        for(int i=0;i<list.size();i++)
        {
            maskPathAnimations.add(list.get(i).ᢢ().ឰ());
            masks.add(list.get(i).ଢ଼().ឰ());
        }
    }

    public List<u18bd<Integer, Integer>> getOpacityAnimations() {
        return masks;
    }

    public List<u18bd<ShapeData, Path>> getMaskPathAnimations() {
        return maskPathAnimations;
    }

    public List<Mask> getMasks() {
        return maskList;
    }
}

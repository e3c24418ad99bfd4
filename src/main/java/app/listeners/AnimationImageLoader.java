/*
 * Fills the image slots of a Lottie animation once its composition has loaded. It reads the image
 * assets from the activity's animation view and orders them by key. The first slot gets the user's
 * picked picture and each later slot gets a sample file. Each picture is decoded, scaled to its
 * asset's width and height, and passed through ImageProcessor. It then goes three places under the
 * asset key: into the template adapter as a SelectImageItem, into the view via updateBitmap, and
 * into sortedValues as a path. The activity's binding, versionVideoAnim, imagePath and
 * templateAdapter must be set before the callback fires, or it throws.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;

import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.devcraft.aiphotoeditor.R;

import app.ui.adapter.ImageSelectAdapter;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import app.tracking.AdTracker;
import app.binding.AnimationBinding;
import imaging.ImageProcessor;
import app.model.AnimationMode;
import app.model.SelectImageItem;
import samples.SampleFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnimationImageLoader implements LottieOnCompositionLoadedListener {

    /**
     * The activity whose binding, adapter, sample list and sortedValues map the callback reads and
     * fills.
     */
    public final AnimationMakerActivity activity;

    public AnimationImageLoader(AnimationMakerActivity activity) {
        this.activity = activity;
    }

    /**
     * The passed composition is not read; the asset count and the asset entries both come from the
     * animation view's current composition.
     */
    @Override
    public void onCompositionLoaded(LottieComposition loaded) {
        AnimationMakerActivity this$0 = activity;
        AnimationMakerActivity.Launcher companion = AnimationMakerActivity.Companion;
        NullChecks.checkParameter(this$0, "this$0");
        
        AnimationBinding animationBinding = this$0.binding;
        if (animationBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        LottieComposition composition = animationBinding.animationView.getComposition();
        Integer num = null;
        Map<String, LottieImageAsset> assets = null;
        if (composition != null) {
            assets = composition.getImages();
            if (assets != null) {
                num = assets.size();
            }
        }
        // Throws when the view has no composition or the composition has no image map, so nothing
        // is added to the adapter in that case.
        NullChecks.checkNotNull(num);
        num.intValue();
        
        AnimationBinding animationBinding2 = this$0.binding;
        if (animationBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        
        LottieComposition composition2 = animationBinding2.animationView.getComposition();
        Set<Map.Entry<String, LottieImageAsset>> entrySet = null;
        if (composition2 != null) {
            Map<String, LottieImageAsset> assets2 = composition2.getImages();
            if (assets2 != null) {
                entrySet = assets2.entrySet();
            }
        }
        // Same guard as for the count: a missing composition or image map stops the callback here.
        NullChecks.checkNotNull(entrySet);
        
        // The KeyAscComparator order is the default iteration order; it also decides which key
        // receives the picked image.
        List sortedEntrySetAsc = CollectionsKt.sortedWith(entrySet, new KeyAscComparator<>());
        int index = 0;
        
        AnimationMode animationMode = this$0.versionVideoAnim;
        if (animationMode == null) {
            NullChecks.throwUninitialized("versionVideoAnim");
            throw null;
        }
        
        // Only the anim_zoom_multiple resource switches to KeyDescComparator order, so for that
        // animation the picked image goes to whichever key that comparator puts first.
        Iterable iterateSet = this$0.getAnimationRes(animationMode) == R.raw.anim_zoom_multiple ? 
            CollectionsKt.sortedWith(entrySet, new KeyDescComparator<>()) : sortedEntrySetAsc;
        
        Iterator<Map.Entry<String, LottieImageAsset>> iterator = iterateSet.iterator();
        
        // The first slot takes the picked image, the following slots take the bundled samples.
        while (iterator.hasNext()) {
            Map.Entry<String, LottieImageAsset> next = iterator.next();
            String key = next.getKey();
            LottieImageAsset asset = next.getValue();
            int assetWidth = asset.getWidth();
            int assetHeight = asset.getHeight();
            
            // Slot 0 takes the picked image. Slot n > 0 takes sample n-1: with four assets, slots
            // 1, 2 and 3 read samples 0, 1 and 2. The sample list therefore needs at least one
            // entry fewer than the asset count, or ArrayList.get throws.
            if (index == 0) {
                String imagePath = this$0.imagePath;
                if (imagePath == null) {
                    NullChecks.throwUninitialized("pathImageIntent");
                    throw null;
                }
                File f = new File(imagePath);
                // decodeBitmap can yield null; bitmapProcessed then stays null and the
                // checkNotNull below throws, so an unreadable picked file stops the loop before
                // any slot is filled.
                Bitmap bitmap = AdTracker.decodeBitmap(f);
                Bitmap bitmapProcessed = null;
                if (bitmap != null) {
                    // Scaling to the asset's own width and height makes the replacement match the
                    // size the animation expects for that slot.
                    Bitmap bitmapScaled = AdTracker.scaleBitmap(bitmap, assetWidth, assetHeight);
                    bitmapProcessed = ImageProcessor.process(bitmapScaled);
                }
                ImageSelectAdapter imageSelectAdapter = this$0.templateAdapter;
                if (imageSelectAdapter == null) {
                    NullChecks.throwUninitialized("adapterSelectImage");
                    throw null;
                }
                NullChecks.checkExpression(key, "key");
                String pathImageIntent = this$0.imagePath;
                if (pathImageIntent == null) {
                    NullChecks.throwUninitialized("pathImageIntent");
                    throw null;
                }
                NullChecks.checkNotNull(bitmapProcessed);
                SelectImageItem selectImageItem = new SelectImageItem(key, pathImageIntent, bitmapProcessed);
                // The adapter is notified after every slot, so the list refreshes once per asset
                // rather than once at the end.
                imageSelectAdapter.getItems().add(selectImageItem);
                imageSelectAdapter.notifyDataSetChanged();
                
                AnimationBinding animationBinding3 = this$0.binding;
                if (animationBinding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // updateBitmap swaps the image the animation draws for this key; the key must be
                // the asset key from the composition for the swap to hit a slot.
                animationBinding3.animationView.updateBitmap(key, bitmapProcessed);
                // sortedValues maps each asset key to its source path; keys come from a map's
                // entry set, so each key is written once per callback.
                this$0.sortedValues.put(key, pathImageIntent);
            } else {
                // The sample list is fetched again for every slot and once more below; both reads
                // use index - 1 and so name the same file.
                ArrayList listSampleFiles = SampleFiles.INSTANCE.getListSampleAnimation(this$0);
                File f2 = (File) new File((String) listSampleFiles.get(index - 1));
                Bitmap bitmap2 = AdTracker.decodeBitmap(f2);
                Bitmap bitmapProcessed2 = null;
                // As with the picked image, a sample that fails to decode leaves bitmapProcessed2
                // null and the checkNotNull below throws.
                if (bitmap2 != null) {
                    Bitmap bitmapScaled2 = AdTracker.scaleBitmap(bitmap2, assetWidth, assetHeight);
                    bitmapProcessed2 = ImageProcessor.process(bitmapScaled2);
                }
                ImageSelectAdapter imageSelectAdapter2 = this$0.templateAdapter;
                if (imageSelectAdapter2 == null) {
                    NullChecks.throwUninitialized("adapterSelectImage");
                    throw null;
                }
                NullChecks.checkExpression(key, "key");
                Object samplePath = SampleFiles.INSTANCE.getListSampleAnimation(this$0).get(index - 1);
                NullChecks.checkExpression(samplePath, "SampleFiles.getListSampl\u2026nimation(this)[index - 1]");
                
                NullChecks.checkNotNull(bitmapProcessed2);
                SelectImageItem selectImageItem2 = new SelectImageItem(key, (String) samplePath, bitmapProcessed2);
                imageSelectAdapter2.getItems().add(selectImageItem2);
                imageSelectAdapter2.notifyDataSetChanged();
                
                AnimationBinding animationBinding4 = this$0.binding;
                if (animationBinding4 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                animationBinding4.animationView.updateBitmap(key, bitmapProcessed2);
                this$0.sortedValues.put(key, (String) samplePath);
            }
            
            // The index advances after the first slot as well, which is what shifts later slots
            // onto the sample list by one.
            index++;
            Log.d(this$0.classNameTag, NullChecks.concat("Key image: ", key));
        }
    }
}

/*
 * Handles a tap in the album list. It shows the chosen album's name and the loading layout, then
 * loads that album's photos with FolderPhotosLoader off the main thread. The list goes to
 * ChoosePhotoResultHandler kind 1 on the main thread, and errors go to KindCallback kind 6. The
 * album list and overlay are hidden at once, before loading finishes.
 */
package app.belbenor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.branovex.belbenor.ChoosePhotoActivity;

import app.ads2.KindCallback;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import lambdas.ResultObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ChoosePhotoItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePhotoActivity activity;

    public ChoosePhotoItemClickListener(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChoosePhotoActivity activity = this.activity;
        // position indexes activity.albums, the list MediaStoreScanner fills; the tapped row must
        // come from an adapter built on that same list.
        String albumName = activity.albums.get(position).name;
        activity.albumText.setText(albumName);
        activity.loadingLayout.setVisibility(View.VISIBLE);

        CompositeDisposable disposables = activity.disposables;
        FolderPhotosLoader loader = new FolderPhotosLoader(activity, albumName);
        Observable photos = Observable.create(loader);
        Observable deliveredOnMain = photos.observeOn(AndroidSchedulers.mainThread());
        // subscribeOn runs FolderPhotosLoader.subscribe, and so the image query, on an io thread;
        // observeOn brings the emitted list back to the main thread, where the handler changes
        // views.
        Observable scheduled = deliveredOnMain.subscribeOn(Schedulers.io());

        ChoosePhotoResultHandler resultHandler = new ChoosePhotoResultHandler(activity, 1);
        KindCallback errorHandler = new KindCallback(activity, 6);
        ResultObserver observer = new ResultObserver<>(resultHandler, errorHandler);
        scheduled.subscribe(observer);
        // Adding the observer to activity.disposables ties this subscription to the activity's
        // CompositeDisposable.
        disposables.add(observer);

        activity.albumList.setVisibility(View.GONE);
        activity.overlayView.setVisibility(View.GONE);
    }
}

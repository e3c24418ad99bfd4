/*
 * BaseAdapter that shows one image per FaceItem: an empty path shows the take-picture drawable,
 * and any other path is loaded by Glide at a reduced size with a placeholder.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;

import model.FaceItem;

public final class PhotoAdapter extends BaseAdapter
{

  public Context context;
  public ArrayList<FaceItem> photos;

  @Override
  public int getCount()
  {
    return photos.size();
  }

  @Override
  public Object getItem(int i)
  {
    return i;
  }

  @Override
  public long getItemId(int i)
  {
    return i;
  }

  public PhotoAdapter(Context context, ArrayList<FaceItem> photos)
  {
    this.context = context;
    this.photos = photos;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = LayoutInflater.from(context).inflate(R.layout.item_photo_new, parent, false);
    ImageView ivPhoto = view.findViewById(R.id.ivPhoto);
    String path = photos.get(position).path;

    // path must be non-null here, since equals is called on it.
    if (path.equals(""))
    {
      Glide.with(context)
          .load(R.drawable.ic_take_picture)
          .into(ivPhoto);

    }

    else
    {
      RequestBuilder<Drawable> builder = Glide.with(context)
            .load(path)
            .placeholder(R.drawable.placeholder);
      // A thumbnail at 0.35 of the request size loads alongside the full image; with the 200 by
      // 200 override that is about 70 by 70 pixels.
      builder.thumbnail(0.35f);
      // AUTOMATIC lets Glide choose which data and resources to cache based on the data source.
      builder.override(200, 200)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(ivPhoto);
    }
    return view;
  }
}
